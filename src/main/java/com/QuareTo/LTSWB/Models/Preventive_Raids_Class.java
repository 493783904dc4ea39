/*
 * Represents one raid entry read from JSON by Gson: subject, description, image URL and an image
 * carried as a string, plus a local expanded flag. The flag has no @SerializedName, so Gson uses
 * its field name, expanded, and leaves it false when the key is absent.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Preventive_Raids_Class {

    /**
     * Raid_Id and Img_Url have no getters or setters. Raid_Id is set only when Gson fills the
     * object.
     */
    @SerializedName("Raid_Id")
    private String Raid_Id;

    @SerializedName("Raid_Subject")
    private String Raid_Subject;

    @SerializedName("Raid_Desc")
    private String Raid_Desc;

    @SerializedName("Img_Url")
    private String Img_Url;

    @SerializedName("imageByteCode")
    private String imageByteCode;

    private boolean expanded;



    public Preventive_Raids_Class() {
    }

    /**
     * Raid_Id is not a parameter, so it stays null for objects built this way.
     */
    public Preventive_Raids_Class(String raid_Subject, String raid_Desc, String img_Url, String imageByteCode) {
        Raid_Subject = raid_Subject;
        Raid_Desc = raid_Desc;
        Img_Url = img_Url;
        this.imageByteCode = imageByteCode;
    }

    /**
     * Only the flag is set here; every string field stays null.
     */
    public Preventive_Raids_Class(boolean isExpanded) {
        this.expanded = isExpanded;
    }

    public String getImageByteCode() {
        return imageByteCode;
    }

    public String getRaid_Desc() {
        return Raid_Desc;
    }

    public String getRaid_Subject() {
        return Raid_Subject;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setImageByteCode(String imageByteCode) {
        this.imageByteCode = imageByteCode;
    }

    public void setRaid_Desc(String raid_Desc) {
        Raid_Desc = raid_Desc;
    }

    public void setRaid_Subject(String raid_Subject) {
        Raid_Subject = raid_Subject;
    }
}
