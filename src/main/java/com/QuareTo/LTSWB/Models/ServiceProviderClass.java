/*
 * Maps the JSON keys "SP_ID", "SP_User_Id" and "SP_User_Name" onto private fields through Gson. No
 * field carries @Expose, so a Gson built to keep only exposed fields would skip all three.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class ServiceProviderClass {

    /**
     * Integer rather than int, so a missing key leaves null instead of 0, and unboxing it needs a
     * null check.
     */
    @SerializedName("SP_ID")
    private Integer SP_ID;

    @SerializedName("SP_User_Id")
    private String SP_User_Id;

    @SerializedName("SP_User_Name")
    private String SP_User_Name;

    public ServiceProviderClass() {
    }

    public ServiceProviderClass(Integer SP_ID, String SP_User_Id, String SP_User_Name) {
        this.SP_ID = SP_ID;
        this.SP_User_Id = SP_User_Id;
        this.SP_User_Name = SP_User_Name;
    }

    public Integer getSP_ID() {
        return SP_ID;
    }

    public String getSP_User_Id() {
        return SP_User_Id;
    }

    public String getSP_User_Name() {
        return SP_User_Name;
    }

    public void setSP_ID(Integer SP_ID) {
        this.SP_ID = SP_ID;
    }

    public void setSP_User_Id(String SP_User_Id) {
        this.SP_User_Id = SP_User_Id;
    }

    public void setSP_User_Name(String SP_User_Name) {
        this.SP_User_Name = SP_User_Name;
    }
}
