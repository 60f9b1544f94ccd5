/*
 * Gson reads the login or customer reply into a success flag, a message and the nested user data
 * object, and each getter returns its value unchanged.
 */
package com.pelnevio.krecharge.models.login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login / getCustomer reply, also kept as the stored session (Utility.updateUserData).
 */
public class LoginUser {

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
