package com.pelnevio.krecharge.models.psp_kyc_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Merchant details passed to PaySprint onboarding.
 */
public class Data {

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

    public void setMerchantcode(String merchantcode) {
        this.merchantcode = merchantcode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFirm() {
        return firm;
    }

    public void setFirm(String firm) {
        this.firm = firm;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
