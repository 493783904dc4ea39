/*
 * Holds five String values that Gson maps from District_Code, Range_Desc, Circle_Desc, ps_name and
 * Spots_name. It is built through either the empty constructor or the five-argument one, and its
 * accessors only read and write the fields.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class DPRDistWiseRadeSpotDetailsClass {
    @SerializedName("District_Code")
    private String District_Code;
    @SerializedName("Range_Desc")
    private String Range_Desc;
    @SerializedName("Circle_Desc")
    private String Circle_Desc;
    /**
     * Keys are matched case-sensitively, so the lowercase ps_name and the capitalised Spots_name
     * must match the JSON exactly.
     */
    @SerializedName("ps_name")
    private String ps_name;
    @SerializedName("Spots_name")
    private String Spots_name;

    public DPRDistWiseRadeSpotDetailsClass(){

    }

    /**
     * The argument order is district code, range, circle, ps_name, then Spots_name. All five are
     * Strings, so a swapped pair compiles silently and lands in the wrong field.
     */
    public DPRDistWiseRadeSpotDetailsClass(String District_Code,String Range_Desc,String Circle_Desc,String ps_name,String Spots_name){
        this.District_Code=District_Code;
        this.Range_Desc=Range_Desc;
        this.Circle_Desc=Circle_Desc;
        this.ps_name=ps_name;
        this.Spots_name=Spots_name;

    }

    public String getCircle_Desc() {
        return Circle_Desc;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public String getPs_name() {
        return ps_name;
    }

    public String getRange_Desc() {
        return Range_Desc;
    }

    public String getSpots_name() {
        return Spots_name;
    }

    public void setCircle_Desc(String circle_Desc) {
        Circle_Desc = circle_Desc;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public void setRange_Desc(String range_Desc) {
        Range_Desc = range_Desc;
    }

    public void setSpots_name(String spots_name) {
        Spots_name = spots_name;
    }
}
