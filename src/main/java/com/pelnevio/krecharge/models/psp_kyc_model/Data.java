/*
 * Sits in PspKycModel's data key and carries the merchant code, mobile, firm and email that the
 * onboarding step reads through the getters.
 */
package com.pelnevio.krecharge.models.psp_kyc_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Merchant details passed to PaySprint onboarding.
 */
public class Data {

    /**
     * All keys here are lowercase, such as "merchantcode", unlike the camelCase keys of the
     * micro-ATM Data. A key that does not match leaves its field null.
     */
    @SerializedName("merchantcode")
    @Expose
    private String merchantcode;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("firm")
    @Expose
    private String firm;
    @SerializedName("email")
    @Expose
    private String email;

    public String getMerchantcode() {
        return merchantcode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFirm() {
        return firm;
    }

    public String getEmail() {
        return email;
    }
}
