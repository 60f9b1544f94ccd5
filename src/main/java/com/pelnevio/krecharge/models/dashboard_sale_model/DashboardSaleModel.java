/*
 * Gson reads the dashboard reply into a success flag, a message and a nested data object that
 * holds the totals.
 */
package com.pelnevio.krecharge.models.dashboard_sale_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getDashBoard / getDashboard: the sale totals.
 */
public class DashboardSaleModel {

    /**
     * Primitive, so a missing "status" key reads as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
