/*
 * One row of an AEPS mini statement, filled either by Gson from the "date", "txnType", "amount"
 * and "narration" keys or in code through the constructor; all four values are text.
 */
package com.pelnevio.krecharge.models.aeps_bal_enquery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One mini-statement row; txnType is CR/C for credit, anything else is a debit.
 */
public class MiniStatement {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("txnType")
    @Expose
    private String txnType;
    /**
     * Text as sent, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("narration")
    @Expose
    private String narration;

    /**
     * Sets all four fields as given with no checks, so null arguments stay null.
     */
    public MiniStatement(String date, String txnType, String amount, String narration) {
        this.date = date;
        this.txnType = txnType;
        this.amount = amount;
        this.narration = narration;
    }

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
