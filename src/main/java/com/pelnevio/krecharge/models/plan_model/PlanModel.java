package com.pelnevio.krecharge.models.plan_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getRofferMobileWeb: the offers for a mobile number.
 */
public class PlanModel {

    @SerializedName("records")
    @Expose
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }
}
