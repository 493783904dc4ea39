/*
 * Holds three string codes and one description, keyed District_Code, Range_Code, Circle_Code and
 * Circle_Desc. It has an empty constructor for Gson and a four-argument constructor for building
 * it directly.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Circle_Details_Class {
    @SerializedName("District_Code")
    private String District_Code;
    @SerializedName("Range_Code")
    private String Range_Code;
    @SerializedName("Circle_Code")
    private String Circle_Code;
    @SerializedName("Circle_Desc")
    private String Circle_Desc;

    /**
     * Leaves all four fields null until Gson or the setters fill them.
     */
    public Circle_Details_Class(){

    }
    /**
     * Arguments go in the order district code, range code, circle code, circle description. All
     * four are Strings, so swapping two of them still compiles without complaint.
     */
    public Circle_Details_Class(String district_code,String range_code, String circle_code, String circle_desc){
        this.District_Code=district_code;
        this.Range_Code=range_code;
        this.Circle_Code=circle_code;
        this.Circle_Desc=circle_desc;
    }

    public String getCircle_Code() {
        return Circle_Code;
    }

    public String getCircle_Desc() {
        return Circle_Desc;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public String getRange_Code() {
        return Range_Code;
    }

    public void setCircle_Code(String circle_Code) {
        Circle_Code = circle_Code;
    }

    public void setCircle_Desc(String circle_Desc) {
        Circle_Desc = circle_Desc;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public void setRange_Code(String range_Code) {
        Range_Code = range_Code;
    }
}
