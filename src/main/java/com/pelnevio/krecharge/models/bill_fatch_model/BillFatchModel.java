package com.pelnevio.krecharge.models.bill_fatch_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a bill fetch. Statuscode "TXN" means data holds the bill;
 * otherwise status carries the reason as text.
 */
public class BillFatchModel {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatuscode() {
        return statuscode;
    }

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
