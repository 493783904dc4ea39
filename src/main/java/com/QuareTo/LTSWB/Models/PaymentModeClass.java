/*
 * Pairs a renewal payment mode code with its description, read by Gson from the keys
 * Renewal_Payment_Mode and Renewal_Payment_Mode_Desc. Both values are plain strings with no
 * checks, and the accessors only read and write them.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentModeClass {

    @SerializedName("Renewal_Payment_Mode")
    @Expose
    private String renewalPaymentMode;
    @SerializedName("Renewal_Payment_Mode_Desc")
    @Expose
    private String renewalPaymentModeDesc;

    public PaymentModeClass() {
    }

    /**
     * The code comes first and the description second; both are String, so swapping them still
     * compiles.
     */
    public PaymentModeClass(String renewalPaymentMode, String renewalPaymentModeDesc) {
        this.renewalPaymentMode = renewalPaymentMode;
        this.renewalPaymentModeDesc = renewalPaymentModeDesc;
    }

    public String getRenewalPaymentMode() {
        return renewalPaymentMode;
    }

    public void setRenewalPaymentMode(String renewalPaymentMode) {
        this.renewalPaymentMode = renewalPaymentMode;
    }

    public String getRenewalPaymentModeDesc() {
        return renewalPaymentModeDesc;
    }

    public void setRenewalPaymentModeDesc(String renewalPaymentModeDesc) {
        this.renewalPaymentModeDesc = renewalPaymentModeDesc;
    }



}
