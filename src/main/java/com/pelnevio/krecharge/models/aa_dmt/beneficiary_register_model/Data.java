package com.pelnevio.krecharge.models.aa_dmt.beneficiary_register_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OTP reference to send back with the code the user enters.
 */
public class Data {

    @SerializedName("otpReference")
    @Expose
    private String otpReference;

    public String getOtpReference() {
        return otpReference;
    }
}
