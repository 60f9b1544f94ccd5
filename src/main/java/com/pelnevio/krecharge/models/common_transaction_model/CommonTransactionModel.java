/*
 * Gson reads one money-transaction reply into a status flag, a message and a nested data object,
 * and each getter returns its value unchanged.
 */
package com.pelnevio.krecharge.models.common_transaction_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a money transaction (recharge, bill, AEPS, payout ...).
 */
public class CommonTransactionModel {

    /**
     * Boxed: null when "status" is absent, and unboxing null throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
