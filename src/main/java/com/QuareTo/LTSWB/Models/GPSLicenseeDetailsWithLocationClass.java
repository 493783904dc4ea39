/*
 * Gathers one licensee's record: coordinates, identity and contact details, names and codes for
 * district, ps, range, circle and area, the site address, the fee, the MGQ and deck capacity
 * figures, and a photo link. Each field is bound by Gson to the key in its annotation. The keys
 * mix case styles and must match the JSON exactly. Every field is a String or a Double, so any key
 * missing from the JSON leaves its field null. Getters and setters read and write the fields
 * directly, with no validation or conversion.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class GPSLicenseeDetailsWithLocationClass {
    /**
     * Latitude and Longitude are Double, not double, so an absent coordinate is null rather than
     * 0.0. Code that plots the point must check for null before unboxing.
     */
    @SerializedName("Latitude")
    private Double Latitude;

    @SerializedName("Longitude")
    private Double Longitude;

    /**
     * "licensee_id_no" and "licensee_name" are the same keys GPSExistEstablishmentClass binds.
     */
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

    @SerializedName("Trade_Id_No")
    private String Trade_Id_No;

    @SerializedName("Mobile_No")
    private String Mobile_No;

    @SerializedName("Email_ID")
    private String Email_ID;

    @SerializedName("pan_no")
    private String pan_no;

    /**
     * "liname" and "liadd" are kept alongside "licensee_name" and "Site_Add". Nothing here derives
     * one from another, so each is filled only by its own key.
     */
    @SerializedName("liname")
    private String liname;

    @SerializedName("liadd")
    private String liadd;

    @SerializedName("ps_name")
    private String ps_name;

    /**
     * "Range_Desc" and "Range_Code" are capitalised, unlike "range_desc" and "range_code" in
     * ExciseRangeClass. JSON for one of those classes does not fill these fields.
     */
    @SerializedName("Range_Desc")
    private String Range_Desc;

    /**
     * "circle_desc" is lower-case while "Circle_Code" is capitalised. Because the pairs don't
     * share a case style, each annotation has to stay spelled exactly as shown.
     */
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
     * Kept as a String, so leading zeros and any formatting from the JSON survive unchanged.
     */
    @SerializedName("pin_code")
    private String pin_code;

    @SerializedName("district_name")
    private String district_name;

    /**
     * The fee and the four figures after it are Double, so they carry fractions and stay null when
     * absent. Sums over them need null checks, and as binary floating point they can show small
     * rounding in money amounts.
     */
    @SerializedName("licensee_fee")
    private Double licensee_fee;

    @SerializedName("mgq_bl")
    private Double mgq_bl;

    @SerializedName("MGQ_LPL")
    private Double MGQ_LPL;

    @SerializedName("MGQ_Quintal")
    private Double MGQ_Quintal;

    @SerializedName("Deck_Capacity_Liter")
    private Double Deck_Capacity_Liter;

    /**
     * These codes sit apart from the matching names declared earlier. Nothing keeps a code and its
     * name consistent, so setting one does not change the other.
     */
    @SerializedName("district_code")
    private String district_code;

    @SerializedName("ps_code")
    private String ps_code;

    @SerializedName("Range_Code")
    private String Range_Code;

    @SerializedName("Circle_Code")
    private String Circle_Code;

    /**
     * Stored exactly as received; nothing here fetches or checks the link.
     */
    @SerializedName("photo_url")
    private String photo_url;

    /**
     * Gson uses this empty constructor and then sets the fields by reflection, so the long
     * constructor below plays no part in parsing.
     */
    public GPSLicenseeDetailsWithLocationClass() {
    }

    /**
     * The thirty-four positional parameters follow the field declaration order: twenty-seven
     * Strings and seven Doubles. Swapping any two Strings, or any two Doubles, still compiles and
     * silently stores the values in the wrong fields.
     */
    public GPSLicenseeDetailsWithLocationClass(Double latitude, Double longitude, String licensee_id_no, String licensee_name, String co_society_name, String licensee_cat_desc, String licensee_type_desc, String trade_Id_No, String mobile_No, String email_ID, String pan_no, String liname, String liadd, String ps_name, String range_Desc, String circle_desc, String area_desc, String area_Name, String mouza_name, String road_name, String land_Details, String site_Add, String pin_code, String district_name, Double licensee_fee, Double mgq_bl, Double MGQ_LPL, Double MGQ_Quintal, Double deck_Capacity_Liter, String district_code, String ps_code, String range_Code, String circle_Code, String photo_url) {
        // Where a parameter differs from its field only by case, a plain assignment reaches the
        // field. Where the names match exactly, as with licensee_id_no, "this." is required;
        // without it the parameter is assigned to itself and the field stays null.
        Latitude = latitude;
        Longitude = longitude;
        this.licensee_id_no = licensee_id_no;
        this.licensee_name = licensee_name;
        this.co_society_name = co_society_name;
        this.licensee_cat_desc = licensee_cat_desc;
        this.licensee_type_desc = licensee_type_desc;
        Trade_Id_No = trade_Id_No;
        Mobile_No = mobile_No;
        Email_ID = email_ID;
        this.pan_no = pan_no;
        this.liname = liname;
        this.liadd = liadd;
        this.ps_name = ps_name;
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
        // The MGQ_LPL and MGQ_Quintal parameters share their fields' exact names, which is why
        // these two upper-case fields need "this." while the others are assigned without it.
        this.MGQ_LPL = MGQ_LPL;
        this.MGQ_Quintal = MGQ_Quintal;
        Deck_Capacity_Liter = deck_Capacity_Liter;
        this.district_code = district_code;
        this.ps_code = ps_code;
        Range_Code = range_Code;
        Circle_Code = circle_Code;
        this.photo_url = photo_url;
    }

    public String getArea_Name() {
        return Area_Name;
    }

    public String getArea_desc() {
        return Area_desc;
    }

    public String getCircle_Code() {
        return Circle_Code;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public String getCo_society_name() {
        return co_society_name;
    }

    public Double getDeck_Capacity_Liter() {
        return Deck_Capacity_Liter;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getEmail_ID() {
        return Email_ID;
    }

    public String getLand_Details() {
        return Land_Details;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public String getLiadd() {
        return liadd;
    }

    public String getLicensee_cat_desc() {
        return licensee_cat_desc;
    }

    public Double getLicensee_fee() {
        return licensee_fee;
    }

    public String getLicensee_id_no() {
        return licensee_id_no;
    }

    public String getLicensee_name() {
        return licensee_name;
    }

    public String getLicensee_type_desc() {
        return licensee_type_desc;
    }

    public String getLiname() {
        return liname;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public Double getMGQ_LPL() {
        return MGQ_LPL;
    }

    public Double getMGQ_Quintal() {
        return MGQ_Quintal;
    }

    public Double getMgq_bl() {
        return mgq_bl;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public String getMouza_name() {
        return mouza_name;
    }

    public String getPan_no() {
        return pan_no;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getPin_code() {
        return pin_code;
    }

    public String getPs_code() {
        return ps_code;
    }

    public String getPs_name() {
        return ps_name;
    }

    public String getRange_Code() {
        return Range_Code;
    }

    public String getRange_Desc() {
        return Range_Desc;
    }

    public String getRoad_name() {
        return road_name;
    }

    public String getSite_Add() {
        return Site_Add;
    }

    public String getTrade_Id_No() {
        return Trade_Id_No;
    }

    public void setArea_Name(String area_Name) {
        Area_Name = area_Name;
    }

    public void setArea_desc(String area_desc) {
        Area_desc = area_desc;
    }

    public void setCircle_Code(String circle_Code) {
        Circle_Code = circle_Code;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public void setCo_society_name(String co_society_name) {
        this.co_society_name = co_society_name;
    }

    public void setDeck_Capacity_Liter(Double deck_Capacity_Liter) {
        Deck_Capacity_Liter = deck_Capacity_Liter;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setEmail_ID(String email_ID) {
        Email_ID = email_ID;
    }

    public void setLand_Details(String land_Details) {
        Land_Details = land_Details;
    }

    /**
     * Accepts any Double, including null and values outside the usual latitude range, and stores
     * it unchanged.
     */
    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public void setLiadd(String liadd) {
        this.liadd = liadd;
    }

    public void setLicensee_cat_desc(String licensee_cat_desc) {
        this.licensee_cat_desc = licensee_cat_desc;
    }

    public void setLicensee_fee(Double licensee_fee) {
        this.licensee_fee = licensee_fee;
    }

    public void setLicensee_id_no(String licensee_id_no) {
        this.licensee_id_no = licensee_id_no;
    }

    public void setLicensee_name(String licensee_name) {
        this.licensee_name = licensee_name;
    }

    public void setLicensee_type_desc(String licensee_type_desc) {
        this.licensee_type_desc = licensee_type_desc;
    }

    public void setLiname(String liname) {
        this.liname = liname;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    /**
     * The parameter has the field's exact name, so "this." is what makes this a write to the
     * field.
     */
    public void setMGQ_LPL(Double MGQ_LPL) {
        this.MGQ_LPL = MGQ_LPL;
    }

    public void setMGQ_Quintal(Double MGQ_Quintal) {
        this.MGQ_Quintal = MGQ_Quintal;
    }

    public void setMgq_bl(Double mgq_bl) {
        this.mgq_bl = mgq_bl;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    public void setMouza_name(String mouza_name) {
        this.mouza_name = mouza_name;
    }

    public void setPan_no(String pan_no) {
        this.pan_no = pan_no;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setPin_code(String pin_code) {
        this.pin_code = pin_code;
    }

    public void setPs_code(String ps_code) {
        this.ps_code = ps_code;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public void setRange_Code(String range_Code) {
        Range_Code = range_Code;
    }

    public void setRange_Desc(String range_Desc) {
        Range_Desc = range_Desc;
    }

    public void setRoad_name(String road_name) {
        this.road_name = road_name;
    }

    public void setSite_Add(String site_Add) {
        Site_Add = site_Add;
    }

    public void setTrade_Id_No(String trade_Id_No) {
        Trade_Id_No = trade_Id_No;
    }
}
