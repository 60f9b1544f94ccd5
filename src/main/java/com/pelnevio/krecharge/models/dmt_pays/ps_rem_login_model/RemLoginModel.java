package com.pelnevio.krecharge.models.dmt_pays.ps_rem_login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of doLoginDMT. For an unknown remitter status is false and "stateresp" must be sent back
 * with the sign-up.
 */
public class RemLoginModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("stateresp")
    @Expose
    private String stateresp;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getStateresp() {
        return stateresp;
    }

    public Data getData() {
        return data;
    }
}
