/*
 * Gson fills one ledger row from the "TransactionId", "TransactionDate", "Description", "Credit",
 * "Debit" and "Balance" keys; each getter returns its text unchanged, with no parsing or
 * formatting here.
 */
package com.pelnevio.krecharge.models.ledger_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ledger row. Amounts are text as sent by the server.
 */
public class Datum {

    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    /**
     * The date stays a string, so any parsing happens where it is read.
     */
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Credit, Debit and Balance are all strings, so arithmetic on them needs parsing first.
     */
    @SerializedName("Credit")
    @Expose
    private String credit;
    @SerializedName("Debit")
    @Expose
    private String debit;
    @SerializedName("Balance")
    @Expose
    private String balance;

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getDescription() {
        return description;
    }

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getBalance() {
        return balance;
    }
}
