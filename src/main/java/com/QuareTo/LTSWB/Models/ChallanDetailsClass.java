/*
 * Maps one record holding a receipt number, a receipt date and a transaction amount from the keys
 * GRN_Receipt_No, GRN_Receipt_Date and Transaction_Amount. The date stays a String, so no parsing
 * or format check happens here.
 */
package com.QuareTo.LTSWB.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallanDetailsClass {

    @SerializedName("GRN_Receipt_No")
    @Expose
    private String gRNReceiptNo;
    @SerializedName("GRN_Receipt_Date")
    @Expose
    private String gRNReceiptDate;
    /**
     * This is a boxed Integer, so an absent amount stays null. A JSON value with a fraction, or
     * one beyond the int range, makes Gson fail instead of storing it.
     */
    @SerializedName("Transaction_Amount")
    @Expose
    private Integer transactionAmount;

    public ChallanDetailsClass(String gRNReceiptNo, String gRNReceiptDate, Integer transactionAmount){
         this.gRNReceiptNo=gRNReceiptNo;
         this.gRNReceiptDate=gRNReceiptDate;
         this.transactionAmount=transactionAmount;
    }

    public ChallanDetailsClass(){

    }

    public Integer getTransactionAmount() {
        return transactionAmount;
    }

    public String getgRNReceiptDate() {
        return gRNReceiptDate;
    }

    public String getgRNReceiptNo() {
        return gRNReceiptNo;
    }

    public void setTransactionAmount(Integer transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setgRNReceiptDate(String gRNReceiptDate) {
        this.gRNReceiptDate = gRNReceiptDate;
    }

    public void setgRNReceiptNo(String gRNReceiptNo) {
        this.gRNReceiptNo = gRNReceiptNo;
    }
}
