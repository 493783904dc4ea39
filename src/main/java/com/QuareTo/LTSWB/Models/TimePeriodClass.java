/*
 * Carries three public Strings that Gson reads from the keys "Strvalue", "Renewal_Date" and
 * "Renewal_To_Date". The getters and setters only read or assign them.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimePeriodClass {

    @SerializedName("Strvalue")
    @Expose
    public String strvalue;

    /**
     * Both dates stay unparsed text, so no format is checked here, and comparing them needs
     * parsing by the caller.
     */
    @SerializedName("Renewal_Date")
    @Expose
    public String renewalDate;

    @SerializedName("Renewal_To_Date")
    @Expose
    public String renewalToDate;

    public TimePeriodClass() {
    }

    public TimePeriodClass(String strvalue, String renewalDate, String renewalToDate) {
        this.strvalue = strvalue;
        this.renewalDate = renewalDate;
        this.renewalToDate = renewalToDate;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public String getRenewalToDate() {
        return renewalToDate;
    }

    public String getStrvalue() {
        return strvalue;
    }

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public void setRenewalToDate(String renewalToDate) {
        this.renewalToDate = renewalToDate;
    }

    public void setStrvalue(String strvalue) {
        this.strvalue = strvalue;
    }
}
