/*
 * Pairs a station code with its description, bound by Gson to "station_code" and "station_desc".
 * Both are plain Strings with no checks. The empty constructor lets Gson create the object before
 * it fills the fields from JSON.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class ExciseStationClass {
    @SerializedName("station_code")
    private String station_code;

    @SerializedName("station_desc")
    private String station_desc;

    public ExciseStationClass() {
    }

    public ExciseStationClass(String station_code, String station_desc) {
        this.station_code = station_code;
        this.station_desc = station_desc;
    }

    public String getStation_code() {
        return station_code;
    }

    public String getStation_desc() {
        return station_desc;
    }

    public void setStation_code(String station_code) {
        this.station_code = station_code;
    }

    public void setStation_desc(String station_desc) {
        this.station_desc = station_desc;
    }
}
