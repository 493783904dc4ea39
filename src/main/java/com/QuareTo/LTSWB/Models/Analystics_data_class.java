/*
 * Holds a service number and a description, which Gson maps from the JSON keys ServiceNo and
 * ServiceDesc. Gson can build an instance through the empty constructor.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.SerializedName;

public class Analystics_data_class {
    @SerializedName("ServiceNo")
    private Long ServiceNo;
    @SerializedName("ServiceDesc")
    private String ServiceDesc;

    public Analystics_data_class(Long serviceNo,String serviceDesc){
        this.ServiceNo=serviceNo;
        this.ServiceDesc=serviceDesc;
    }
    public Analystics_data_class(){

    }

    public String getServiceDesc() {
        return ServiceDesc;
    }

    public Long getServiceNo() {
        return ServiceNo;
    }

    public void setServiceDesc(String serviceDesc) {
        ServiceDesc = serviceDesc;
    }

    public void setServiceNo(Long serviceNo) {
        ServiceNo = serviceNo;
    }
}
