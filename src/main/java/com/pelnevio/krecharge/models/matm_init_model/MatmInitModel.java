/*
 * Wraps the matmTransactionGenrate reply: a status flag, a message and a Data object with the
 * values for one micro-ATM transaction.
 */
package com.pelnevio.krecharge.models.matm_init_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of matmTransactionGenrate: what the micro-ATM SDK needs to start.
 */
public class MatmInitModel {

    /**
     * This is a boxed Boolean, so it is null when the key is absent. Unboxing that null throws
     * NullPointerException.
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
