/*
 * Holds one person record read from JSON with Gson. The two ages are Integer fields and everything
 * else is a String, including the date of birth and the three photo values. Gson builds the object
 * through the no-argument constructor and fills its fields by reflection under the @SerializedName
 * keys. For the camelCase fields those keys differ from the Java names, so finding a field by its
 * JSON key requires reading the annotations. The accessors do no parsing, so each value comes back
 * exactly as the JSON carried it, or null if it was absent.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class ExciseOffenderClass {
    @SerializedName("Offender_ID")
    private String Offender_ID;

    /**
     * Integer rather than int, so a missing key leaves null. A fractional number such as 34.5
     * cannot fill an Integer field, and Gson's fromJson then throws a JsonSyntaxException.
     */
    @SerializedName("Approx_Age")
    private Integer approxAge;

    @SerializedName("Offender_Name")
    private String Offender_Name;

    @SerializedName("NickName")
    private String NickName;

    /**
     * DOB is plain text, and Age is read separately from its own key. The class never derives one
     * from the other, so they can disagree, for example a DOB implying 40 next to an Age of 38.
     */
    @SerializedName("DOB")
    private String DOB;

    @SerializedName("Age")
    private Integer Age;

    @SerializedName("Father_Name")
    private String Father_Name;

    @SerializedName("Full_Addr")
    private String Full_Addr;

    @SerializedName("Phy_Desc")
    private String Phy_Desc;

    @SerializedName("Crime_Type_Desc")
    private String crimeTypeDesc;

    /**
     * This key spells "type" with a lowercase t, while the description key above uses "Type". Gson
     * matches case-sensitively, so each must stay exactly as written.
     */
    @SerializedName("Crime_type_Zone")
    private String crimeTypeZone;

    @SerializedName("ps_name")
    private String psName;

    @SerializedName("Crime_Record")
    private String crimeRecord;

    /**
     * The three photo fields come from the distinct keys Photo_F, Photo_L and Photo_R, and each is
     * stored as the String received, with no processing.
     */
    @SerializedName("Photo_F")
    private String photoF;

    @SerializedName("Photo_L")
    private String photoL;

    @SerializedName("Photo_R")
    private String photoR;

    public ExciseOffenderClass() {
    }

    /**
     * Several adjacent parameters share a type: Strings for most, Integer for both ages. If
     * approxAge and age are swapped in a call, it still compiles and stores each value under the
     * other's key.
     */
    public ExciseOffenderClass(String offender_ID, Integer approxAge, String offender_Name, String nickName, String DOB, Integer age, String father_Name, String full_Addr, String phy_Desc, String crimeTypeDesc, String crimeTypeZone, String psName, String crimeRecord, String photoF, String photoL, String photoR) {
        Offender_ID = offender_ID;
        this.approxAge = approxAge;
        Offender_Name = offender_Name;
        NickName = nickName;
        this.DOB = DOB;
        Age = age;
        Father_Name = father_Name;
        Full_Addr = full_Addr;
        Phy_Desc = phy_Desc;
        this.crimeTypeDesc = crimeTypeDesc;
        this.crimeTypeZone = crimeTypeZone;
        this.psName = psName;
        this.crimeRecord = crimeRecord;
        this.photoF = photoF;
        this.photoL = photoL;
        this.photoR = photoR;
    }

    public Integer getAge() {
        return Age;
    }

    public Integer getApproxAge() {
        return approxAge;
    }

    public String getCrimeRecord() {
        return crimeRecord;
    }

    public String getCrimeTypeDesc() {
        return crimeTypeDesc;
    }

    public String getCrimeTypeZone() {
        return crimeTypeZone;
    }

    public String getDOB() {
        return DOB;
    }

    public String getFather_Name() {
        return Father_Name;
    }

    public String getFull_Addr() {
        return Full_Addr;
    }

    public String getNickName() {
        return NickName;
    }

    public String getOffender_ID() {
        return Offender_ID;
    }

    public String getOffender_Name() {
        return Offender_Name;
    }

    public String getPhotoF() {
        return photoF;
    }

    public String getPhotoL() {
        return photoL;
    }

    public String getPhotoR() {
        return photoR;
    }

    public String getPhy_Desc() {
        return Phy_Desc;
    }

    public String getPsName() {
        return psName;
    }

    public void setAge(Integer age) {
        Age = age;
    }

    public void setApproxAge(Integer approxAge) {
        this.approxAge = approxAge;
    }

    public void setCrimeRecord(String crimeRecord) {
        this.crimeRecord = crimeRecord;
    }

    public void setCrimeTypeDesc(String crimeTypeDesc) {
        this.crimeTypeDesc = crimeTypeDesc;
    }

    public void setCrimeTypeZone(String crimeTypeZone) {
        this.crimeTypeZone = crimeTypeZone;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setFather_Name(String father_Name) {
        Father_Name = father_Name;
    }

    public void setFull_Addr(String full_Addr) {
        Full_Addr = full_Addr;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setOffender_ID(String offender_ID) {
        Offender_ID = offender_ID;
    }

    public void setOffender_Name(String offender_Name) {
        Offender_Name = offender_Name;
    }

    public void setPhotoF(String photoF) {
        this.photoF = photoF;
    }

    public void setPhotoL(String photoL) {
        this.photoL = photoL;
    }

    public void setPhotoR(String photoR) {
        this.photoR = photoR;
    }

    public void setPhy_Desc(String phy_Desc) {
        Phy_Desc = phy_Desc;
    }

    public void setPsName(String psName) {
        this.psName = psName;
    }
}
