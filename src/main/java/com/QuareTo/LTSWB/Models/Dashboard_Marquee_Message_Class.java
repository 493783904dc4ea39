/*
 * Carries a single text value read from or written to JSON with Gson under the key
 * "marquee_messsage". The annotation string, not the field or method names, has to match the
 * incoming key exactly.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Dashboard_Marquee_Message_Class {
    @SerializedName("marquee_messsage")
    private String marquee_messsage;

    public Dashboard_Marquee_Message_Class() {
    }

    public Dashboard_Marquee_Message_Class(String marquee_messsage) {
        this.marquee_messsage = marquee_messsage;
    }

    public String getMarquee_messsage() {
        return marquee_messsage;
    }

    public void setMarquee_messsage(String marquee_messsage) {
        this.marquee_messsage = marquee_messsage;
    }
}
