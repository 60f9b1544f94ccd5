/*
 * Carries one user lookup result that Gson deserializes. It holds the transfer target as text,
 * plus a name and an outlet name kept as untyped values.
 */
package com.pelnevio.krecharge.models.search_user_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("TransferTo")
    @Expose
    private String transferTo;
    @SerializedName("Name")
    @Expose
    private Object name;
    @SerializedName("OutletName")
    @Expose
    private Object outletName;

    public String getTransferTo() {
        return transferTo;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getOutletName() {
        return outletName;
    }

    public void setOutletName(Object outletName) {
        this.outletName = outletName;
    }

}
