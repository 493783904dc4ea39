/*
 * Pairs a licensee_id_no with its liname value, bound by Gson to those two JSON keys. Both are
 * Strings, so an id keeps any leading zeros it had as a quoted JSON value.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class LicenseeNameIdClass {

    @SerializedName("licensee_id_no")
    private String licensee_id_no;

    @SerializedName("liname")
    private String liname;

    public LicenseeNameIdClass() {
    }

    public LicenseeNameIdClass(String licensee_id_no, String liname) {
        this.licensee_id_no = licensee_id_no;
        this.liname = liname;
    }

    public String getLicensee_id_no() {
        return licensee_id_no;
    }

    public void setLicensee_id_no(String licensee_id_no) {
        this.licensee_id_no = licensee_id_no;
    }

    public String getLiname() {
        return liname;
    }

    public void setLiname(String liname) {
        this.liname = liname;
    }
}
