/*
 * Pairs a budget year value with its description, which Gson maps from Budget_Year and
 * Budget_Year_Desc. The fields are public, so they can be read or written without the accessors.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BudgetYearClass {

    @SerializedName("Budget_Year")
    @Expose
    public String budgetYear;
    @SerializedName("Budget_Year_Desc")
    @Expose
    public String budgetYearDesc;

    public BudgetYearClass(String budgetYear, String budgetYearDesc){
        this.budgetYear=budgetYear;
        this.budgetYearDesc=budgetYearDesc;
    }

    public BudgetYearClass(){

    }

    public String getBudgetYear() {
        return budgetYear;
    }

    public String getBudgetYearDesc() {
        return budgetYearDesc;
    }

    public void setBudgetYear(String budgetYear) {
        this.budgetYear = budgetYear;
    }

    public void setBudgetYearDesc(String budgetYearDesc) {
        this.budgetYearDesc = budgetYearDesc;
    }
}
