/*
 * Holds one feedback entry as a serial number, a service request id, a date-time string and the
 * feedback text, each bound by Gson to the key in its annotation. Fields are filled by the
 * four-argument constructor, by the setters, or by Gson through the empty constructor, with no
 * check on any value.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class ExciseServiceDeliveredFeedbackClass {
    /**
     * Integer rather than int, so a missing or null "Sl_No" stays null instead of becoming 0.
     */
    @SerializedName("Sl_No")
    private Integer Sl_No;

    @SerializedName("Service_Request_Id")
    private String Service_Request_Id;

    @SerializedName("Feedback_DateTime")
    private String Feedback_DateTime;

    @SerializedName("Feedback")
    private String Feedback;

    public ExciseServiceDeliveredFeedbackClass() {
    }

    public ExciseServiceDeliveredFeedbackClass(Integer sl_No, String service_Request_Id, String feedback_DateTime, String feedback) {
        Sl_No = sl_No;
        Service_Request_Id = service_Request_Id;
        Feedback_DateTime = feedback_DateTime;
        Feedback = feedback;
    }

    public String getFeedback() {
        return Feedback;
    }

    public String getFeedback_DateTime() {
        return Feedback_DateTime;
    }

    public String getService_Request_Id() {
        return Service_Request_Id;
    }

    public Integer getSl_No() {
        return Sl_No;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    public void setFeedback_DateTime(String feedback_DateTime) {
        Feedback_DateTime = feedback_DateTime;
    }

    public void setService_Request_Id(String service_Request_Id) {
        Service_Request_Id = service_Request_Id;
    }

    public void setSl_No(Integer sl_No) {
        Sl_No = sl_No;
    }
}
