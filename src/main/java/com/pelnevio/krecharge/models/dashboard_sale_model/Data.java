/*
 * Holds one dashboard sales summary read from JSON by Gson, with each annotated key bound to a
 * Double field. Each value is a boxed Double, so a key missing from the response leaves its field
 * null, and every getter passes that null through unchanged. Callers must check for null before
 * unboxing or doing arithmetic. The Expose annotations only take effect when the Gson instance is
 * built to exclude fields without them.
 */
package com.pelnevio.krecharge.models.dashboard_sale_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("Sales")
    @Expose
    private Double sales;
    @SerializedName("Pending")
    @Expose
    private Double pending;
    /**
     * Gson matches key names case-sensitively, so this field is filled only by an upper-case
     * "FAILED" key; a "Failed" key would leave it null.
     */
    @SerializedName("FAILED")
    @Expose
    private Double failed;
    @SerializedName("Commission")
    @Expose
    private Double commission;
    @SerializedName("Purchase")
    @Expose
    private Double purchase;
    @SerializedName("Wallet")
    @Expose
    private Double wallet;
    @SerializedName("Matm")
    @Expose
    private Double matm;
    @SerializedName("Aeps")
    @Expose
    private Double aeps;

    /**
     * The accessors for total come before its field declaration, which Java allows because field
     * order inside a class does not affect access.
     */
    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * Bound to the "Total" key. As with the other figures, it is not computed from the other
     * fields here; it is only what the response sent.
     */
    @SerializedName("Total")
    @Expose
    private Double total;

    @SerializedName("WalletTransfer")
    @Expose
    private Double walletTransfer;

    @SerializedName("WalletRevert")
    @Expose
    private Double walletRevert;
    /**
     * Bound to the "APIBal" key, and its accessors are getAPIBal and setAPIBal. Renaming the field
     * is harmless because SerializedName fixes the JSON key.
     */
    @SerializedName("APIBal")
    @Expose
    private Double aPIBal;
    @SerializedName("CommissionGiven")
    @Expose
    private Double commissionGiven;
    @SerializedName("Customer")
    @Expose
    private Double customer;
    @SerializedName("CustomerWallet")
    @Expose
    private Double customerWallet;


    /**
     * Each setter stores its argument as given, including null. No field is validated or derived
     * from another.
     */
    public Double getSales() {
        return sales;
    }

    public void setSales(Double sales) {
        this.sales = sales;
    }

    public Double getPending() {
        return pending;
    }

    public void setPending(Double pending) {
        this.pending = pending;
    }

    public Double getFailed() {
        return failed;
    }

    public void setFailed(Double failed) {
        this.failed = failed;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public Double getPurchase() {
        return purchase;
    }

    public void setPurchase(Double purchase) {
        this.purchase = purchase;
    }

    public Double getWallet() {
        return wallet;
    }

    public void setWallet(Double wallet) {
        this.wallet = wallet;
    }

    public Double getMatm() {
        return matm;
    }

    public void setMatm(Double matm) {
        this.matm = matm;
    }

    public Double getAeps() {
        return aeps;
    }

    public void setAeps(Double aeps) {
        this.aeps = aeps;
    }

    public Double getWalletTransfer() {
        return walletTransfer;
    }

    public void setWalletTransfer(Double walletTransfer) {
        this.walletTransfer = walletTransfer;
    }

    public Double getWalletRevert() {
        return walletRevert;
    }

    public void setWalletRevert(Double walletRevert) {
        this.walletRevert = walletRevert;
    }

    public Double getAPIBal() {
        return aPIBal;
    }

    public void setAPIBal(Double aPIBal) {
        this.aPIBal = aPIBal;
    }

    public Double getCommissionGiven() {
        return commissionGiven;
    }

    public void setCommissionGiven(Double commissionGiven) {
        this.commissionGiven = commissionGiven;
    }

    public Double getCustomer() {
        return customer;
    }

    public void setCustomer(Double customer) {
        this.customer = customer;
    }

    public Double getCustomerWallet() {
        return customerWallet;
    }

    public void setCustomerWallet(Double customerWallet) {
        this.customerWallet = customerWallet;
    }
}
