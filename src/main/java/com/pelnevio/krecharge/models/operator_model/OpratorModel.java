/*
 * Parsed from the getProducts reply: a status flag, a message, and in data the operator entries of
 * this package's Datum type.
 */
package com.pelnevio.krecharge.models.operator_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getProducts: the operators of one service type.
 */
public class OpratorModel {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null when the reply has no data key, so a caller must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }
}
