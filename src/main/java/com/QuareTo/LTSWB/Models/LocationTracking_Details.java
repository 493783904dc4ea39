/*
 * Carries one location-tracking record for a licence: coordinates, a photo URL, the uploader, the
 * upload date and an enable status. Gson maps it to and from JSON using the snake_case keys in
 * @SerializedName, and the accessors only read and write the fields.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class LocationTracking_Details {
    @SerializedName("license_id")
    private String license_id;


    /**
     * The coordinates are boxed Double, so an absent key leaves null, and unboxing without a check
     * throws NullPointerException.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("photo_url")
    private String photo_url;


    @SerializedName("uploaded_by")
    private String uploaded_by;

    /**
     * The date is kept as text in whatever format the JSON carries; nothing here parses or
     * validates it.
     */
    @SerializedName("uploaded_date")
    private String uploaded_date;

    /**
     * enable_status is a String, so callers compare text values rather than a boolean.
     */
    @SerializedName("enable_status")
    private String enable_status;

    public LocationTracking_Details() {
    }

    /**
     * Argument order follows field order, with latitude before longitude; both are Double, so
     * swapping them still compiles.
     */
    public LocationTracking_Details(String license_id, Double latitude, Double longitude, String photo_url, String uploaded_by, String uploaded_date, String enable_status) {
        this.license_id = license_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.photo_url = photo_url;
        this.uploaded_by = uploaded_by;
        this.uploaded_date = uploaded_date;
        this.enable_status = enable_status;
    }

    public String getEnable_status() {
        return enable_status;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLicense_id() {
        return license_id;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getUploaded_by() {
        return uploaded_by;
    }

    public String getUploaded_date() {
        return uploaded_date;
    }

    public void setEnable_status(String enable_status) {
        this.enable_status = enable_status;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLicense_id(String license_id) {
        this.license_id = license_id;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setUploaded_by(String uploaded_by) {
        this.uploaded_by = uploaded_by;
    }

    public void setUploaded_date(String uploaded_date) {
        this.uploaded_date = uploaded_date;
    }
}
