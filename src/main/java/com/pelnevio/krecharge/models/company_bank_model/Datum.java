/*
 * Gson fills one company bank account from the "Name", "BankName", "AccountNo", "IFSC" and "Logo"
 * keys; every value is text and each getter returns it unchanged.
 */
package com.pelnevio.krecharge.models.company_bank_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One company bank account, bound by company_bank_adapter_item. Logo is an image URL.
 */
public class Datum {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    /**
     * Text, so leading zeros in the account number are kept.
     */
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("IFSC")
    @Expose
    private String ifsc;
    /**
     * Holds only a URL; loading the picture is left to the caller.
     */
    @SerializedName("Logo")
    @Expose
    private String logo;

    public String getName() {
        return name;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getLogo() {
        return logo;
    }
}
