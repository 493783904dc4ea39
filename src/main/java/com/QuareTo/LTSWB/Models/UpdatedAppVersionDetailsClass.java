/*
 * Holds the details of one app version as five private Strings that Gson fills from JSON, each
 * under its @SerializedName key, and exposes them through plain getters and setters. No field is
 * parsed or checked, so a missing key leaves its getter returning null.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatedAppVersionDetailsClass {

    /**
     * Kept as text, so String.compareTo would rank "10" below "9"; a numeric comparison needs
     * parsing first.
     */
    @SerializedName("Launch_Apk_Version")
    @Expose
    private String launchApkVersion;

    @SerializedName("Launch_Date")
    @Expose
    private String launchDate;

    @SerializedName("Launch_Apk_Url")
    @Expose
    private String launchApkUrl;

    @SerializedName("Download_Status")
    @Expose
    private String downloadStatus;

    /**
     * This key is lower-case while the others are capitalised, and Gson matches keys exactly, so
     * the JSON must send "delete_status" as written.
     */
    @SerializedName("delete_status")
    @Expose
    private String deleteStatus;

    public UpdatedAppVersionDetailsClass() {

    }

    public UpdatedAppVersionDetailsClass(String launchApkVersion, String launchDate, String launchApkUrl, String downloadStatus, String deleteStatus) {
        this.launchApkVersion = launchApkVersion;
        this.launchDate = launchDate;
        this.launchApkUrl = launchApkUrl;
        this.downloadStatus = downloadStatus;
        this.deleteStatus = deleteStatus;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public String getLaunchApkUrl() {
        return launchApkUrl;
    }

    public String getLaunchApkVersion() {
        return launchApkVersion;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setLaunchApkUrl(String launchApkUrl) {
        this.launchApkUrl = launchApkUrl;
    }

    public void setLaunchApkVersion(String launchApkVersion) {
        this.launchApkVersion = launchApkVersion;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }
}
