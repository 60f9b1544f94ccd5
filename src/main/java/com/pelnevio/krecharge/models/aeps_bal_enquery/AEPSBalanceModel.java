/*
 * Gson-mapped response of an AEPS request, holding capitalised keys such as "Message", "Status"
 * and "Balance" alongside lower-case ones and a nested Data object. Getters return their fields
 * unchanged except getBalance, which falls back from Balance to bankAccountBalance and then to the
 * literal "0.0".
 */
package com.pelnevio.krecharge.models.aeps_bal_enquery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AEPSBalanceModel {

    /**
     * JSON keys match case-sensitively, so "Message" here does not pick up a lower-case "message"
     * key.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    @SerializedName("RRno")
    @Expose
    private String rRno;
    @SerializedName("vendorId")
    @Expose
    private String vendorId;
    @SerializedName("Balance")
    @Expose
    private String balance;

    @SerializedName("bankAccountBalance")
    @Expose
    private String bankAccountBalance;

    public String getAepsResponse() {
        return aepsResponse;
    }

    public void setAepsResponse(String aepsResponse) {
        this.aepsResponse = aepsResponse;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * rRno has two accessor pairs, getrRno/setrRno and getRRno/setRRno, and both read and write
     * the same field.
     */
    public String getrRno() {
        return rRno;
    }

    public void setrRno(String rRno) {
        this.rRno = rRno;
    }

    @SerializedName("aepsResponse")
    @Expose
    private String aepsResponse;



    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Boxed Boolean from the key "Status"; it is null when the key is absent, so unboxing it in an
     * if throws NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getRRno() {
        return rRno;
    }

    public void setRRno(String rRno) {
        this.rRno = rRno;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Example: {"Balance":null,"bankAccountBalance":"512.40"} gives "512.40", and with both keys
     * missing the result is "0.0", never null. A non-null Balance wins even when it is an empty
     * string.
     */
    public String getBalance() {
        if (balance == null)
            if (bankAccountBalance == null)
                return "0.0";
            else
                return bankAccountBalance;
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @SerializedName("tnxType")
    @Expose
    private String tnxType;
    @SerializedName("AadharNo")
    @Expose
    private String aadharNo;
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getTnxType() {
        return tnxType;
    }

    public void setTnxType(String tnxType) {
        this.tnxType = tnxType;
    }

    public String getAadharNo() {
        return aadharNo;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
