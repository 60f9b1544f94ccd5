/*
 * Gson fills one of these per element of WalletTransferHitoryModel's data list. Each holds a fund
 * request's date, bank, transaction id, amount, mode, remark and status for display.
 */
package com.pelnevio.krecharge.models.wallet_trans_hiostory_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet (fund) request, as sent by WalletRequest, with its date and status.
 */
public class Datum {

    /**
     * The date is text in whatever format the server sends. Sorting it as a String orders by
     * characters, not by time.
     */
    @SerializedName("RequestDate")
    @Expose
    private String requestDate;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    /**
     * The amount is also a String, so any sum or comparison needs it parsed to a number first.
     */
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

    public String getBankName() {
        return bankName;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getRequestAmount() {
        return requestAmount;
    }

    public String getMode() {
        return mode;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }
}
