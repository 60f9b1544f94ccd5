/*
 * Gson reads the "data" array into a list of company bank accounts; a missing key leaves the list
 * null.
 */
package com.pelnevio.krecharge.models.company_bank_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getBankDetails: the company's bank accounts.
 */
public class CompanyBankModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
