/*
 * Holds a code and a name read with Gson from the JSON keys district_code and district_name. Gson
 * skips any other keys in the same JSON object, so a record with more keys also deserializes into
 * this class.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Dist_Details_Class {
    @SerializedName("district_code")
    private String district_code;

    @SerializedName("district_name")
    private String district_name;

    public Dist_Details_Class() {

    }

    public Dist_Details_Class(String district_code, String district_name) {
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
