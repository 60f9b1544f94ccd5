/*
 * Only the data key of the recipt reply is mapped, into this package's Data type; Gson drops any
 * other key.
 */
package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of recipt: one transaction's receipt.
 */
public class ReceiptModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
