/*
 * Gson fills one product's commission from "ProductName", "CommissionValues" and "CommissionType";
 * all three are text and each getter returns its value unchanged.
 */
package com.pelnevio.krecharge.models.margin_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Commission of one product, shown as CommissionValues then CommissionType (e.g. "2.5 %").
 */
public class Datum {

    @SerializedName("ProductName")
    @Expose
    private String productName;
    /**
     * Text, so a value such as "2.5" must be parsed before it is used in any sum.
     */
    @SerializedName("CommissionValues")
    @Expose
    private String commissionValues;
    @SerializedName("CommissionType")
    @Expose
    private String commissionType;

    public String getProductName() {
        return productName;
    }

    public String getCommissionValues() {
        return commissionValues;
    }

    public String getCommissionType() {
        return commissionType;
    }
}
