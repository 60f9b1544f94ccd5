package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the money went: account (or Aadhaar) number, bank and IFSC; empty text when not used.
 */
public class Account {

    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }
}
