package com.pelnevio.krecharge.models.bankNames;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getBankInstant and getBankInstantAeps: the bank list.
 */
public class BankNameModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
