package com.pelnevio.krecharge.models.aa_dmt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelnevio.krecharge.models.common_transaction_model.Data;

/**
 * Reply of doPenyDrop and doMoneyTransfer. "data" has the transaction keys of
 * common_transaction_model.Data; for a penny drop Oprater_ID carries the account holder's name.
 */
public class DmtRequestModel {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
