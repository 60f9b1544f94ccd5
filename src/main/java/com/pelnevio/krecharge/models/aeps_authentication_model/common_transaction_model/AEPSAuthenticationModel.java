/*
 * Gson reads the AEPS registration and authentication replies into a status flag, a message and a
 * nested data object.
 */
package com.pelnevio.krecharge.models.aeps_authentication_model.common_transaction_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of doAepsRegistration and doAepsAutentication.
 */
public class AEPSAuthenticationModel {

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
}
