/*
 * Holds a financial-years value and its description, bound by Gson to "Financial_Years" and
 * "Financial_Years_Desc". These keys end in "s", unlike the "Financial_Year" key of FinYearClass,
 * so JSON shaped for one of the two classes leaves the other's fields null.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Financial_Year_Status_Class {
    @SerializedName("Financial_Years")
    private String Financial_Years;

    @SerializedName("Financial_Years_Desc")
    private String Financial_Years_Desc;

    public Financial_Year_Status_Class() {
    }

    public Financial_Year_Status_Class(String financial_Years, String financial_Years_Desc) {
        Financial_Years = financial_Years;
        Financial_Years_Desc = financial_Years_Desc;
    }

    public String getFinancial_Years() {
        return Financial_Years;
    }

    public String getFinancial_Years_Desc() {
        return Financial_Years_Desc;
    }

    public void setFinancial_Years(String financial_Years) {
        Financial_Years = financial_Years;
    }

    public void setFinancial_Years_Desc(String financial_Years_Desc) {
        Financial_Years_Desc = financial_Years_Desc;
    }
}
