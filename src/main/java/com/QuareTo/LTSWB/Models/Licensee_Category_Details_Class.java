/*
 * Links a licensee category code and description to a district, range and circle code, all bound
 * by Gson to the annotated JSON keys. Every field is a String stored without checks. The two
 * capitalised fields are assigned without this., which relies on their parameters differing from
 * them in case.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Licensee_Category_Details_Class {

    @SerializedName("district_code")
    private String district_code;

    @SerializedName("Range_Code")
    private String Range_Code;

    @SerializedName("Circle_Code")
    private String Circle_Code;

    @SerializedName("licensee_cat_code")
    private String licensee_cat_code;

    @SerializedName("licensee_cat_desc")
    private String licensee_cat_desc;

    public Licensee_Category_Details_Class() {
    }

    public Licensee_Category_Details_Class(String district_code, String range_Code, String circle_Code, String licensee_cat_code, String licensee_cat_desc) {
        this.district_code = district_code;
        // Assigned without this. because the parameter range_Code differs in case from the field
        // Range_Code. Renaming the parameter to Range_Code would make this a self-assignment and
        // leave the field null; the same holds for Circle_Code below.
        Range_Code = range_Code;
        Circle_Code = circle_Code;
        this.licensee_cat_code = licensee_cat_code;
        this.licensee_cat_desc = licensee_cat_desc;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getRange_Code() {
        return Range_Code;
    }

    /**
     * Same case-based separation as in the constructor; keep the parameter name different from the
     * field or add this.
     */
    public void setRange_Code(String range_Code) {
        Range_Code = range_Code;
    }

    public String getCircle_Code() {
        return Circle_Code;
    }

    /**
     * Relies on circle_Code and Circle_Code differing only in case, exactly as setRange_Code does.
     */
    public void setCircle_Code(String circle_Code) {
        Circle_Code = circle_Code;
    }

    public String getLicensee_cat_code() {
        return licensee_cat_code;
    }

    public void setLicensee_cat_code(String licensee_cat_code) {
        this.licensee_cat_code = licensee_cat_code;
    }

    public String getLicensee_cat_desc() {
        return licensee_cat_desc;
    }

    public void setLicensee_cat_desc(String licensee_cat_desc) {
        this.licensee_cat_desc = licensee_cat_desc;
    }
}
