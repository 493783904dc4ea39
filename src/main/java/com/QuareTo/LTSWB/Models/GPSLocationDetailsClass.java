/*
 * Holds one GPS fix for a license: its id, latitude, longitude and the uploader, each bound by
 * Gson to a lower-case key. Fields are filled by the four-argument constructor, by the setters, or
 * by Gson through the empty constructor, with no range check on the coordinates.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class GPSLocationDetailsClass {
    @SerializedName("license_id")
    private String license_id;

    /**
     * The key here is lower-case "latitude", while GPSLicenseeDetailsWithLocationClass reads
     * "Latitude". Gson matches keys by exact case, so coordinate JSON for one class does not fill
     * the other.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("uploaded_by")
    private String uploaded_by;

    public GPSLocationDetailsClass() {
    }

    public GPSLocationDetailsClass(String license_id, Double latitude, Double longitude, String uploaded_by) {
        this.license_id = license_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.uploaded_by = uploaded_by;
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

    public String getUploaded_by() {
        return uploaded_by;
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

    public void setUploaded_by(String uploaded_by) {
        this.uploaded_by = uploaded_by;
    }
}
