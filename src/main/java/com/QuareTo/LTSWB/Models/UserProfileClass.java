/*
 * Holds a user's full profile as fifteen private String fields that Gson fills from, or writes to,
 * the JSON key named in each @SerializedName. They are reachable only through getters and setters
 * that read or assign them with no checks. All nine keys of RoleBasedLoginClass appear here too,
 * so one JSON object can fill either type; this one adds EmailId, the current address, coordinates
 * and URL, and MPin. A key missing from the JSON leaves its field null.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileClass {

    @SerializedName("DistCode")
    @Expose
    private String distCode;

    @SerializedName("UserTypeCode")
    @Expose
    private String userTypeCode;

    @SerializedName("UserAccessCode")
    @Expose
    private String userAccessCode;

    @SerializedName("User_Type_Rank")
    @Expose
    private String userTypeRank;

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("UserMobileNo")
    @Expose
    private String userMobileNo;

    @SerializedName("UserName")
    @Expose
    private String userName;

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    @SerializedName("UserTitle")
    @Expose
    private String userTitle;

    @SerializedName("UserTypeDesc")
    @Expose
    private String userTypeDesc;

    @SerializedName("UserCurrentAddress")
    @Expose
    private String userCurrentAddress;

    /**
     * The coordinates stay text and must be parsed, for example with Double.parseDouble, before
     * any arithmetic; that call throws NumberFormatException on a non-numeric value.
     */
    @SerializedName("UserCurrentLat")
    @Expose
    private String userCurrentLat;

    @SerializedName("UserCurrentLongi")
    @Expose
    private String userCurrentLongi;

    @SerializedName("UserCurrentUrl")
    @Expose
    private String userCurrentUrl;

    @SerializedName("MPin")
    @Expose
    private String MPin;

    /**
     * Gson calls this no-argument constructor, if present, before it assigns fields from the JSON.
     */
    public UserProfileClass() {
    }

    /**
     * The fifteen String parameters follow the field order. Because all share one type, a
     * misplaced argument compiles and lands in the wrong field; passing userName second, for
     * instance, stores it as userTypeCode.
     */
    public UserProfileClass(String distCode, String userTypeCode, String userAccessCode, String userTypeRank, String userId, String userMobileNo, String userName, String emailId, String userTitle, String userTypeDesc, String userCurrentAddress, String userCurrentLat, String userCurrentLongi, String userCurrentUrl, String MPin) {
        this.distCode = distCode;
        this.userTypeCode = userTypeCode;
        this.userAccessCode = userAccessCode;
        this.userTypeRank = userTypeRank;
        this.userId = userId;
        this.userMobileNo = userMobileNo;
        this.userName = userName;
        this.emailId = emailId;
        this.userTitle = userTitle;
        this.userTypeDesc = userTypeDesc;
        this.userCurrentAddress = userCurrentAddress;
        this.userCurrentLat = userCurrentLat;
        this.userCurrentLongi = userCurrentLongi;
        this.userCurrentUrl = userCurrentUrl;
        this.MPin = MPin;
    }

    /**
     * The accessors are listed alphabetically rather than in field order, and each one only reads
     * or assigns its field.
     */
    public String getDistCode() {
        return distCode;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMPin() {
        return MPin;
    }

    public String getUserAccessCode() {
        return userAccessCode;
    }

    public String getUserCurrentAddress() {
        return userCurrentAddress;
    }

    public String getUserCurrentLat() {
        return userCurrentLat;
    }

    public String getUserCurrentLongi() {
        return userCurrentLongi;
    }

    public String getUserCurrentUrl() {
        return userCurrentUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public String getUserTypeDesc() {
        return userTypeDesc;
    }

    public String getUserTypeRank() {
        return userTypeRank;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMPin(String MPin) {
        this.MPin = MPin;
    }

    public void setUserAccessCode(String userAccessCode) {
        this.userAccessCode = userAccessCode;
    }

    public void setUserCurrentAddress(String userCurrentAddress) {
        this.userCurrentAddress = userCurrentAddress;
    }

    public void setUserCurrentLat(String userCurrentLat) {
        this.userCurrentLat = userCurrentLat;
    }

    public void setUserCurrentLongi(String userCurrentLongi) {
        this.userCurrentLongi = userCurrentLongi;
    }

    public void setUserCurrentUrl(String userCurrentUrl) {
        this.userCurrentUrl = userCurrentUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public void setUserTypeDesc(String userTypeDesc) {
        this.userTypeDesc = userTypeDesc;
    }

    public void setUserTypeRank(String userTypeRank) {
        this.userTypeRank = userTypeRank;
    }
}
