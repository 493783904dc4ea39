/*
 * Holds one point for a revenue chart: two date strings and an amount, mapped by Gson under the
 * keys GRNDate, GRNDate1 and amt.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RevnueCollectonBarCartClass {

    @SerializedName("GRNDate")
    @Expose
    private String gRNDate;
    @SerializedName("GRNDate1")
    @Expose
    private String gRNDate1;
    /**
     * As a Long, amt holds values beyond the int range, but Gson fails on a fractional amount such
     * as 10.5. An absent key leaves null.
     */
    @SerializedName("amt")
    @Expose
    private Long amt;

    public RevnueCollectonBarCartClass() {
    }

    public RevnueCollectonBarCartClass(String gRNDate, String gRNDate1, Long amt) {
        this.gRNDate = gRNDate;
        this.gRNDate1 = gRNDate1;
        this.amt = amt;
    }

    public Long getAmt() {
        return amt;
    }

    /**
     * The accessors keep the field's lowercase g, as in getgRNDate and getgRNDate1.
     */
    public String getgRNDate() {
        return gRNDate;
    }

    public String getgRNDate1() {
        return gRNDate1;
    }

    public void setAmt(Long amt) {
        this.amt = amt;
    }

    public void setgRNDate(String gRNDate) {
        this.gRNDate = gRNDate;
    }

    public void setgRNDate1(String gRNDate1) {
        this.gRNDate1 = gRNDate1;
    }
}
