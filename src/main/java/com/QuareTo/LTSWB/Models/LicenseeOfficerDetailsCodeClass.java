/*
 * Holds four lookup codes mapped to and from JSON by Gson, each field carrying both
 * @SerializedName and @Expose. Values are stored as given, and the constructor's argument order
 * matches the field order.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseeOfficerDetailsCodeClass {

    @SerializedName("Licensee_cat_Code")
    @Expose
    private String licenseeCatCode;

    @SerializedName("district_code")
    @Expose
    private String districtCode;

    @SerializedName("range_code")
    @Expose
    private String rangeCode;

    @SerializedName("Circle_code")
    @Expose
    private String circleCode;

    /**
     * Gson can use this no-argument constructor before assigning the annotated fields.
     */
    public LicenseeOfficerDetailsCodeClass() {
    }

    public LicenseeOfficerDetailsCodeClass(String licenseeCatCode, String districtCode, String rangeCode, String circleCode) {
        this.licenseeCatCode = licenseeCatCode;
        this.districtCode = districtCode;
        this.rangeCode = rangeCode;
        this.circleCode = circleCode;
    }

    public String getLicenseeCatCode() {
        return licenseeCatCode;
    }

    public void setLicenseeCatCode(String licenseeCatCode) {
        this.licenseeCatCode = licenseeCatCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }
}
