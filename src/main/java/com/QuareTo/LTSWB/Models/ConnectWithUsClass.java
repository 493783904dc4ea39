/*
 * Holds eleven String values from one JSON object. Each field is bound to its key by
 * @SerializedName and marked @Expose, so it is kept even by a Gson instance set to skip fields
 * without that mark. Instances come either from Gson through the empty constructor or from the
 * eleven-argument constructor. The getters and setters only read and write the fields, with no
 * checks and no conversion.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectWithUsClass {

    /**
     * Phone_No is kept as a String, so formatting such as leading zeros or a plus sign survives
     * exactly as received.
     */
    @SerializedName("Phone_No")
    @Expose
    private String phoneNo;
    @SerializedName("Email_Id")
    @Expose
    private String emailId;
    @SerializedName("Project_Name")
    @Expose
    private String projectName;
    @SerializedName("Header1")
    @Expose
    private String header1;
    @SerializedName("Header2")
    @Expose
    private String header2;
    @SerializedName("Header3")
    @Expose
    private String header3;
    @SerializedName("State_Desc")
    @Expose
    private String stateDesc;
    @SerializedName("State_Address")
    @Expose
    private String stateAddress;
    @SerializedName("State_Code")
    @Expose
    private String stateCode;
    /**
     * Site_Excise_Dist_Same and Login_Type are plain Strings here; nothing converts them, so any
     * meaning they carry is left to the code that reads them.
     */
    @SerializedName("Site_Excise_Dist_Same")
    @Expose
    private String siteExciseDistSame;
    @SerializedName("Login_Type")
    @Expose
    private String loginType;

    /**
     * The parameter order must match the field list: phone, email, project name, the three
     * headers, state description, address and code, then the Site_Excise_Dist_Same and Login_Type
     * values. All eleven are Strings, so a swapped pair compiles silently.
     */
    public ConnectWithUsClass(String phoneNo,String emailId, String projectName, String header1,
          String header2,String header3,String stateDesc,String stateAddress,String stateCode,String siteExciseDistSame,String loginType){

        this.phoneNo=phoneNo;
        this.emailId=emailId;
        this.projectName=projectName;
        this.header1=header1;
        this.header2=header2;
        this.header3=header3;
        this.stateDesc=stateDesc;
        this.stateAddress=stateAddress;
        this.stateCode=stateCode;
        this.siteExciseDistSame=siteExciseDistSame;
        this.loginType=loginType;
    }

    /**
     * The empty constructor leaves every field null, and a key missing from the JSON keeps its
     * field null.
     */
    public ConnectWithUsClass(){

    }

    public String getEmailId() {
        return emailId;
    }

    public String getHeader1() {
        return header1;
    }

    public String getHeader2() {
        return header2;
    }

    public String getHeader3() {
        return header3;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getSiteExciseDistSame() {
        return siteExciseDistSame;
    }

    public String getStateAddress() {
        return stateAddress;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setHeader1(String header1) {
        this.header1 = header1;
    }

    public void setHeader2(String header2) {
        this.header2 = header2;
    }

    public void setHeader3(String header3) {
        this.header3 = header3;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSiteExciseDistSame(String siteExciseDistSame) {
        this.siteExciseDistSame = siteExciseDistSame;
    }

    public void setStateAddress(String stateAddress) {
        this.stateAddress = stateAddress;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
