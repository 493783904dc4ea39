/*
 * Holds one slice of a revenue chart, a service name and its amount, mapped by Gson under the keys
 * servicename and amt.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RevnueCollectonPieCartClass {

    @SerializedName("servicename")
    @Expose
    private String servicename;
    /**
     * An absent key leaves amt null, so callers summing slices must check before unboxing.
     */
    @SerializedName("amt")
    @Expose
    private Long amt;

    public RevnueCollectonPieCartClass() {
    }

    public RevnueCollectonPieCartClass(String servicename, Long amt) {
        this.servicename = servicename;
        this.amt = amt;
    }

    public Long getAmt() {
        return amt;
    }

    public String getServicename() {
        return servicename;
    }

    public void setAmt(Long amt) {
        this.amt = amt;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }
}
