/*
 * Holds one case record as fifteen fields that Gson fills from the JSON keys given in each
 * @SerializedName: one Integer count and fourteen Strings. The Strings cover district, range and
 * circle descriptions and codes, plus case id, title, court details and status. Objects come from
 * Gson through the empty constructor or from the fifteen-argument constructor, and the accessors
 * read and write the fields with no checks. The fields carry no @Expose, so a Gson instance built
 * to require that mark would skip every one of them.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class CriminalCaseInfoClass {
    /**
     * This is an Integer, not an int, so an absent count stays null; calling code that unboxes it,
     * for example to compare it with > 0, throws a NullPointerException on null.
     */
    @SerializedName("Charge_Sheet_Count")
    private Integer Charge_Sheet_Count;
    @SerializedName("district_name")
    private String district_name;
    @SerializedName("Range_Desc")
    private String Range_Desc;
    @SerializedName("Circle_Desc")
    private String Circle_Desc;
    @SerializedName("RPF_Desc")
    private String RPF_Desc;
    /**
     * This key string must stay identical to the JSON key; changing it to match a renamed field
     * would stop Gson from filling this value.
     */
    @SerializedName("SE_Special_Squard_Desc")
    private String SE_Special_Squard_Desc;
    @SerializedName("District_code")
    private String District_code;
    @SerializedName("Range_Code")
    private String Range_Code;
    @SerializedName("Circle_Code")
    private String Circle_Code;
    @SerializedName("Circle_RPF_Code")
    private String Circle_RPF_Code;
    @SerializedName("Range_Special_Squard_Code")
    private String Range_Special_Squard_Code;
    @SerializedName("Case_Id")
    private String Case_Id;
    @SerializedName("Case_Title")
    private String Case_Title;
    @SerializedName("Court_Details")
    private String Court_Details;
    @SerializedName("Case_Status")
    private String Case_Status;

    /**
     * Leaves all fifteen fields null until Gson or the setters fill them.
     */
    public CriminalCaseInfoClass(){

    }
    /**
     * Arguments follow the field order: Charge_Sheet_Count, district_name, the Range, Circle, RPF
     * and SE_Special_Squard descriptions, then the District, Range, Circle, Circle_RPF and
     * Range_Special_Squard codes, then Case_Id, Case_Title, Court_Details and Case_Status.
     * Fourteen of them are Strings, so swapping two compiles silently.
     */
    public CriminalCaseInfoClass(Integer Charge_Sheet_Count,String district_name,String Range_Desc, String Circle_Desc,
                                 String RPF_Desc,String SE_Special_Squard_Desc,String District_code,String Range_Code,
                                 String Circle_Code,String Circle_RPF_Code,String Range_Special_Squard_Code,String Case_Id,
                                 String Case_Title,String Court_Details,String Case_Status){
        this.Charge_Sheet_Count=Charge_Sheet_Count;
        this.district_name=district_name;
        this.Range_Desc=Range_Desc;
        this.Circle_Desc=Circle_Desc;
        this.RPF_Desc=RPF_Desc;
        this.SE_Special_Squard_Desc=SE_Special_Squard_Desc;
        this.District_code=District_code;
        this.Range_Code=Range_Code;
        this.Circle_Code=Circle_Code;
        this.Circle_RPF_Code=Circle_RPF_Code;
        this.Range_Special_Squard_Code=Range_Special_Squard_Code;
        this.Case_Id=Case_Id;
        this.Case_Title=Case_Title;
        this.Court_Details=Court_Details;
        this.Case_Status=Case_Status;

    }

    public String getCase_Id() {
        return Case_Id;
    }

    public String getCase_Status() {
        return Case_Status;
    }

    public String getCase_Title() {
        return Case_Title;
    }

    public Integer getCharge_Sheet_Count() {
        return Charge_Sheet_Count;
    }

    public String getCircle_Code() {
        return Circle_Code;
    }

    public String getCircle_Desc() {
        return Circle_Desc;
    }

    public String getCircle_RPF_Code() {
        return Circle_RPF_Code;
    }

    public String getCourt_Details() {
        return Court_Details;
    }

    public String getDistrict_code() {
        return District_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getRPF_Desc() {
        return RPF_Desc;
    }

    public String getRange_Code() {
        return Range_Code;
    }

    public String getRange_Desc() {
        return Range_Desc;
    }

    public String getRange_Special_Squard_Code() {
        return Range_Special_Squard_Code;
    }

    public String getSE_Special_Squard_Desc() {
        return SE_Special_Squard_Desc;
    }

    /**
     * The setters assign straight to the field, so null or empty values are stored exactly as
     * given.
     */
    public void setCase_Id(String case_Id) {
        Case_Id = case_Id;
    }

    public void setCase_Status(String case_Status) {
        Case_Status = case_Status;
    }

    public void setCase_Title(String case_Title) {
        Case_Title = case_Title;
    }

    public void setCharge_Sheet_Count(Integer charge_Sheet_Count) {
        Charge_Sheet_Count = charge_Sheet_Count;
    }

    public void setCircle_Code(String circle_Code) {
        Circle_Code = circle_Code;
    }

    public void setCircle_Desc(String circle_Desc) {
        Circle_Desc = circle_Desc;
    }

    public void setCircle_RPF_Code(String circle_RPF_Code) {
        Circle_RPF_Code = circle_RPF_Code;
    }

    public void setCourt_Details(String court_Details) {
        Court_Details = court_Details;
    }

    public void setDistrict_code(String district_code) {
        District_code = district_code;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setRPF_Desc(String RPF_Desc) {
        this.RPF_Desc = RPF_Desc;
    }

    public void setRange_Code(String range_Code) {
        Range_Code = range_Code;
    }

    public void setRange_Desc(String range_Desc) {
        Range_Desc = range_Desc;
    }

    public void setRange_Special_Squard_Code(String range_Special_Squard_Code) {
        Range_Special_Squard_Code = range_Special_Squard_Code;
    }

    public void setSE_Special_Squard_Desc(String SE_Special_Squard_Desc) {
        this.SE_Special_Squard_Desc = SE_Special_Squard_Desc;
    }
}
