/*
 * Holds one user's role-based login record as nine String fields that Gson fills from, or writes
 * to, the JSON key named in each @SerializedName, such as "User_Type_Rank" into userTypeRank. The
 * fields are public, so callers can assign them directly as well as through the setters. No value
 * is checked, parsed or defaulted, and a key missing from the JSON leaves its field null.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoleBasedLoginClass {

    @SerializedName("DistCode")
    @Expose
    public String distCode;

    @SerializedName("UserTypeCode")
    @Expose
    public String userTypeCode;

    @SerializedName("UserAccessCode")
    @Expose
    public String userAccessCode;

    /**
     * The rank stays text, so any numeric ordering needs parsing first; compared as Strings, "10"
     * sorts before "9".
     */
    @SerializedName("User_Type_Rank")
    @Expose
    public String userTypeRank;

    @SerializedName("UserId")
    @Expose
    public String userId;

    @SerializedName("UserMobileNo")
    @Expose
    public String userMobileNo;

    @SerializedName("UserName")
    @Expose
    public String userName;


    @SerializedName("UserTitle")
    @Expose
    public String userTitle;

    @SerializedName("UserTypeDesc")
    @Expose
    public String userTypeDesc;


    /**
     * Gson calls this no-argument constructor, if present, before it assigns fields from the JSON.
     */
    public RoleBasedLoginClass() {
    }

    /**
     * All nine parameters are Strings, so arguments given in the wrong order still compile; the
     * order follows the field declarations above.
     */
    public RoleBasedLoginClass(String distCode, String userTypeCode, String userAccessCode, String userTypeRank, String userId, String userMobileNo, String userName, String userTitle, String userTypeDesc) {
        this.distCode = distCode;
        this.userTypeCode = userTypeCode;
        this.userAccessCode = userAccessCode;
        this.userTypeRank = userTypeRank;
        this.userId = userId;
        this.userMobileNo = userMobileNo;
        this.userName = userName;
        this.userTitle = userTitle;
        this.userTypeDesc = userTypeDesc;
    }

    public String getDistCode() {
        return distCode;
    }

    public String getUserAccessCode() {
        return userAccessCode;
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

    public void setUserAccessCode(String userAccessCode) {
        this.userAccessCode = userAccessCode;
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
