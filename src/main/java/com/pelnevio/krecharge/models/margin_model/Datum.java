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
    @SerializedName("CommissionValues")
    @Expose
    private String commissionValues;
    @SerializedName("CommissionType")
    @Expose
    private String commissionType;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCommissionValues() {
        return commissionValues;
    }

    public void setCommissionValues(String commissionValues) {
        this.commissionValues = commissionValues;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }
}
