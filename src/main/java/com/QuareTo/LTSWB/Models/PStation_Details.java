/*
 * Describes one police station with its district codes, name, circle and two status flags, all
 * stored as strings under the JSON keys in @SerializedName. Several fields have capitalised names
 * that match their keys. Those names decide whether the constructor and setters need this. to
 * reach the field.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class PStation_Details {
    @SerializedName("district_code")
    private String district_code;
    @SerializedName("ps_code")
    private String ps_code;
    @SerializedName("ps_name")
    private String ps_name;

    @SerializedName("circle_name")
    private String circle_name;

    /**
     * Excise_Dist_Code, DPR_District_Code and Excise_Dist_Code_Old are independent. Each must
     * arrive under its own key, and nothing here derives one from another.
     */
    @SerializedName("Excise_Dist_Code")
    private String Excise_Dist_Code;

    @SerializedName("DPR_District_Code")
    private String DPR_District_Code;

    @SerializedName("Excise_Dist_Code_Old")
    private String Excise_Dist_Code_Old;

    /**
     * Functional_Status and delete_status are text flags; nothing here interprets their values.
     */
    @SerializedName("Functional_Status")
    private String Functional_Status;

    @SerializedName("delete_status")
    private String delete_status;



    public PStation_Details() {
    }

    public PStation_Details(String district_code, String ps_code, String ps_name, String circle_name, String excise_Dist_Code, String DPR_District_Code, String excise_Dist_Code_Old, String functional_Status, String delete_status) {
        this.district_code = district_code;
        this.ps_code = ps_code;
        this.ps_name = ps_name;
        this.circle_name = circle_name;
        // No this. is needed here: the parameter excise_Dist_Code differs in case from the field
        // Excise_Dist_Code, so the name resolves to the field.
        Excise_Dist_Code = excise_Dist_Code;
        // This parameter has exactly the field's name, so this. is required. Without it the
        // parameter would be assigned to itself and the field would stay null.
        this.DPR_District_Code = DPR_District_Code;
        Excise_Dist_Code_Old = excise_Dist_Code_Old;
        Functional_Status = functional_Status;
        this.delete_status = delete_status;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getDPR_District_Code() {
        return DPR_District_Code;
    }

    public String getDelete_status() {
        return delete_status;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getExcise_Dist_Code() {
        return Excise_Dist_Code;
    }

    public String getExcise_Dist_Code_Old() {
        return Excise_Dist_Code_Old;
    }

    public String getFunctional_Status() {
        return Functional_Status;
    }

    public String getPs_code() {
        return ps_code;
    }

    public String getPs_name() {
        return ps_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setDPR_District_Code(String DPR_District_Code) {
        this.DPR_District_Code = DPR_District_Code;
    }

    public void setDelete_status(String delete_status) {
        this.delete_status = delete_status;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    /**
     * The setters follow the same rule. If a parameter is renamed to match its field exactly and
     * this. is not added, the update stops reaching the field.
     */
    public void setExcise_Dist_Code(String excise_Dist_Code) {
        Excise_Dist_Code = excise_Dist_Code;
    }

    public void setExcise_Dist_Code_Old(String excise_Dist_Code_Old) {
        Excise_Dist_Code_Old = excise_Dist_Code_Old;
    }

    public void setFunctional_Status(String functional_Status) {
        Functional_Status = functional_Status;
    }

    public void setPs_code(String ps_code) {
        this.ps_code = ps_code;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }
}
