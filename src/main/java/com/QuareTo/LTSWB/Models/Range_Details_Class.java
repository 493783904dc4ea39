/*
 * Holds one range record, with its district code, range code and description, mapped by Gson under
 * the keys District_Code, Range_Code and Range_Desc.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Range_Details_Class {
    @SerializedName("District_Code")
    private String District_Code;
    @SerializedName("Range_Code")
    private String Range_Code;

    @SerializedName("Range_Desc")
    private String Range_Desc;

    public Range_Details_Class() {
    }

    /**
     * The fields start with a capital letter and the parameters do not, so plain assignments reach
     * the fields without this.
     */
    public Range_Details_Class(String district_Code, String range_Code, String range_Desc) {
        District_Code = district_Code;
        Range_Code = range_Code;
        Range_Desc = range_Desc;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public String getRange_Code() {
        return Range_Code;
    }

    public String getRange_Desc() {
        return Range_Desc;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public void setRange_Code(String range_Code) {
        Range_Code = range_Code;
    }

    public void setRange_Desc(String range_Desc) {
        Range_Desc = range_Desc;
    }
}
