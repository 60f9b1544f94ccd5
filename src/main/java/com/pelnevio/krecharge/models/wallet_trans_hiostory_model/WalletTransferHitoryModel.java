package com.pelnevio.krecharge.models.wallet_trans_hiostory_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getWalletRequest: the wallet requests in a date range.
 */
public class WalletTransferHitoryModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
