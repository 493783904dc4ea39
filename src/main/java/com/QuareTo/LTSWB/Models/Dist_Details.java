/*
 * Holds one record read from JSON with Gson: mostly String fields keyed as annotated, plus two
 * fields typed Object whose runtime type depends on what the JSON holds. The accessors read and
 * write the fields with no checks, and any key missing from the JSON leaves its field null.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Dist_Details {
    @SerializedName("district_code")
    private String district_code;

    @SerializedName("district_name")
    private String district_name;

    @SerializedName("Spl_Non")
    private String Spl_Non;

    /**
     * Typed Object, so Gson picks the type from the JSON value. A string stays a String, a number
     * becomes a Double (12 arrives as 12.0), an object becomes a map and an array becomes a list.
     * Callers must check the type before casting, and the same holds for opr_date below.
     */
    @SerializedName("user_id")
    private Object user_id;

    @SerializedName("opr_date")
    private Object opr_date;

    @SerializedName("delete_status")
    private String delete_status;

    @SerializedName("Func_Status")
    private String Func_Status;

    /**
     * Kept apart from district_code; the class neither compares the two nor derives one from the
     * other.
     */
    @SerializedName("Site_District_Code")
    private String Site_District_Code;

    public Dist_Details() {
    }

    public Dist_Details(String district_code, String district_name, String spl_Non, Object user_id, Object opr_date, String delete_status, String func_Status, String site_District_Code) {
        this.district_code = district_code;
        this.district_name = district_name;
        Spl_Non = spl_Non;
        this.user_id = user_id;
        this.opr_date = opr_date;
        this.delete_status = delete_status;
        Func_Status = func_Status;
        Site_District_Code = site_District_Code;
    }

    public String getDelete_status() {
        return delete_status;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getFunc_Status() {
        return Func_Status;
    }

    public Object getOpr_date() {
        return opr_date;
    }

    public String getSite_District_Code() {
        return Site_District_Code;
    }

    public String getSpl_Non() {
        return Spl_Non;
    }

    public Object getUser_id() {
        return user_id;
    }

    public void setDelete_status(String delete_status) {
        this.delete_status = delete_status;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setFunc_Status(String func_Status) {
        Func_Status = func_Status;
    }

    public void setOpr_date(Object opr_date) {
        this.opr_date = opr_date;
    }

    public void setSite_District_Code(String site_District_Code) {
        Site_District_Code = site_District_Code;
    }

    public void setSpl_Non(String spl_Non) {
        Spl_Non = spl_Non;
    }

    public void setUser_id(Object user_id) {
        this.user_id = user_id;
    }
}
