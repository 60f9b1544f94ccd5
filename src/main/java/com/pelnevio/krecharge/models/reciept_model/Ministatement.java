/*
 * Gson builds one of these per element of the ministatement array in the parsed AEPS provider
 * reply.
 */
package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mini-statement row inside PaysAEPSModel.
 */
public class Ministatement {

    /**
     * Every field is a String, so date and amount come out exactly as sent. Sorting by date or
     * summing amounts needs parsing first.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("txnType")
    @Expose
    private String txnType;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("narration")
    @Expose
    private String narration;

    public String getDate() {
        return date;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getAmount() {
        return amount;
    }

    public String getNarration() {
        return narration;
    }
}
