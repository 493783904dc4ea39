/*
 * Holds a police station's district code, station code and name, mapped by Gson under the keys
 * district_code, ps_code and ps_name.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Police_Station_Details_Class {
    @SerializedName("district_code")
    private String district_code;
    @SerializedName("ps_code")
    private String ps_code;
    @SerializedName("ps_name")
    private String ps_name;

    public Police_Station_Details_Class() {
    }

    /**
     * Codes are strings, so a value like "05" keeps its leading zero. The argument order is
     * district code, station code, name.
     */
    public Police_Station_Details_Class(String district_code, String ps_code, String ps_name) {
        this.district_code = district_code;
        this.ps_code = ps_code;
        this.ps_name = ps_name;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getPs_code() {
        return ps_code;
    }

    public String getPs_name() {
        return ps_name;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setPs_code(String ps_code) {
        this.ps_code = ps_code;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

}
