/*
 * Gson fills one of these per row of the receipt's transaction table: transaction id, amount,
 * status and operator reference.
 */
package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a receipt's transaction table.
 */
public class TransactionInfo {

    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    /**
     * This is a boxed Double, so it is null when "Amount" is absent, and unboxing it then throws.
     * A JSON number such as 100 reads back as 100.0.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("OperatorId")
    @Expose
    private String operatorId;

    public String getTransactionId() {
        return transactionId;
    }

    public Double getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
