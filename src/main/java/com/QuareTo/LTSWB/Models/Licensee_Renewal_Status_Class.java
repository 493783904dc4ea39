/*
 * Holds one row of a per-district licence renewal status report, filled from JSON by Gson. Each
 * field is bound to the exact key in its @SerializedName, including keys that contain spaces. The
 * counts are boxed Integer, so a key missing from the payload leaves the field null rather than
 * zero, and callers must check before unboxing. The fields are public and also reachable through
 * getters and setters, which read and write the same fields with no checks or derived values.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Licensee_Renewal_Status_Class {

    /**
     * slNo is kept as text, so ordering rows by it compares characters: "10" sorts before "2".
     */
    @SerializedName("sl_no")
    @Expose
    public String slNo;
    @SerializedName("district_Name")
    @Expose
    public String districtName;
    /**
     * From here the keys contain spaces and mixed case, and Gson matches them exactly. The JSON
     * must spell a key such as "Total Licensee" character for character, or the field stays null.
     */
    @SerializedName("Total Licensee")
    @Expose
    public Integer totalLicensee;
    @SerializedName("Total Applied")
    @Expose
    public Integer totalApplied;
    @SerializedName("Applied By Licensee")
    @Expose
    public Integer appliedByLicensee;
    @SerializedName("Application Lying with SE")
    @Expose
    public Integer applicationLyingWithSE;
    @SerializedName("Application Lying with Collector")
    @Expose
    public Integer applicationLyingWithCollector;
    @SerializedName("License Granted by Collector")
    @Expose
    public Integer licenseGrantedByCollector;
    @SerializedName("License Issued by Collector")
    @Expose
    public Integer licenseIssuedByCollector;
    @SerializedName("Renewal Application Hold by Collector")
    @Expose
    public Integer renewalApplicationHoldByCollector;
    @SerializedName("Total Not Applied")
    @Expose
    public Integer totalNotApplied;
    /**
     * These two keys use underscores instead of the spaced style above, so renaming them to match
     * the others would stop Gson from finding them.
     */
    @SerializedName("Manual_Pay")
    @Expose
    public Integer manualPay;
    @SerializedName("Online_Pay")
    @Expose
    public Integer onlinePay;
    /**
     * As an Integer, totfee makes Gson fail on a JSON value with a fractional part, such as 12.5,
     * or on one above Integer.MAX_VALUE, rather than truncating it.
     */
    @SerializedName("totfee")
    @Expose
    public Integer totfee;

    /**
     * Gson can create the object through this constructor and then set the fields directly.
     */
    public Licensee_Renewal_Status_Class() {
    }

    /**
     * Arguments are stored in the order the fields are declared. Twelve of them are Integer, so
     * swapping two counts still compiles, and positions must be matched by hand.
     */
    public Licensee_Renewal_Status_Class(String slNo, String districtName, Integer totalLicensee, Integer totalApplied, Integer appliedByLicensee, Integer applicationLyingWithSE, Integer applicationLyingWithCollector, Integer licenseGrantedByCollector, Integer licenseIssuedByCollector, Integer renewalApplicationHoldByCollector, Integer totalNotApplied, Integer manualPay, Integer onlinePay, Integer totfee) {
        super();
        this.slNo = slNo;
        this.districtName = districtName;
        this.totalLicensee = totalLicensee;
        this.totalApplied = totalApplied;
        this.appliedByLicensee = appliedByLicensee;
        this.applicationLyingWithSE = applicationLyingWithSE;
        this.applicationLyingWithCollector = applicationLyingWithCollector;
        this.licenseGrantedByCollector = licenseGrantedByCollector;
        this.licenseIssuedByCollector = licenseIssuedByCollector;
        this.renewalApplicationHoldByCollector = renewalApplicationHoldByCollector;
        this.totalNotApplied = totalNotApplied;
        this.manualPay = manualPay;
        this.onlinePay = onlinePay;
        this.totfee = totfee;
    }

    /**
     * The getters return the boxed field as is, so any of them may return null.
     */
    public String getSlNo() {
        return slNo;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public Integer getTotalLicensee() {
        return totalLicensee;
    }

    public void setTotalLicensee(Integer totalLicensee) {
        this.totalLicensee = totalLicensee;
    }

    public Integer getTotalApplied() {
        return totalApplied;
    }

    public void setTotalApplied(Integer totalApplied) {
        this.totalApplied = totalApplied;
    }

    public Integer getAppliedByLicensee() {
        return appliedByLicensee;
    }

    public void setAppliedByLicensee(Integer appliedByLicensee) {
        this.appliedByLicensee = appliedByLicensee;
    }

    public Integer getApplicationLyingWithSE() {
        return applicationLyingWithSE;
    }

    public void setApplicationLyingWithSE(Integer applicationLyingWithSE) {
        this.applicationLyingWithSE = applicationLyingWithSE;
    }

    public Integer getApplicationLyingWithCollector() {
        return applicationLyingWithCollector;
    }

    public void setApplicationLyingWithCollector(Integer applicationLyingWithCollector) {
        this.applicationLyingWithCollector = applicationLyingWithCollector;
    }

    public Integer getLicenseGrantedByCollector() {
        return licenseGrantedByCollector;
    }

    public void setLicenseGrantedByCollector(Integer licenseGrantedByCollector) {
        this.licenseGrantedByCollector = licenseGrantedByCollector;
    }

    public Integer getLicenseIssuedByCollector() {
        return licenseIssuedByCollector;
    }

    public void setLicenseIssuedByCollector(Integer licenseIssuedByCollector) {
        this.licenseIssuedByCollector = licenseIssuedByCollector;
    }

    public Integer getRenewalApplicationHoldByCollector() {
        return renewalApplicationHoldByCollector;
    }

    public void setRenewalApplicationHoldByCollector(Integer renewalApplicationHoldByCollector) {
        this.renewalApplicationHoldByCollector = renewalApplicationHoldByCollector;
    }

    public Integer getTotalNotApplied() {
        return totalNotApplied;
    }

    public void setTotalNotApplied(Integer totalNotApplied) {
        this.totalNotApplied = totalNotApplied;
    }

    public Integer getManualPay() {
        return manualPay;
    }

    public void setManualPay(Integer manualPay) {
        this.manualPay = manualPay;
    }

    public Integer getOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(Integer onlinePay) {
        this.onlinePay = onlinePay;
    }

    public Integer getTotfee() {
        return totfee;
    }

    public void setTotfee(Integer totfee) {
        this.totfee = totfee;
    }

}
