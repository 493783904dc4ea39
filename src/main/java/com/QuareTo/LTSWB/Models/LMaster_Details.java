/*
 * Holds one full licensee master record that Gson parses from JSON. Gson creates the object with
 * the no-argument constructor and then fills each field from the key named in its @SerializedName.
 * The record has thirty-three fields: twenty-two String, seven Integer, and four declared as
 * Object, whose runtime type depends on the JSON received. Dates are kept as unparsed text.
 * Nothing is validated, so absent keys leave nulls. The getters and setters are listed by name
 * rather than in field order.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class LMaster_Details {

    @SerializedName("district_code")
    private String district_code;
    @SerializedName("licensee_type_code")
    private String licensee_type_code;
    @SerializedName("licensee_cat_code")
    private String licensee_cat_code;
    @SerializedName("licensee_scat_code")
    private String licensee_scat_code;
    @SerializedName("licensee_name")
    private String licensee_name;
    @SerializedName("co_society_name")
    private String co_society_name;
    @SerializedName("licensee_id_no")
    private String licensee_id_no;
    @SerializedName("licensee_code")
    private String licensee_code;
    @SerializedName("initial_license_no")
    private String initial_license_no;
    /**
     * Dates such as this one, opr_date and Valid_Up_to_Date are copied verbatim as text.
     * String.compareTo orders by characters, not by calendar, so callers must parse them before
     * comparing.
     */
    @SerializedName("date_initial_grant")
    private String date_initial_grant;
    /**
     * The boxed Integer counts and fees stay null when absent. Unboxing null throws a
     * NullPointerException, and a fractional JSON number such as 3.5 fails the parse.
     */
    @SerializedName("initial_grant_fee")
    private Integer initial_grant_fee;
    @SerializedName("total_members")
    private Integer total_members;
    @SerializedName("total_S_Licenses")
    private Integer total_S_Licenses;
    @SerializedName("total_A_Godowns")
    private Integer total_A_Godowns;
    @SerializedName("licensee_stat_code")
    private String licensee_stat_code;
    @SerializedName("licensee_id_no_marge")
    private String licensee_id_no_marge;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("opr_date")
    private String opr_date;
    @SerializedName("delete_status")
    private String delete_status;
    @SerializedName("pan_no")
    private String pan_no;
    @SerializedName("License_Nature")
    private String License_Nature;
    /**
     * Because this field is typed Object, Gson stores whatever the JSON held. That is a String for
     * text, a Double for any number, a Map for an object, a List for an array, or null. Callers
     * must test with instanceof before casting.
     */
    @SerializedName("co_society_name_N")
    private Object co_society_name_N;
    @SerializedName("trade_name")
    private String trade_name;
    /**
     * Declared as Object, unlike the String Trade_Id_No in LAddress_Details. A JSON number 1234
     * arrives here as the Double 1234.0, whose toString gives "1234.0", not "1234".
     */
    @SerializedName("Trade_Id_No")
    private Object Trade_Id_No;
    @SerializedName("Functioning_Status")
    private String Functioning_Status;
    @SerializedName("Mobile_No")
    private String Mobile_No;
    @SerializedName("Email_ID")
    private String Email_ID;
    @SerializedName("Licensee_Id_Alias")
    private Object Licensee_Id_Alias;
    @SerializedName("Renewed_Upto")
    private Object Renewed_Upto;
    @SerializedName("Valid_Up_to_Date")
    private String Valid_Up_to_Date;
    /**
     * Read from the upper-case key "MGQ_BL". LAddress_Details reads "mgq_bl", and Gson key
     * matching is case-sensitive.
     */
    @SerializedName("MGQ_BL")
    private Integer MGQ_BL;
    @SerializedName("MGQ_LPL")
    private Integer MGQ_LPL;
    /**
     * The key is "Licensee_Fee" here but "licensee_fee" in LAddress_Details, so each class fills
     * only from its own spelling.
     */
    @SerializedName("Licensee_Fee")
    private Integer Licensee_Fee;

    /**
     * Gson calls this constructor first and then writes the fields directly by reflection.
     */
    public LMaster_Details() {
    }

    /**
     * Takes all thirty-three values in field declaration order. The four Object parameters accept
     * any type, and mostly-String neighbours can be swapped without a compile error.
     */
    public LMaster_Details(
            String district_code, String licensee_type_code, String licensee_cat_code,
            String licensee_scat_code, String licensee_name, String co_society_name,
            String licensee_id_no, String licensee_code, String initial_license_no,
            String date_initial_grant, Integer initial_grant_fee, Integer total_members,
            Integer total_S_Licenses, Integer total_A_Godowns, String licensee_stat_code,
            String licensee_id_no_marge, String user_id, String opr_date, String delete_status,
            String pan_no, String license_Nature, Object co_society_name_N, String trade_name,
            Object trade_Id_No, String functioning_Status, String mobile_No, String email_ID,
            Object licensee_Id_Alias, Object renewed_Upto, String valid_Up_to_Date,
            Integer MGQ_BL, Integer MGQ_LPL, Integer licensee_Fee) {

        this.district_code = district_code;
        this.licensee_type_code = licensee_type_code;
        this.licensee_cat_code = licensee_cat_code;
        this.licensee_scat_code = licensee_scat_code;
        this.licensee_name = licensee_name;
        this.co_society_name = co_society_name;
        this.licensee_id_no = licensee_id_no;
        this.licensee_code = licensee_code;
        this.initial_license_no = initial_license_no;
        this.date_initial_grant = date_initial_grant;
        this.initial_grant_fee = initial_grant_fee;
        this.total_members = total_members;
        this.total_S_Licenses = total_S_Licenses;
        this.total_A_Godowns = total_A_Godowns;
        this.licensee_stat_code = licensee_stat_code;
        this.licensee_id_no_marge = licensee_id_no_marge;
        this.user_id = user_id;
        this.opr_date = opr_date;
        this.delete_status = delete_status;
        this.pan_no = pan_no;
        // No "this." is needed because the parameter license_Nature differs in case from the
        // field. The same holds for the other capitalised fields below.
        License_Nature = license_Nature;
        this.co_society_name_N = co_society_name_N;
        this.trade_name = trade_name;
        // Stores whatever object the caller passes, with no type check. Later readers may
        // therefore see a String, a Double or anything else here.
        Trade_Id_No = trade_Id_No;
        Functioning_Status = functioning_Status;
        Mobile_No = mobile_No;
        Email_ID = email_ID;
        Licensee_Id_Alias = licensee_Id_Alias;
        Renewed_Upto = renewed_Upto;
        Valid_Up_to_Date = valid_Up_to_Date;
        this.MGQ_BL = MGQ_BL;
        this.MGQ_LPL = MGQ_LPL;
        // The last assignment. If any parameter were renamed to match its field exactly, its
        // unqualified line would become a self-assignment and the field would stay null.
        Licensee_Fee = licensee_Fee;
    }

    /**
     * Getters return fields unchanged, so each can return null for a key missing from the JSON.
     */
    public String getCo_society_name() {
        return co_society_name;
    }

    /**
     * Returns the raw Object as Gson produced it or as a setter stored it. The caller has to check
     * its runtime type.
     */
    public Object getCo_society_name_N() {
        return co_society_name_N;
    }

    public String getDate_initial_grant() {
        return date_initial_grant;
    }

    public String getDelete_status() {
        return delete_status;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getEmail_ID() {
        return Email_ID;
    }

    public String getFunctioning_Status() {
        return Functioning_Status;
    }

    public Integer getInitial_grant_fee() {
        return initial_grant_fee;
    }

    public String getInitial_license_no() {
        return initial_license_no;
    }

    public String getLicense_Nature() {
        return License_Nature;
    }

    /**
     * Returns a boxed Integer. Compare values with equals, because == on Integer objects compares
     * identity for values outside -128..127.
     */
    public Integer getLicensee_Fee() {
        return Licensee_Fee;
    }

    public Object getLicensee_Id_Alias() {
        return Licensee_Id_Alias;
    }

    public String getLicensee_cat_code() {
        return licensee_cat_code;
    }

    public String getLicensee_code() {
        return licensee_code;
    }

    public String getLicensee_id_no() {
        return licensee_id_no;
    }

    public String getLicensee_id_no_marge() {
        return licensee_id_no_marge;
    }

    public String getLicensee_name() {
        return licensee_name;
    }

    public String getLicensee_scat_code() {
        return licensee_scat_code;
    }

    public String getLicensee_stat_code() {
        return licensee_stat_code;
    }

    public String getLicensee_type_code() {
        return licensee_type_code;
    }

    /**
     * This getter and getMGQ_LPL return null when the JSON omitted the key. Guard before
     * arithmetic.
     */
    public Integer getMGQ_BL() {
        return MGQ_BL;
    }

    public Integer getMGQ_LPL() {
        return MGQ_LPL;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public String getOpr_date() {
        return opr_date;
    }

    public String getPan_no() {
        return pan_no;
    }

    /**
     * Renewed_Upto is an Object, not a String like Valid_Up_to_Date. A JSON string date comes back
     * as a String, but a numeric value comes back as a Double.
     */
    public Object getRenewed_Upto() {
        return Renewed_Upto;
    }

    public Integer getTotal_A_Godowns() {
        return total_A_Godowns;
    }

    public Integer getTotal_S_Licenses() {
        return total_S_Licenses;
    }

    public Integer getTotal_members() {
        return total_members;
    }

    /**
     * The value may be a Double after parsing even when the caller expects text. Use
     * String.valueOf with care, since 1234 prints as "1234.0".
     */
    public Object getTrade_Id_No() {
        return Trade_Id_No;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getValid_Up_to_Date() {
        return Valid_Up_to_Date;
    }

    /**
     * Setters only overwrite the field and are not called by Gson while parsing.
     */
    public void setCo_society_name(String co_society_name) {
        this.co_society_name = co_society_name;
    }

    public void setCo_society_name_N(Object co_society_name_N) {
        this.co_society_name_N = co_society_name_N;
    }

    public void setDate_initial_grant(String date_initial_grant) {
        this.date_initial_grant = date_initial_grant;
    }

    public void setDelete_status(String delete_status) {
        this.delete_status = delete_status;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setEmail_ID(String email_ID) {
        Email_ID = email_ID;
    }

    public void setFunctioning_Status(String functioning_Status) {
        Functioning_Status = functioning_Status;
    }

    public void setInitial_grant_fee(Integer initial_grant_fee) {
        this.initial_grant_fee = initial_grant_fee;
    }

    public void setInitial_license_no(String initial_license_no) {
        this.initial_license_no = initial_license_no;
    }

    public void setLicense_Nature(String license_Nature) {
        License_Nature = license_Nature;
    }

    public void setLicensee_Fee(Integer licensee_Fee) {
        Licensee_Fee = licensee_Fee;
    }

    /**
     * Accepts any Object. A value set here may differ in type from what parsing produced, so
     * readers must handle both forms.
     */
    public void setLicensee_Id_Alias(Object licensee_Id_Alias) {
        Licensee_Id_Alias = licensee_Id_Alias;
    }

    public void setLicensee_cat_code(String licensee_cat_code) {
        this.licensee_cat_code = licensee_cat_code;
    }

    public void setLicensee_code(String licensee_code) {
        this.licensee_code = licensee_code;
    }

    public void setLicensee_id_no(String licensee_id_no) {
        this.licensee_id_no = licensee_id_no;
    }

    public void setLicensee_id_no_marge(String licensee_id_no_marge) {
        this.licensee_id_no_marge = licensee_id_no_marge;
    }

    public void setLicensee_name(String licensee_name) {
        this.licensee_name = licensee_name;
    }

    public void setLicensee_scat_code(String licensee_scat_code) {
        this.licensee_scat_code = licensee_scat_code;
    }

    public void setLicensee_stat_code(String licensee_stat_code) {
        this.licensee_stat_code = licensee_stat_code;
    }

    public void setLicensee_type_code(String licensee_type_code) {
        this.licensee_type_code = licensee_type_code;
    }

    public void setMGQ_BL(Integer MGQ_BL) {
        this.MGQ_BL = MGQ_BL;
    }

    public void setMGQ_LPL(Integer MGQ_LPL) {
        this.MGQ_LPL = MGQ_LPL;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    public void setOpr_date(String opr_date) {
        this.opr_date = opr_date;
    }

    public void setPan_no(String pan_no) {
        this.pan_no = pan_no;
    }

    public void setRenewed_Upto(Object renewed_Upto) {
        Renewed_Upto = renewed_Upto;
    }

    public void setTotal_A_Godowns(Integer total_A_Godowns) {
        this.total_A_Godowns = total_A_Godowns;
    }

    public void setTotal_S_Licenses(Integer total_S_Licenses) {
        this.total_S_Licenses = total_S_Licenses;
    }

    public void setTotal_members(Integer total_members) {
        this.total_members = total_members;
    }

    /**
     * The unqualified left side resolves to the field only because the parameter is spelled
     * trade_Id_No.
     */
    public void setTrade_Id_No(Object trade_Id_No) {
        Trade_Id_No = trade_Id_No;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The date text is stored as given. No format is enforced.
     */
    public void setValid_Up_to_Date(String valid_Up_to_Date) {
        Valid_Up_to_Date = valid_Up_to_Date;
    }
}
