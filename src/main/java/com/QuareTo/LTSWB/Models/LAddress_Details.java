/*
 * Holds one licensee record that Gson builds from JSON. Gson calls the no-argument constructor and
 * then writes each private field straight from the JSON key named in its @SerializedName. The
 * all-arguments constructor, the getters and the setters give the same fields to code that builds
 * or edits a record by hand. There are twenty-two String fields and five Integer fields. Nothing
 * is validated or defaulted, so a key missing from the JSON leaves its field null.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class LAddress_Details {

    @SerializedName("licensee_id_no")
    private String licensee_id_no;
    @SerializedName("licensee_name")
    private String licensee_name;
    @SerializedName("co_society_name")
    private String co_society_name;
    @SerializedName("licensee_cat_desc")
    private String licensee_cat_desc;
    @SerializedName("licensee_type_desc")
    private String licensee_type_desc;
    /**
     * Key capitalisation varies within this payload, for example "Trade_Id_No" beside
     * "licensee_id_no". Gson matches keys case-sensitively, so a key sent in another case leaves
     * the field null.
     */
    @SerializedName("Trade_Id_No")
    private String Trade_Id_No;
    @SerializedName("Mobile_No")
    private String Mobile_No;
    @SerializedName("Email_ID")
    private String Email_ID;
    @SerializedName("pan_no")
    private String pan_no;
    @SerializedName("liname")
    private String liname;
    @SerializedName("liadd")
    private String liadd;
    @SerializedName("ps_name")
    private String ps_name;
    @SerializedName("Range_Desc")
    private String Range_Desc;
    @SerializedName("circle_desc")
    private String circle_desc;
    @SerializedName("Area_desc")
    private String Area_desc;
    @SerializedName("Area_Name")
    private String Area_Name;
    @SerializedName("mouza_name")
    private String mouza_name;
    @SerializedName("road_name")
    private String road_name;
    @SerializedName("Land_Details")
    private String Land_Details;
    @SerializedName("Site_Add")
    private String Site_Add;
    /**
     * Kept as a String, so a JSON string value keeps any leading zeros exactly as sent; no numeric
     * check is made.
     */
    @SerializedName("pin_code")
    private String pin_code;
    @SerializedName("district_name")
    private String district_name;

    /**
     * The numeric fields are boxed Integer, so an absent or JSON-null key stays null rather than
     * 0. Unboxing such a value into an int throws a NullPointerException. A fractional JSON value
     * such as 12.5 makes Gson fail the whole parse, because it cannot fit into an Integer.
     */
    @SerializedName("licensee_fee")
    private Integer licensee_fee;

    /**
     * This field reads the lower-case key "mgq_bl", while the next two fields read upper-case
     * keys. LMaster_Details reads "MGQ_BL" instead, so the same payload does not fill both
     * classes.
     */
    @SerializedName("mgq_bl")
    private Integer mgq_bl;

    @SerializedName("MGQ_LPL")
    private Integer MGQ_LPL;

    @SerializedName("MGQ_Quintal")
    private Integer MGQ_Quintal;
    @SerializedName("Deck_Capacity_Liter")
    private Integer Deck_Capacity_Liter;


    /**
     * Leaves every field null. Gson uses this constructor to create the instance before it sets
     * fields by reflection.
     */
    public LAddress_Details() {
    }

    /**
     * Arguments are positional and follow the field declaration order, with the five Integer
     * values last. Most are Strings, so two swapped String arguments still compile and silently
     * land in the wrong fields.
     */
    public LAddress_Details(String licensee_id_no, String licensee_name, String co_society_name,
                            String licensee_cat_desc, String licensee_type_desc, String trade_Id_No,
                            String mobile_No, String email_ID, String pan_no, String liname,
                            String liadd, String ps_name, String range_Desc, String circle_desc,
                            String area_desc, String area_Name, String mouza_name, String road_name,
                            String land_Details, String site_Add, String pin_code,
                            String district_name, Integer licensee_fee, Integer mgq_bl,
                            Integer MGQ_LPL, Integer MGQ_Quintal, Integer deck_Capacity_Liter) {
        this.licensee_id_no = licensee_id_no;
        this.licensee_name = licensee_name;
        this.co_society_name = co_society_name;
        this.licensee_cat_desc = licensee_cat_desc;
        this.licensee_type_desc = licensee_type_desc;
        // No "this." is needed because the parameter starts lower-case and the field upper-case.
        // If the parameter were renamed to exactly "Trade_Id_No", this line would assign the
        // parameter to itself and the field would stay null.
        Trade_Id_No = trade_Id_No;
        Mobile_No = mobile_No;
        Email_ID = email_ID;
        this.pan_no = pan_no;
        this.liname = liname;
        this.liadd = liadd;
        this.ps_name = ps_name;
        // Same case-difference rule as Trade_Id_No: the bare name on the left is the field only
        // while the parameter is spelled differently.
        Range_Desc = range_Desc;
        this.circle_desc = circle_desc;
        Area_desc = area_desc;
        Area_Name = area_Name;
        this.mouza_name = mouza_name;
        this.road_name = road_name;
        Land_Details = land_Details;
        Site_Add = site_Add;
        this.pin_code = pin_code;
        this.district_name = district_name;
        this.licensee_fee = licensee_fee;
        this.mgq_bl = mgq_bl;
        this.MGQ_LPL = MGQ_LPL;
        this.MGQ_Quintal = MGQ_Quintal;
        // Relies on the same case difference: deck_Capacity_Liter is the parameter and
        // Deck_Capacity_Liter is the field.
        Deck_Capacity_Liter = deck_Capacity_Liter;
    }

    /**
     * Getters return the stored value unchanged, with no defaulting. Any of them can return null
     * when the JSON lacked that key.
     */
    public String getLicensee_id_no() {
        return licensee_id_no;
    }

    public String getLicensee_name() {
        return licensee_name;
    }

    public String getCo_society_name() {
        return co_society_name;
    }

    public String getLicensee_cat_desc() {
        return licensee_cat_desc;
    }

    public String getLicensee_type_desc() {
        return licensee_type_desc;
    }

    public String getTrade_Id_No() {
        return Trade_Id_No;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public String getEmail_ID() {
        return Email_ID;
    }

    public String getPan_no() {
        return pan_no;
    }

    public String getLiname() {
        return liname;
    }

    public String getLiadd() {
        return liadd;
    }

    public String getPs_name() {
        return ps_name;
    }

    public String getRange_Desc() {
        return Range_Desc;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public String getArea_desc() {
        return Area_desc;
    }

    public String getArea_Name() {
        return Area_Name;
    }

    public String getMouza_name() {
        return mouza_name;
    }

    public String getRoad_name() {
        return road_name;
    }

    public String getLand_Details() {
        return Land_Details;
    }

    public String getSite_Add() {
        return Site_Add;
    }

    public String getPin_code() {
        return pin_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    /**
     * The result is a boxed Integer. Comparing two results with == compares object identity, which
     * fails for equal values outside -128..127. For example, two separately boxed 500s are not ==,
     * so compare with equals.
     */
    public Integer getLicensee_fee() {
        return licensee_fee;
    }

    public Integer getMgq_bl() {
        return mgq_bl;
    }

    public Integer getMGQ_LPL() {
        return MGQ_LPL;
    }

    public Integer getMGQ_Quintal() {
        return MGQ_Quintal;
    }

    public Integer getDeck_Capacity_Liter() {
        return Deck_Capacity_Liter;
    }

    /**
     * Setters only replace the field. Gson writes fields directly and does not call them during
     * parsing.
     */
    public void setLicensee_id_no(String licensee_id_no) {
        this.licensee_id_no = licensee_id_no;
    }

    public void setLicensee_name(String licensee_name) {
        this.licensee_name = licensee_name;
    }

    public void setCo_society_name(String co_society_name) {
        this.co_society_name = co_society_name;
    }

    public void setLicensee_cat_desc(String licensee_cat_desc) {
        this.licensee_cat_desc = licensee_cat_desc;
    }

    public void setLicensee_type_desc(String licensee_type_desc) {
        this.licensee_type_desc = licensee_type_desc;
    }

    public void setTrade_Id_No(String trade_Id_No) {
        // The bare name on the left resolves to the field Trade_Id_No only because the parameter
        // is spelled trade_Id_No.
        Trade_Id_No = trade_Id_No;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    public void setEmail_ID(String email_ID) {
        Email_ID = email_ID;
    }

    public void setPan_no(String pan_no) {
        this.pan_no = pan_no;
    }

    public void setLiname(String liname) {
        this.liname = liname;
    }

    public void setLiadd(String liadd) {
        this.liadd = liadd;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public void setRange_Desc(String range_Desc) {
        Range_Desc = range_Desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public void setArea_desc(String area_desc) {
        Area_desc = area_desc;
    }

    public void setArea_Name(String area_Name) {
        Area_Name = area_Name;
    }

    public void setMouza_name(String mouza_name) {
        this.mouza_name = mouza_name;
    }

    public void setRoad_name(String road_name) {
        this.road_name = road_name;
    }

    public void setLand_Details(String land_Details) {
        Land_Details = land_Details;
    }

    public void setSite_Add(String site_Add) {
        Site_Add = site_Add;
    }

    public void setPin_code(String pin_code) {
        this.pin_code = pin_code;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    /**
     * Accepts null, which later getters pass straight back to callers.
     */
    public void setLicensee_fee(Integer licensee_fee) {
        this.licensee_fee = licensee_fee;
    }

    public void setMgq_bl(Integer mgq_bl) {
        this.mgq_bl = mgq_bl;
    }

    public void setMGQ_LPL(Integer MGQ_LPL) {
        this.MGQ_LPL = MGQ_LPL;
    }

    public void setMGQ_Quintal(Integer MGQ_Quintal) {
        this.MGQ_Quintal = MGQ_Quintal;
    }

    public void setDeck_Capacity_Liter(Integer deck_Capacity_Liter) {
        Deck_Capacity_Liter = deck_Capacity_Liter;
    }
}
