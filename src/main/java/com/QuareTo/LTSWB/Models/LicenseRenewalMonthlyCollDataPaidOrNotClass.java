/*
 * Holds one row of monthly collection data for a licensee that Gson parses from JSON. Each row
 * carries the licensee id, financial year, mandate month and year, payment time, payable amount,
 * payment status, GRN receipt number and date, parent id and quarter. Thirteen fields are Strings,
 * Payable_Amount is a Double and Quarter_No an Integer. Each is bound to its key by
 * @SerializedName. No field depends on another, and absent keys leave nulls.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class LicenseRenewalMonthlyCollDataPaidOrNotClass {

    /**
     * The key is "Licensee_Id_No", capitalised unlike "licensee_id_no" in the other models. Gson
     * matches it case-sensitively.
     */
    @SerializedName("Licensee_Id_No")
    private String Licensee_Id_No;
    @SerializedName("Financial_Year")
    private String Financial_Year;
    /**
     * The month is held as text, so ordering needs parsing first: "10".compareTo("9") is negative,
     * which would sort October before September.
     */
    @SerializedName("Payment_Mandate_Month")
    private String Payment_Mandate_Month;
    @SerializedName("Payment_Mandate_Month_Name")
    private String Payment_Mandate_Month_Name;
    @SerializedName("Payment_Time")
    private String Payment_Time;
    @SerializedName("Payment_Time_Description")
    private String Payment_Time_Description;
    /**
     * A Double, so a JSON 1500 becomes 1500.0. Decimal fractions are approximated in binary, for
     * example 0.1 + 0.2 is not exactly 0.3, so summed amounts can drift slightly. The value is
     * null when the key is absent.
     */
    @SerializedName("Payable_Amount")
    private Double Payable_Amount;
    /**
     * Status and its description arrive as separate keys. Nothing here checks that they agree.
     */
    @SerializedName("Payment_Status")
    private String Payment_Status;
    @SerializedName("Payment_Status_Description")
    private String Payment_Status_Description;
    @SerializedName("GRN_Receipt_No")
    private String GRN_Receipt_No;
    /**
     * Receipt date text is kept exactly as received, with no parsing.
     */
    @SerializedName("GRN_Receipt_Date")
    private String GRN_Receipt_Date;
    @SerializedName("Payment_Mandate_Year")
    private String Payment_Mandate_Year;
    @SerializedName("Mandate_Parent_Id")
    private String Mandate_Parent_Id;
    /**
     * Boxed Integer: null when absent, and unboxing null throws a NullPointerException.
     */
    @SerializedName("Quarter_No")
    private Integer Quarter_No;
    @SerializedName("Quarter_No_Desc")
    private String Quarter_No_Desc;

    /**
     * Gson uses this empty constructor to create the object before writing the fields.
     */
    public LicenseRenewalMonthlyCollDataPaidOrNotClass() {

    }

    /**
     * Fifteen positional arguments. Only payable_Amount (7th) and quarter_No (14th) are not
     * Strings, so mistakes among the String arguments still compile.
     */
    public LicenseRenewalMonthlyCollDataPaidOrNotClass(
            String licensee_Id_No, String financial_Year, String payment_Mandate_Month,
            String payment_Mandate_Month_Name, String payment_Time,
            String payment_Time_Description, Double payable_Amount, String payment_Status,
            String payment_Status_Description, String GRN_Receipt_No,
            String GRN_Receipt_Date, String payment_Mandate_Year, String mandate_Parent_Id,
            Integer quarter_No, String quarter_No_Desc) {
        // Works without "this." only because the parameter begins lower-case and the field
        // upper-case.
        Licensee_Id_No = licensee_Id_No;
        Financial_Year = financial_Year;
        Payment_Mandate_Month = payment_Mandate_Month;
        Payment_Mandate_Month_Name = payment_Mandate_Month_Name;
        Payment_Time = payment_Time;
        Payment_Time_Description = payment_Time_Description;
        Payable_Amount = payable_Amount;
        Payment_Status = payment_Status;
        Payment_Status_Description = payment_Status_Description;
        // "this." is required here because the parameter has exactly the field's name. Without it
        // the line would assign the parameter to itself.
        this.GRN_Receipt_No = GRN_Receipt_No;
        this.GRN_Receipt_Date = GRN_Receipt_Date;
        Payment_Mandate_Year = payment_Mandate_Year;
        Mandate_Parent_Id = mandate_Parent_Id;
        Quarter_No = quarter_No;
        Quarter_No_Desc = quarter_No_Desc;
    }

    public String getFinancial_Year() {
        return Financial_Year;
    }

    public String getGRN_Receipt_Date() {
        return GRN_Receipt_Date;
    }

    public String getGRN_Receipt_No() {
        return GRN_Receipt_No;
    }

    public String getLicensee_Id_No() {
        return Licensee_Id_No;
    }

    public String getMandate_Parent_Id() {
        return Mandate_Parent_Id;
    }

    /**
     * May return null. Unboxing into a double throws rather than giving 0.0.
     */
    public Double getPayable_Amount() {
        return Payable_Amount;
    }

    public String getPayment_Mandate_Month() {
        return Payment_Mandate_Month;
    }

    public String getPayment_Mandate_Month_Name() {
        return Payment_Mandate_Month_Name;
    }

    public String getPayment_Mandate_Year() {
        return Payment_Mandate_Year;
    }

    public String getPayment_Status() {
        return Payment_Status;
    }

    public String getPayment_Status_Description() {
        return Payment_Status_Description;
    }

    public String getPayment_Time() {
        return Payment_Time;
    }

    public String getPayment_Time_Description() {
        return Payment_Time_Description;
    }

    /**
     * Returns null when Quarter_No was missing. Guard before treating it as an int.
     */
    public Integer getQuarter_No() {
        return Quarter_No;
    }

    public String getQuarter_No_Desc() {
        return Quarter_No_Desc;
    }

    /**
     * Setters are sorted by name, not by field order, and Gson does not call them while parsing.
     */
    public void setFinancial_Year(String financial_Year) {
        Financial_Year = financial_Year;
    }

    /**
     * Needs "this." because the parameter shares the field's exact name.
     */
    public void setGRN_Receipt_Date(String GRN_Receipt_Date) {
        this.GRN_Receipt_Date = GRN_Receipt_Date;
    }

    public void setGRN_Receipt_No(String GRN_Receipt_No) {
        this.GRN_Receipt_No = GRN_Receipt_No;
    }

    public void setLicensee_Id_No(String licensee_Id_No) {
        Licensee_Id_No = licensee_Id_No;
    }

    public void setMandate_Parent_Id(String mandate_Parent_Id) {
        Mandate_Parent_Id = mandate_Parent_Id;
    }

    public void setPayable_Amount(Double payable_Amount) {
        Payable_Amount = payable_Amount;
    }

    public void setPayment_Mandate_Month(String payment_Mandate_Month) {
        Payment_Mandate_Month = payment_Mandate_Month;
    }

    public void setPayment_Mandate_Month_Name(String payment_Mandate_Month_Name) {
        Payment_Mandate_Month_Name = payment_Mandate_Month_Name;
    }

    public void setPayment_Mandate_Year(String payment_Mandate_Year) {
        Payment_Mandate_Year = payment_Mandate_Year;
    }

    public void setPayment_Status(String payment_Status) {
        Payment_Status = payment_Status;
    }

    public void setPayment_Status_Description(String payment_Status_Description) {
        Payment_Status_Description = payment_Status_Description;
    }

    public void setPayment_Time(String payment_Time) {
        Payment_Time = payment_Time;
    }

    public void setPayment_Time_Description(String payment_Time_Description) {
        Payment_Time_Description = payment_Time_Description;
    }

    public void setQuarter_No(Integer quarter_No) {
        Quarter_No = quarter_No;
    }

    /**
     * Stores the quarter description independently of Quarter_No. The two are not kept in step.
     */
    public void setQuarter_No_Desc(String quarter_No_Desc) {
        Quarter_No_Desc = quarter_No_Desc;
    }
}
