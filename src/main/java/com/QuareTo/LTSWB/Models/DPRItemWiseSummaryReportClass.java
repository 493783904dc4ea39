/*
 * Holds one seized item's description and quantity as text, filled by Gson from the
 * "Seizure_Description" and "Seizure_Quantity" JSON keys.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class DPRItemWiseSummaryReportClass {


    @SerializedName("Seizure_Description")
    private String Seizure_Description;

    /**
     * The quantity is kept as a String, so any arithmetic needs parsing by the caller, and that
     * parsing fails on non-numeric text.
     */
    @SerializedName("Seizure_Quantity")
    private String Seizure_Quantity;

    public DPRItemWiseSummaryReportClass() {
    }

    public DPRItemWiseSummaryReportClass(String seizure_Description, String seizure_Quantity) {
        this.Seizure_Description = seizure_Description;
        this.Seizure_Quantity = seizure_Quantity;
    }


    public String getSeizure_Description() {
        return Seizure_Description;
    }

    public String getSeizure_Quantity() {
        return Seizure_Quantity;
    }

    public void setSeizure_Description(String seizure_Description) {
        this.Seizure_Description = seizure_Description;
    }

    public void setSeizure_Quantity(String seizure_Quantity) {

        this.Seizure_Quantity = seizure_Quantity;
    }
}
