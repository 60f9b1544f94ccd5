package com.pelnevio.krecharge.models.aa_dmt.beneficiary_register_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of doBeneficiaryRegistrationDMT. "statuscode" is TXN when done or OTP when an OTP
 * must be confirmed; "status" is the text shown to the user.
 */
public class BeneficiaryRegistrationModel {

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
}
