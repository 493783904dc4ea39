/*
 * Maps the JSON keys "Circle_Code" and "Circle_Desc" onto two private Strings through Gson;
 * without @Expose, a Gson limited to exposed fields skips both.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class StationClass {

    /**
     * Gson matches keys case-sensitively, so "circle_code" would leave this field null.
     */
    @SerializedName("Circle_Code")
    private String Circle_Code;

    @SerializedName("Circle_Desc")
    private String Circle_Desc;

    public StationClass() {
    }

    public StationClass(String Circle_Code, String Circle_Desc) {
        this.Circle_Code = Circle_Code;
        this.Circle_Desc = Circle_Desc;
    }

    public String getCircle_Code() {
        return Circle_Code;
    }

    public String getCircle_Desc() {
        return Circle_Desc;
    }

    public void setCircle_Code(String Circle_Code) {
        this.Circle_Code = Circle_Code;
    }

    public void setCircle_Desc(String Circle_Desc) {
        this.Circle_Desc = Circle_Desc;
    }
}
