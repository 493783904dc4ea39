/*
 * Carries one licensee record, mapped to and from JSON by Gson: codes, contact and address
 * strings, latitude and longitude, and several numeric amounts in one object. Each field is bound
 * only to the key in its @SerializedName annotation, and that key is also written back out on
 * serialization. Keys mix styles, such as district_code beside Range_Code and Functioning_Status.
 * Gson matches keys case-sensitively, so each annotation must copy the JSON spelling exactly. No
 * value is validated or converted; getters and setters pass values through unchanged.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class LicenseeDetailsWithLocationClass {

    /**
     * Codes are kept as String, so leading zeros in a quoted JSON value survive. A bare JSON
     * number in one of these keys is still accepted, because Gson's string reading returns the
     * number's text.
     */
    @SerializedName("district_code")
    private String district_code;

    @SerializedName("licensee_cat_code")
    private String licensee_cat_code;

    /**
     * Unlike the keys around it, this key starts with a capital letter. A body that sends
     * range_code instead leaves this field null.
     */
    @SerializedName("Range_Code")
    private String Range_Code;

    /**
     * licensee_id_no is a String here and in LicenseeNameIdClass, so ids from both are compared
     * with equals rather than numerically.
     */
    @SerializedName("licensee_id_no")
    private String licensee_id_no;

    /**
     * Latitude and longitude are boxed Double, so a missing key or a JSON null stays null. Code
     * that unboxes them into double must check for null first or it throws NullPointerException.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("Functioning_Status")
    private String Functioning_Status;

    @SerializedName("License_Nature")
    private String License_Nature;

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
     * liname and liadd are separate keys from licensee_name and Site_Add and are filled
     * independently. Nothing here copies one into another.
     */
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

    @SerializedName("pin_code")
    private String pin_code;

    @SerializedName("district_name")
    private String district_name;

    /**
     * The five amounts from licensee_fee to Deck_Capacity_Liter are boxed Double for the same null
     * reason as the coordinates. Gson also parses a quoted numeric string into a Double, while a
     * non-numeric string makes parsing fail with an exception.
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
     * Gson can create the object through this constructor and then assigns fields by reflection.
     * Setters are not called while parsing, so any logic later added to a setter will not run for
     * parsed data.
     */
    public LicenseeDetailsWithLocationClass() {
    }

    /**
     * Arguments are positional: 27 of the 34 are String and 7 are Double. Two swapped arguments of
     * the same type still compile and silently land in the wrong fields, so call sites must follow
     * exactly this parameter order.
     */
    public LicenseeDetailsWithLocationClass(String district_code, String licensee_cat_code, String range_Code, String licensee_id_no, Double latitude, Double longitude, String functioning_Status, String license_Nature, String licensee_name, String co_society_name, String licensee_cat_desc, String licensee_type_desc, String trade_Id_No, String mobile_No, String email_ID, String pan_no, String liname, String liadd, String ps_name, String range_Desc, String circle_desc, String area_desc, String area_Name, String mouza_name, String road_name, String land_Details, String site_Add, String pin_code, String district_name, Double licensee_fee, Double mgq_bl, Double MGQ_LPL, Double MGQ_Quintal, Double deck_Capacity_Liter) {
        this.district_code = district_code;
        this.licensee_cat_code = licensee_cat_code;
        // The parameter starts lower-case (range_Code) while the field starts upper-case
        // (Range_Code). The this. prefix keeps the assignment aimed at the field even if the
        // parameter is renamed to match it.
        this.Range_Code = range_Code;
        this.licensee_id_no = licensee_id_no;
        this.latitude = latitude;
        this.longitude = longitude;
        this.Functioning_Status = functioning_Status;
        this.License_Nature = license_Nature;
        this.licensee_name = licensee_name;
        this.co_society_name = co_society_name;
        this.licensee_cat_desc = licensee_cat_desc;
        this.licensee_type_desc = licensee_type_desc;
        this.Trade_Id_No = trade_Id_No;
        this.Mobile_No = mobile_No;
        this.Email_ID = email_ID;
        this.pan_no = pan_no;
        this.liname = liname;
        this.liadd = liadd;
        this.ps_name = ps_name;
        this.Range_Desc = range_Desc;
        this.circle_desc = circle_desc;
        this.Area_desc = area_desc;
        this.Area_Name = area_Name;
        this.mouza_name = mouza_name;
        this.road_name = road_name;
        this.Land_Details = land_Details;
        this.Site_Add = site_Add;
        this.pin_code = pin_code;
        this.district_name = district_name;
        this.licensee_fee = licensee_fee;
        this.mgq_bl = mgq_bl;
        // The parameters MGQ_LPL and MGQ_Quintal have exactly the field names, so only this.
        // separates field from parameter. Without it the parameter would be assigned to itself and
        // the field would stay null.
        this.MGQ_LPL = MGQ_LPL;
        this.MGQ_Quintal = MGQ_Quintal;
        this.Deck_Capacity_Liter = deck_Capacity_Liter;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getLicensee_cat_code() {
        return licensee_cat_code;
    }

    public void setLicensee_cat_code(String licensee_cat_code) {
        this.licensee_cat_code = licensee_cat_code;
    }

    public String getRange_Code() {
        return Range_Code;
    }

    public void setRange_Code(String range_Code) {
        this.Range_Code = range_Code;
    }

    public String getLicensee_id_no() {
        return licensee_id_no;
    }

    public void setLicensee_id_no(String licensee_id_no) {
        this.licensee_id_no = licensee_id_no;
    }

    /**
     * Returns the stored boxed value, which is null when the JSON had no latitude or had null
     * there.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * Same null rule as getLatitude; check before unboxing.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getFunctioning_Status() {
        return Functioning_Status;
    }

    public void setFunctioning_Status(String functioning_Status) {
        this.Functioning_Status = functioning_Status;
    }

    public String getLicense_Nature() {
        return License_Nature;
    }

    public void setLicense_Nature(String license_Nature) {
        this.License_Nature = license_Nature;
    }

    public String getLicensee_name() {
        return licensee_name;
    }

    public void setLicensee_name(String licensee_name) {
        this.licensee_name = licensee_name;
    }

    public String getCo_society_name() {
        return co_society_name;
    }

    public void setCo_society_name(String co_society_name) {
        this.co_society_name = co_society_name;
    }

    public String getLicensee_cat_desc() {
        return licensee_cat_desc;
    }

    public void setLicensee_cat_desc(String licensee_cat_desc) {
        this.licensee_cat_desc = licensee_cat_desc;
    }

    public String getLicensee_type_desc() {
        return licensee_type_desc;
    }

    public void setLicensee_type_desc(String licensee_type_desc) {
        this.licensee_type_desc = licensee_type_desc;
    }

    public String getTrade_Id_No() {
        return Trade_Id_No;
    }

    public void setTrade_Id_No(String trade_Id_No) {
        this.Trade_Id_No = trade_Id_No;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public void setMobile_No(String mobile_No) {
        this.Mobile_No = mobile_No;
    }

    public String getEmail_ID() {
        return Email_ID;
    }

    public void setEmail_ID(String email_ID) {
        this.Email_ID = email_ID;
    }

    public String getPan_no() {
        return pan_no;
    }

    public void setPan_no(String pan_no) {
        this.pan_no = pan_no;
    }

    public String getLiname() {
        return liname;
    }

    public void setLiname(String liname) {
        this.liname = liname;
    }

    public String getLiadd() {
        return liadd;
    }

    public void setLiadd(String liadd) {
        this.liadd = liadd;
    }

    public String getPs_name() {
        return ps_name;
    }

    public void setPs_name(String ps_name) {
        this.ps_name = ps_name;
    }

    public String getRange_Desc() {
        return Range_Desc;
    }

    public void setRange_Desc(String range_Desc) {
        this.Range_Desc = range_Desc;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public String getArea_desc() {
        return Area_desc;
    }

    public void setArea_desc(String area_desc) {
        this.Area_desc = area_desc;
    }

    public String getArea_Name() {
        return Area_Name;
    }

    public void setArea_Name(String area_Name) {
        this.Area_Name = area_Name;
    }

    public String getMouza_name() {
        return mouza_name;
    }

    public void setMouza_name(String mouza_name) {
        this.mouza_name = mouza_name;
    }

    public String getRoad_name() {
        return road_name;
    }

    public void setRoad_name(String road_name) {
        this.road_name = road_name;
    }

    public String getLand_Details() {
        return Land_Details;
    }

    public void setLand_Details(String land_Details) {
        this.Land_Details = land_Details;
    }

    public String getSite_Add() {
        return Site_Add;
    }

    public void setSite_Add(String site_Add) {
        this.Site_Add = site_Add;
    }

    public String getPin_code() {
        return pin_code;
    }

    public void setPin_code(String pin_code) {
        this.pin_code = pin_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    /**
     * May return null for the same reason as the coordinates, so arithmetic on the result needs a
     * null check first.
     */
    public Double getLicensee_fee() {
        return licensee_fee;
    }

    /**
     * Accepts null, which clears the amount. No sign or range check is made.
     */
    public void setLicensee_fee(Double licensee_fee) {
        this.licensee_fee = licensee_fee;
    }

    public Double getMgq_bl() {
        return mgq_bl;
    }

    public void setMgq_bl(Double mgq_bl) {
        this.mgq_bl = mgq_bl;
    }

    public Double getMGQ_LPL() {
        return MGQ_LPL;
    }

    public void setMGQ_LPL(Double MGQ_LPL) {
        this.MGQ_LPL = MGQ_LPL;
    }

    public Double getMGQ_Quintal() {
        return MGQ_Quintal;
    }

    public void setMGQ_Quintal(Double MGQ_Quintal) {
        this.MGQ_Quintal = MGQ_Quintal;
    }

    /**
     * Last of the boxed amounts; like the others it may be null when the key was absent.
     */
    public Double getDeck_Capacity_Liter() {
        return Deck_Capacity_Liter;
    }

    public void setDeck_Capacity_Liter(Double deck_Capacity_Liter) {
        this.Deck_Capacity_Liter = deck_Capacity_Liter;
    }
}
