/*
 * Carries one delivered-service record as fourteen fields, each bound by Gson to a JSON key
 * spelled the same as the field. Ids, dates, the address and the mobile number are plain Strings,
 * so nothing here parses or checks them, and only the time period is numeric. Getters and setters
 * read and write the fields directly with no validation, so any field may hold null.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class ExciseServiceDeliveredClass {
    @SerializedName("Service_Desc")
    private String Service_Desc;

    @SerializedName("Service_Code")
    private String Service_Code;

    /**
     * "Service_Request_Id" is also a field of ExciseServiceDeliveredFeedbackClass under the same
     * key.
     */
    @SerializedName("Service_Request_Id")
    private String Service_Request_Id;

    /**
     * Both dates stay as the raw strings from the JSON. Sorting or comparing them needs parsing by
     * the caller, because string order matches date order only for layouts such as year-month-day.
     */
    @SerializedName("Service_Request_Date")
    private String Service_Request_Date;

    @SerializedName("Service_Delivered_Id")
    private String Service_Delivered_Id;

    @SerializedName("Service_Delivered_Date")
    private String Service_Delivered_Date;

    @SerializedName("Licensee_Id_No")
    private String Licensee_Id_No;

    @SerializedName("Licensee_Name")
    private String Licensee_Name;

    @SerializedName("Licensee_Address")
    private String Licensee_Address;

    @SerializedName("Licensee_Mobile_Number")
    private String Licensee_Mobile_Number;

    @SerializedName("Delivered_By_Id")
    private String Delivered_By_Id;

    @SerializedName("Delivered_By_Designation")
    private String Delivered_By_Designation;

    /**
     * Boxed Integer rather than int, so a response that omits "Time_Period" or sends null leaves
     * it null. Unboxing it into an int then throws a NullPointerException.
     */
    @SerializedName("Time_Period")
    private Integer Time_Period;

    @SerializedName("Feedback_Status")
    private String Feedback_Status;

    /**
     * Gson calls this constructor and then sets each field by reflection from its matching key.
     * Keys absent from the JSON leave their fields null.
     */
    public ExciseServiceDeliveredClass() {
    }

    /**
     * Thirteen of the fourteen parameters are Strings, so two of them passed in the wrong order
     * still compile and land in the wrong fields. The order runs: description, code, request id
     * and date, delivered id and date, licensee id, name, address and mobile, deliverer id and
     * designation, time period, feedback status.
     */
    public ExciseServiceDeliveredClass(String service_Desc, String service_Code, String service_Request_Id, String service_Request_Date, String service_Delivered_Id, String service_Delivered_Date, String licensee_Id_No, String licensee_Name, String licensee_Address, String licensee_Mobile_Number, String delivered_By_Id, String delivered_By_Designation, Integer time_Period, String feedback_Status) {
        // Each parameter starts lower-case and its field upper-case, so these assignments reach
        // the fields without "this.".
        Service_Desc = service_Desc;
        Service_Code = service_Code;
        Service_Request_Id = service_Request_Id;
        Service_Request_Date = service_Request_Date;
        Service_Delivered_Id = service_Delivered_Id;
        Service_Delivered_Date = service_Delivered_Date;
        Licensee_Id_No = licensee_Id_No;
        Licensee_Name = licensee_Name;
        Licensee_Address = licensee_Address;
        Licensee_Mobile_Number = licensee_Mobile_Number;
        Delivered_By_Id = delivered_By_Id;
        Delivered_By_Designation = delivered_By_Designation;
        Time_Period = time_Period;
        Feedback_Status = feedback_Status;
    }

    public String getDelivered_By_Designation() {
        return Delivered_By_Designation;
    }

    public String getDelivered_By_Id() {
        return Delivered_By_Id;
    }

    public String getFeedback_Status() {
        return Feedback_Status;
    }

    public String getLicensee_Address() {
        return Licensee_Address;
    }

    public String getLicensee_Id_No() {
        return Licensee_Id_No;
    }

    public String getLicensee_Mobile_Number() {
        return Licensee_Mobile_Number;
    }

    public String getLicensee_Name() {
        return Licensee_Name;
    }

    public String getService_Code() {
        return Service_Code;
    }

    public String getService_Delivered_Date() {
        return Service_Delivered_Date;
    }

    public String getService_Delivered_Id() {
        return Service_Delivered_Id;
    }

    public String getService_Desc() {
        return Service_Desc;
    }

    public String getService_Request_Date() {
        return Service_Request_Date;
    }

    public String getService_Request_Id() {
        return Service_Request_Id;
    }

    public Integer getTime_Period() {
        return Time_Period;
    }

    public void setDelivered_By_Designation(String delivered_By_Designation) {
        Delivered_By_Designation = delivered_By_Designation;
    }

    public void setDelivered_By_Id(String delivered_By_Id) {
        Delivered_By_Id = delivered_By_Id;
    }

    public void setFeedback_Status(String feedback_Status) {
        Feedback_Status = feedback_Status;
    }

    public void setLicensee_Address(String licensee_Address) {
        Licensee_Address = licensee_Address;
    }

    public void setLicensee_Id_No(String licensee_Id_No) {
        Licensee_Id_No = licensee_Id_No;
    }

    public void setLicensee_Mobile_Number(String licensee_Mobile_Number) {
        Licensee_Mobile_Number = licensee_Mobile_Number;
    }

    public void setLicensee_Name(String licensee_Name) {
        Licensee_Name = licensee_Name;
    }

    public void setService_Code(String service_Code) {
        Service_Code = service_Code;
    }

    public void setService_Delivered_Date(String service_Delivered_Date) {
        Service_Delivered_Date = service_Delivered_Date;
    }

    public void setService_Delivered_Id(String service_Delivered_Id) {
        Service_Delivered_Id = service_Delivered_Id;
    }

    public void setService_Desc(String service_Desc) {
        Service_Desc = service_Desc;
    }

    public void setService_Request_Date(String service_Request_Date) {
        Service_Request_Date = service_Request_Date;
    }

    public void setService_Request_Id(String service_Request_Id) {
        Service_Request_Id = service_Request_Id;
    }

    public void setTime_Period(Integer time_Period) {
        Time_Period = time_Period;
    }
}
