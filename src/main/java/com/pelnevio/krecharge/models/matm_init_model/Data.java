/*
 * Holds the partner and merchant identifiers and the reference number that MatmInitModel carries
 * under its data key. Callers read them through the getters once Gson has parsed the reply.
 */
package com.pelnevio.krecharge.models.matm_init_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Credentials and reference for one micro-ATM transaction.
 */
public class Data {

    /**
     * SerializedName gives the exact, case-sensitive JSON key for each field here. Any key missing
     * from the reply leaves its field null.
     */
    @SerializedName("partnerId")
    @Expose
    private String partnerId;
    @SerializedName("apiKey")
    @Expose
    private String apiKey;
    @SerializedName("merchantCode")
    @Expose
    private String merchantCode;
    @SerializedName("subMerchantId")
    @Expose
    private String subMerchantId;
    @SerializedName("referenceNumber")
    @Expose
    private String referenceNumber;

    public String getPartnerId() {
        return partnerId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }
}
