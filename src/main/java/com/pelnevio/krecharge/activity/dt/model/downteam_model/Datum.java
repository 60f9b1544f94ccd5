/*
 * Gson model for one downline team member as returned by the server. Each field binds to the JSON
 * key named in its @SerializedName, and @Expose includes it when Gson is built to honor that
 * annotation. All five values are strings, Wallet included, so numeric use needs parsing by the
 * caller. A key missing from the JSON leaves its field null.
 */
package com.pelnevio.krecharge.activity.dt.model.downteam_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;
    @SerializedName("Wallet")
    @Expose
    private String Wallet;
    @SerializedName("TransferTo")
    @Expose
    private String TransferTo;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("OutletName")
    @Expose
    private String OutletName;

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getWallet() {
        return Wallet;
    }

    public void setWallet(String wallet) {
        Wallet = wallet;
    }

    public String getTransferTo() {
        return TransferTo;
    }

    public void setTransferTo(String transferTo) {
        TransferTo = transferTo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOutletName() {
        return OutletName;
    }

    public void setOutletName(String outletName) {
        OutletName = outletName;
    }

}
