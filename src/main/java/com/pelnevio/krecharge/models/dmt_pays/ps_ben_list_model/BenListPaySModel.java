/*
 * Gson reads the beneficiary reply into a status flag and a list with one DatumPays per
 * beneficiary.
 */
package com.pelnevio.krecharge.models.dmt_pays.ps_ben_list_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of fetchBeneficiary.
 */
public class BenListPaySModel {

    /**
     * Boxed, so it is null when "status" is absent, and unboxing it then throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<DatumPays> data;

    public Boolean getStatus() {
        return status;
    }

    public List<DatumPays> getData() {
        return data;
    }
}
