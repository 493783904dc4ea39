/*
 * Maps a JSON object with the keys "service_code" and "service_desc" onto two private Strings
 * through Gson, reachable only through the getters and setters.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceNameClass {

    @SerializedName("service_code")
    @Expose
    private  String serviceCode;

    @SerializedName("service_desc")
    @Expose
    private String serviceDesc;

    public ServiceNameClass() {
    }

    /**
     * Code comes before description, and both are Strings, so swapped arguments still compile.
     */
    public ServiceNameClass(String serviceCode, String serviceDesc) {
        this.serviceCode = serviceCode;
        this.serviceDesc = serviceDesc;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }
}
