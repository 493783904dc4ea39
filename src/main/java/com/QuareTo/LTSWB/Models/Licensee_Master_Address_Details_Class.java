/*
 * Describes one licensee together with its district, range, circle and category codes plus the
 * liadd value, all Strings bound by Gson to the annotated JSON keys. Its keys and fields are
 * identical to those of Licensee_Master_Details_Class, so one JSON body fills either type the same
 * way.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Licensee_Master_Address_Details_Class {

    @SerializedName("district_code")
    private String district_code;

    @SerializedName("Range_Code")
    private String Range_Code;

    @SerializedName("Circle_Code")
    private String Circle_Code;

    @SerializedName("licensee_cat_code")
    private String licensee_cat_code;

    /**
     * licensee_id_no is a String, matching its type in the other models, so ids compare with
     * equals.
     */
    @SerializedName("licensee_id_no")
    private String licensee_id_no;

    @SerializedName("licensee_name")
    private String licensee_name;

    /**
     * liadd is its own key here and is not derived from licensee_name.
     */
    @SerializedName("liadd")
    private String liadd;

    /**
     * Gson can instantiate through this constructor and then set each field directly, bypassing
     * the setters.
     */
    public Licensee_Master_Address_Details_Class() {
    }

    public Licensee_Master_Address_Details_Class(String district_code, String range_Code, String circle_Code, String licensee_cat_code, String licensee_id_no, String licensee_name, String liadd) {
        this.district_code = district_code;
        // Range_Code and Circle_Code are assigned without this. because their parameters differ
        // only in case. Renaming a parameter to the field's exact name would turn the line into a
        // self-assignment.
        Range_Code = range_Code;
        Circle_Code = circle_Code;
        this.licensee_cat_code = licensee_cat_code;
        this.licensee_id_no = licensee_id_no;
        this.licensee_name = licensee_name;
        this.liadd = liadd;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getRange_Code() {
        return Range_Code;
    }

    /**
     * Assignment depends on range_Code and Range_Code being distinct names; keep them distinct or
     * add this.
     */
    public void setRange_Code(String range_Code) {
        Range_Code = range_Code;
    }

    public String getCircle_Code() {
        return Circle_Code;
    }

    /**
     * Same case-based separation as setRange_Code.
     */
    public void setCircle_Code(String circle_Code) {
        Circle_Code = circle_Code;
    }

    public String getLicensee_cat_code() {
        return licensee_cat_code;
    }

    public void setLicensee_cat_code(String licensee_cat_code) {
        this.licensee_cat_code = licensee_cat_code;
    }

    public String getLicensee_id_no() {
        return licensee_id_no;
    }

    public void setLicensee_id_no(String licensee_id_no) {
        this.licensee_id_no = licensee_id_no;
    }

    public String getLicensee_name() {
        return licensee_name;
    }

    public void setLicensee_name(String licensee_name) {
        this.licensee_name = licensee_name;
    }

    public String getLiadd() {
        return liadd;
    }

    public void setLiadd(String liadd) {
        this.liadd = liadd;
    }
}
