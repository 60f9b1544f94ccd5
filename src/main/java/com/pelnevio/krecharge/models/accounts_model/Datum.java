/*
 * Gson fills one saved payout account from the JSON keys named in the annotations, and each getter
 * returns its value unchanged.
 */
package com.pelnevio.krecharge.models.accounts_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One saved payout bank account.
 */
public class Datum {

    /**
     * The id is text rather than a number, so leading zeros or non-digit ids pass through
     * unchanged.
     */
    @SerializedName("CustomerAccountId")
    @Expose
    private String customerAccountId;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("IFSCCode")
    @Expose
    private String iFSCCode;
    @SerializedName("Icon")
    @Expose
    private String icon;

    public String getCustomerAccountId() {
        return customerAccountId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Text, so leading zeros in the account number are kept.
     */
    public String getAccountNo() {
        return accountNo;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public String getIcon() {
        return icon;
    }
}
