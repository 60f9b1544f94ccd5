package com.pelnevio.krecharge.models.bbps_info_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getBillerDetails. Statuscode "TXN" means data holds the biller.
 */
public class BBPSInfoModel {

    @SerializedName("statuscode")
    @Expose
    private String statuscode;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatuscode() {
        return statuscode;
    }

    public Data getData() {
        return data;
    }
}
