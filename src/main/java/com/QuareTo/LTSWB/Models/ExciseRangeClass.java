/*
 * Holds one range as a code and a description, which Gson reads from and writes to JSON under the
 * keys "range_code" and "range_desc". The empty constructor lets Gson create an instance before it
 * fills the fields.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class ExciseRangeClass {
    @SerializedName("range_code")
    private String range_code;

    @SerializedName("range_desc")
    private String range_desc;

    public ExciseRangeClass() {
    }

    public ExciseRangeClass(String range_code, String range_desc) {
        this.range_code = range_code;
        this.range_desc = range_desc;
    }

    public String getRange_code() {
        return range_code;
    }

    public String getRange_desc() {
        return range_desc;
    }

    public void setRange_code(String range_code) {
        this.range_code = range_code;
    }

    public void setRange_desc(String range_desc) {
        this.range_desc = range_desc;
    }
}
