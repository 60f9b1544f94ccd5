package com.pelnevio.krecharge.models.aa_dmt.dmt_login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Remitter reply of the DMT calls (login, sign-up, OTP checks). "statuscode" is TXN, OTP or an
 * error code; "status" is the text shown to the user. The screens also store it as JSON under
 * REMITTER_JSON_DATA.
 */
public class RemitterLoginModel {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatuscode() {
        return statuscode;
    }

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
