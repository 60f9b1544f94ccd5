package com.pelnevio.krecharge.models.accounts_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getCustomerAccount: the user's saved payout bank accounts.
 */
public class AccountsModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
