/*
 * Pairs a registered mobile number with its enable status, both strings, under the JSON keys
 * mobile_number and enable_status.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class RegMobile_Details {
    /**
     * The number is kept as a String, so leading zeros or a plus sign survive; no format is
     * checked.
     */
    @SerializedName("mobile_number")
    private String mobile_number;

    @SerializedName("enable_status")
    private String enable_status;

    public RegMobile_Details() {
    }

    public RegMobile_Details(String mobile_number, String enable_status) {
        this.mobile_number = mobile_number;
        this.enable_status = enable_status;
    }

    public String getEnable_status() {
        return enable_status;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setEnable_status(String enable_status) {
        this.enable_status = enable_status;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }
}
