/*
 * Pairs a service code with its description under the Gson keys "Service_Code" and "Service_Desc",
 * the same keys ExciseServiceDeliveredClass uses. Gson builds it through the empty constructor
 * before setting the fields.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class ExciseServiceMasterClass {
    @SerializedName("Service_Code")
    private String Service_Code;

    @SerializedName("Service_Desc")
    private String Service_Desc;

    public ExciseServiceMasterClass() {
    }

    public ExciseServiceMasterClass(String service_Code, String service_Desc) {
        Service_Code = service_Code;
        Service_Desc = service_Desc;
    }

    public String getService_Code() {
        return Service_Code;
    }

    public String getService_Desc() {
        return Service_Desc;
    }

    public void setService_Code(String service_Code) {
        Service_Code = service_Code;
    }

    public void setService_Desc(String service_Desc) {
        Service_Desc = service_Desc;
    }
}
