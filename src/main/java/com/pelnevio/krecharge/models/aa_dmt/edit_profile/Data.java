package com.pelnevio.krecharge.models.aa_dmt.edit_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sent back as otpReferenceID and hash with the OTP in doUpdateCustomerValidation.
 */
public class Data {

    @SerializedName("otpReferenceID")
    @Expose
    private String otpReferenceID;
    @SerializedName("hash")
    @Expose
    private String hash;

    public String getOtpReferenceID() {
        return otpReferenceID;
    }

    public String getHash() {
        return hash;
    }
}
