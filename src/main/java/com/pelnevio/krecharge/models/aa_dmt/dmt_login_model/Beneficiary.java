/*
 * Holds one beneficiary saved for a remitter, with account, IFSC, bank and a verified flag, all as
 * text. Gson fills the fields from the keys in SerializedName, and the constructor lets other code
 * build one by hand.
 */
package com.pelnevio.krecharge.models.aa_dmt.dmt_login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved beneficiary of a remitter.
 */
public class Beneficiary {

    /**
     * The id is the value passed back when a transfer names this beneficiary.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("bank")
    @Expose
    private String bank;
    @SerializedName("verified")
    @Expose
    private String verified;

    /**
     * Without a no-argument constructor, Gson creates instances without calling this one, so
     * fields absent from the JSON stay null.
     */
    public Beneficiary(String id, String name, String account, String ifsc, String bank, String verified) {
        this.id = id;
        this.name = name;
        this.account = account;
        this.ifsc = ifsc;
        this.bank = bank;
        this.verified = verified;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBank() {
        return bank;
    }
}
