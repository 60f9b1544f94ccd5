/*
 * Describes one history row parsed by Gson from JSON, with each field bound to the capitalized key
 * in its @SerializedName and exposed through a getter and setter. Most fields are String, so
 * amounts and dates come back as text. ResponseDate, ReffrenceId, DMTMode and IFSCCode are typed
 * Object and take whatever JSON type the reply holds. Nothing is validated, and a missing key
 * leaves its field null.
 */
package com.pelnevio.krecharge.models.common_history_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string becomes String, a
     * number becomes Double, true or false becomes Boolean, an object becomes a LinkedTreeMap, an
     * array becomes an ArrayList, and null stays null. Callers must check the type before casting,
     * and the same holds for the other Object fields.
     */
    @SerializedName("ResponseDate")
    @Expose
    private Object responseDate;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("VendorId")
    @Expose
    private String vendorId;
    /**
     * Named aPIName, so its accessors are getAPIName and setAPIName, while the JSON key it fills
     * is "APIName".
     */
    @SerializedName("APIName")
    @Expose
    private String aPIName;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Amount and RequestedAmt are separate keys held as text. A JSON number in either is stored as
     * its string form, so parse it before comparing or summing, for example "100" read from the
     * number 100.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("RequestedAmt")
    @Expose
    private String requestedAmt;
    @SerializedName("Wallet")
    @Expose
    private String wallet;
    @SerializedName("OperatorId")
    @Expose
    private String operatorId;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("ReffrenceId")
    @Expose
    private Object reffrenceId;
    @SerializedName("RechargeMode")
    @Expose
    private String rechargeMode;
    @SerializedName("DMTMode")
    @Expose
    private Object dMTMode;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("IFSCCode")
    @Expose
    private Object iFSCCode;


    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public Object getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(Object responseDate) {
        this.responseDate = responseDate;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAPIName() {
        return aPIName;
    }

    public void setAPIName(String aPIName) {
        this.aPIName = aPIName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequestedAmt() {
        return requestedAmt;
    }

    public void setRequestedAmt(String requestedAmt) {
        this.requestedAmt = requestedAmt;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public Object getReffrenceId() {
        return reffrenceId;
    }

    public void setReffrenceId(Object reffrenceId) {
        this.reffrenceId = reffrenceId;
    }

    public String getRechargeMode() {
        return rechargeMode;
    }

    public void setRechargeMode(String rechargeMode) {
        this.rechargeMode = rechargeMode;
    }

    public Object getDMTMode() {
        return dMTMode;
    }

    public void setDMTMode(Object dMTMode) {
        this.dMTMode = dMTMode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns the raw Object. For a JSON string this is a String, so check for null and then cast
     * or call toString.
     */
    public Object getIFSCCode() {
        return iFSCCode;
    }

    public void setIFSCCode(Object iFSCCode) {
        this.iFSCCode = iFSCCode;
    }

}
