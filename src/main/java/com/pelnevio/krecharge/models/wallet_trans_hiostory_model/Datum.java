package com.pelnevio.krecharge.models.wallet_trans_hiostory_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet (fund) request, as sent by WalletRequest, with its date and status.
 */
public class Datum {

    @SerializedName("RequestDate")
    @Expose
    private String requestDate;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("RequestAmount")
    @Expose
    private String requestAmount;
    @SerializedName("Mode")
    @Expose
    private String mode;
    @SerializedName("Remark")
    @Expose
    private String remark;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getRequestAmount() {
        return requestAmount;
    }

    public void setRequestAmount(String requestAmount) {
        this.requestAmount = requestAmount;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
