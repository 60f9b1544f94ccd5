/*
 * Gson fills one beneficiary from the "beneId", "name", "accno", "ifsc", "bankname" and "verified"
 * keys; all six are text and each getter returns its value unchanged.
 */
package com.pelnevio.krecharge.models.dmt_pays.ps_ben_list_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One beneficiary as fetchBeneficiary lists it.
 */
public class DatumPays {

    @SerializedName("beneId")
    @Expose
    private String beneId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("accno")
    @Expose
    private String accno;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("bankname")
    @Expose
    private String bankname;
    /**
     * This is text, not a boolean, so callers compare the string the server sends instead of
     * testing a flag.
     */
    @SerializedName("verified")
    @Expose
    private String verified;

    public String getBeneId() {
        return beneId;
    }

    public String getName() {
        return name;
    }

    public String getAccno() {
        return accno;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBankname() {
        return bankname;
    }

    public String getVerified() {
        return verified;
    }
}
