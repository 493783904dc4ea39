/*
 * Holds one category code and its description, bound by Gson to the JSON keys in the annotations.
 * The class only stores values and checks nothing.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class LicenseeCategoryClass {

    @SerializedName("licensee_cat_code")
    private String licensee_cat_code;

    @SerializedName("licensee_cat_desc")
    private String licensee_cat_desc;

    /**
     * Gson can create the object through this no-argument constructor and then set the two fields
     * directly.
     */
    public LicenseeCategoryClass() {
    }

    public LicenseeCategoryClass(String licensee_cat_code, String licensee_cat_desc) {
        this.licensee_cat_code = licensee_cat_code;
        this.licensee_cat_desc = licensee_cat_desc;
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
