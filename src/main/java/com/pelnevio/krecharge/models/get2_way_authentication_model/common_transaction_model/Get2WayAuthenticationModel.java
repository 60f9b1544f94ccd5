/*
 * Gson reads the two-way authentication reply into a status flag, a message and a nested data
 * object, and each getter returns its value unchanged.
 */
package com.pelnevio.krecharge.models.get2_way_authentication_model.common_transaction_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of get2WayAuthentication: whether the agent is registered and authorized for AEPS today.
 */
public class Get2WayAuthenticationModel {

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
