/*
 * getBankFino answers with a top-level JSON array, so Gson builds one of these per element.
 */
package com.pelnevio.krecharge.models.pay_s_print_bank_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One AEPS bank of getBankFino: its name and IIN.
 */
public class PSPrintBankModel {

    @SerializedName("bankName")
    @Expose
    private String bankName;
    /**
     * The IIN is kept as text exactly as the reply sends it; no numeric parsing happens.
     */
    @SerializedName("iinno")
    @Expose
    private String iinno;

    public String getBankName() {
        return bankName;
    }

    public String getIinno() {
        return iinno;
    }
}
