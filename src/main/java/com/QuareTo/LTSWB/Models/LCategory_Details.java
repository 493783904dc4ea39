/*
 * Holds one category entry that Gson reads from JSON. It pairs licensee_cat_code and
 * licensee_cat_desc with a district_code and a ps_code. All four fields are Strings bound by
 * @SerializedName and stay null when their key is absent. Getters and setters pass the values
 * through unchanged.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class LCategory_Details {

    @SerializedName("licensee_cat_code")
    private String licensee_cat_code;
    @SerializedName("licensee_cat_desc")
    private String licensee_cat_desc;

    @SerializedName("district_code")
    private String district_code;

    @SerializedName("ps_code")
    private String ps_code;

    /**
     * Gson uses this constructor to create the object before it fills the fields.
     */
    public LCategory_Details() {
    }

    /**
     * The argument order is category code, category description, district code, ps code. All four
     * are Strings, so a swapped pair still compiles.
     */
    public LCategory_Details(String licensee_cat_code, String licensee_cat_desc, String district_code, String ps_code) {
        this.licensee_cat_code = licensee_cat_code;
        this.licensee_cat_desc = licensee_cat_desc;
        this.district_code = district_code;
        this.ps_code = ps_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getLicensee_cat_code() {
        return licensee_cat_code;
    }

    public String getLicensee_cat_desc() {
        return licensee_cat_desc;
    }

    public String getPs_code() {
        return ps_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setLicensee_cat_code(String licensee_cat_code) {
        this.licensee_cat_code = licensee_cat_code;
    }

    public void setLicensee_cat_desc(String licensee_cat_desc) {
        this.licensee_cat_desc = licensee_cat_desc;
    }

    public void setPs_code(String ps_code) {
        this.ps_code = ps_code;
    }
}
