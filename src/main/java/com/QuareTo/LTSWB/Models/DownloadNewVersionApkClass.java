/*
 * Bundles a user id, a version and a date as three Strings, which Gson maps to the keys User_Id,
 * Downloaded_Apk_Version and Downloaded_Date; nothing is parsed or validated.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class DownloadNewVersionApkClass {
    @SerializedName("User_Id")
    private String User_Id;

    /**
     * Kept as text, so String.compareTo orders "1.10" before "1.9". Ordering versions correctly
     * needs their parts parsed as numbers.
     */
    @SerializedName("Downloaded_Apk_Version")
    private String Downloaded_Apk_Version;

    /**
     * Stored in whatever format the caller or the JSON supplies.
     */
    @SerializedName("Downloaded_Date")
    private String Downloaded_Date;

    public DownloadNewVersionApkClass() {
    }

    public DownloadNewVersionApkClass(String user_Id, String downloaded_Apk_Version, String downloaded_Date) {
        User_Id = user_Id;
        Downloaded_Apk_Version = downloaded_Apk_Version;
        Downloaded_Date = downloaded_Date;
    }

    public String getDownloaded_Apk_Version() {
        return Downloaded_Apk_Version;
    }

    public String getDownloaded_Date() {
        return Downloaded_Date;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public void setDownloaded_Apk_Version(String downloaded_Apk_Version) {
        Downloaded_Apk_Version = downloaded_Apk_Version;
    }

    public void setDownloaded_Date(String downloaded_Date) {
        Downloaded_Date = downloaded_Date;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }
}
