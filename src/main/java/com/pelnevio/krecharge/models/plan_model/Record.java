/*
 * Gson fills one of these per element of PlanModel's records array.
 */
package com.pelnevio.krecharge.models.plan_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One offer: its price (rs) and description.
 */
public class Record {

    /**
     * The price is a String, so it needs parsing before any arithmetic. Double.parseDouble throws
     * on non-numeric text.
     */
    @SerializedName("rs")
    @Expose
    private String rs;
    @SerializedName("desc")
    @Expose
    private String desc;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }
}
