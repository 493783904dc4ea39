/*
 * Pairs the district_code and district_name JSON keys in a plain Gson-mapped holder. The fields
 * start null through the no-argument constructor and stay null when a key is absent, and the
 * setters store values without any check.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class ExciseDistClass {
    @SerializedName("district_code")
    private String district_code;

    @SerializedName("district_name")
    private String district_name;

    public ExciseDistClass() {
    }

    public ExciseDistClass(String district_code, String district_name) {
        this.district_code = district_code;
        this.district_name = district_name;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }
}
