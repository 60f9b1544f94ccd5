package com.pelnevio.krecharge.models.psp_kyc_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of customerKycFino. Status true means partner KYC is done; otherwise data
 * holds what the onboarding screen needs.
 */
public class PspKycModel {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
