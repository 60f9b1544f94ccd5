/*
 * Gson fills this from the getMargin reply: a status flag, a message, and in data the per-product
 * slab entries of this package's Datum type.
 */
package com.pelnevio.krecharge.models.margin_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getMargin: the commission slab per product.
 */
public class MarginModel {

    /**
     * This is a primitive, so a reply without the "status" key leaves it false rather than null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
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
