/*
 * Groups six private Strings (user id, mobile number, URL, current address, User_Current_Lati and
 * User_Current_Longi) that Gson maps by their @SerializedName keys. The keys differ from
 * UserProfileClass's for the same kind of data, such as "User_Current_Lati" here against
 * "UserCurrentLat" there. Copying between the two types therefore goes field by field through the
 * accessors. Without @Expose, a Gson limited to exposed fields drops every field.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class UserProfileDataUpdateClass {

    @SerializedName("User_Id")
    private String User_Id;

    @SerializedName("User_Mobile_No")
    private  String User_Mobile_No;

    @SerializedName("User_Url")
    private String User_Url;

    @SerializedName("User_Current_Address")
    private String User_Current_Address;

    @SerializedName("User_Current_Lati")
    private String User_Current_Lati;

    @SerializedName("User_Current_Longi")
    private String User_Current_Longi;

    public UserProfileDataUpdateClass() {
    }

    /**
     * The parameter order is id, mobile number, URL, address, Lati, Longi; all are Strings, so
     * swapped arguments compile.
     */
    public UserProfileDataUpdateClass(String User_Id, String User_Mobile_No, String User_Url, String User_Current_Address, String User_Current_Lati, String User_Current_Longi) {
        this.User_Id = User_Id;
        this.User_Mobile_No = User_Mobile_No;
        this.User_Url = User_Url;
        this.User_Current_Address = User_Current_Address;
        this.User_Current_Lati = User_Current_Lati;
        this.User_Current_Longi = User_Current_Longi;
    }

    public String getUser_Current_Address() {
        return User_Current_Address;
    }

    public String getUser_Current_Lati() {
        return User_Current_Lati;
    }

    public String getUser_Current_Longi() {
        return User_Current_Longi;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public String getUser_Mobile_No() {
        return User_Mobile_No;
    }

    public String getUser_Url() {
        return User_Url;
    }

    /**
     * The parameter starts lower-case and the field upper-case, so the bare assignment reaches the
     * field without this. If the parameter were renamed to match the field, it would assign to
     * itself and leave the field unchanged.
     */
    public void setUser_Current_Address(String user_Current_Address) {
        User_Current_Address = user_Current_Address;
    }

    public void setUser_Current_Lati(String user_Current_Lati) {
        User_Current_Lati = user_Current_Lati;
    }

    public void setUser_Current_Longi(String user_Current_Longi) {
        User_Current_Longi = user_Current_Longi;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public void setUser_Mobile_No(String user_Mobile_No) {
        User_Mobile_No = user_Mobile_No;
    }

    public void setUser_Url(String user_Url) {
        User_Url = user_Url;
    }
}
