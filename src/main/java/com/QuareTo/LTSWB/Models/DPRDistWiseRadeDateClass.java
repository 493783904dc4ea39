/*
 * Holds four String values that Gson maps from Raid_Date, Raid_Date_show, District_Code and
 * district_name. Both Raid_Date values stay strings, so no date parsing or validation happens
 * here.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class DPRDistWiseRadeDateClass {
    /**
     * Raid_Date and Raid_Date_show are separate keys, each read on its own; nothing here derives
     * one from the other, so each must be present in the JSON to be filled.
     */
    @SerializedName("Raid_Date")
    private String Raid_Date;
    @SerializedName("Raid_Date_show")
    private String Raid_Date_show;
    @SerializedName("District_Code")
    private String District_Code;
    @SerializedName("district_name")
    private String district_name;

    /**
     * The empty constructor leaves all four fields null.
     */
    public DPRDistWiseRadeDateClass(){

    }

    public DPRDistWiseRadeDateClass(String Raid_Date, String Raid_Date_show, String District_Code, String district_name){
        this.Raid_Date=Raid_Date;
        this.Raid_Date_show=Raid_Date_show;
        this.District_Code=District_Code;
        this.district_name=district_name;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getRaid_Date() {
        return Raid_Date;
    }

    public String getRaid_Date_show() {
        return Raid_Date_show;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setRaid_Date(String raid_Date) {
        Raid_Date = raid_Date;
    }

    public void setRaid_Date_show(String raid_Date_show) {
        Raid_Date_show = raid_Date_show;
    }
}
