package com.pelnevio.krecharge.models.dmt_pays.dmt_bank_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank of the money-transfer bank list; the id is numeric text.
 */
public class DmtBankListPaySModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
