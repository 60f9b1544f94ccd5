package com.pelnevio.krecharge.models.dth_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getRofferDTHWeb: the customer details found for a DTH id.
 */
public class DthInfoModel {

    @SerializedName("records")
    @Expose
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }
}
