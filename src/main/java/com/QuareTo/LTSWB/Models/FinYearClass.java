/*
 * Holds a financial year label and an order year as Strings, bound by Gson to "Financial_Year" and
 * "order_year". The two keys differ in case style, and Gson matches keys exactly, so each
 * annotation must keep its spelling.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class FinYearClass {
    @SerializedName("Financial_Year")
    private String Financial_Year;

    @SerializedName("order_year")
    private String order_year;

    public FinYearClass() {
    }

    public FinYearClass(String financial_Year, String order_year) {
        Financial_Year = financial_Year;
        this.order_year = order_year;
    }

    public String getFinancial_Year() {
        return Financial_Year;
    }

    public String getOrder_year() {
        return order_year;
    }

    public void setFinancial_Year(String financial_Year) {
        Financial_Year = financial_Year;
    }

    public void setOrder_year(String order_year) {
        this.order_year = order_year;
    }
}
