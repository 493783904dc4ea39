/*
 * Carries four values keyed apk_id, apk_version, apk_share_url and delete_status. They are filled
 * by Gson through the @SerializedName keys, or directly through the four-argument constructor or
 * the setters.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class ApkDownloadUrlClass {

    /**
     * This is an Integer rather than an int, so a missing or null apk_id stays null instead of
     * becoming 0; unboxing it while it is null throws a NullPointerException.
     */
    @SerializedName("apk_id")
    private Integer apk_id;

    @SerializedName("apk_version")
    private String apk_version;

    @SerializedName("apk_share_url")
    private String apk_share_url;

    @SerializedName("delete_status")
    private String delete_status;

    public ApkDownloadUrlClass(Integer apk_id,String apk_version,String apk_share_url,String delete_status){
            this.apk_id=apk_id;
            this.apk_version=apk_version;
            this.apk_share_url=apk_share_url;
            this.delete_status=delete_status;
    }

    /**
     * The empty constructor leaves every field null.
     */
    public  ApkDownloadUrlClass(){

    }


    public Integer getApk_id() {
        return apk_id;
    }

    public String getApk_share_url() {
        return apk_share_url;
    }

    public String getApk_version() {
        return apk_version;
    }

    public String getDelete_status() {
        return delete_status;
    }

    public void setApk_id(Integer apk_id) {
        this.apk_id = apk_id;
    }

    public void setApk_share_url(String apk_share_url) {
        this.apk_share_url = apk_share_url;
    }

    public void setApk_version(String apk_version) {
        this.apk_version = apk_version;
    }

    public void setDelete_status(String delete_status) {
        this.delete_status = delete_status;
    }
}
