/*
 * Holds the data of a bill-fetch reply as parsed by Gson, and accepts two key styles. Lowercase
 * keys such as "billdate" go into private fields with getters and setters. Capitalized keys such
 * as "BillDate" go into public fields that are read directly. JSON keys are case-sensitive, so
 * "billdate" and "BillDate" fill different fields, and whichever style the reply lacks stays null.
 */
package com.pelnevio.krecharge.models.bill_fatch_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("response_type")
    @Expose
    private String responseType;
    @SerializedName("biller")
    @Expose
    private String biller;
    @SerializedName("ipay_id")
    @Expose
    private String ipayId;
    @SerializedName("customername")
    @Expose
    private String customername;
    @SerializedName("billnumber")
    @Expose
    private String billnumber;
    @SerializedName("billperiod")
    @Expose
    private String billperiod;
    @SerializedName("billdate")
    @Expose
    private String billdate;
    @SerializedName("billduedate")
    @Expose
    private String billduedate;
    /**
     * The amount is kept as text, and a numeric JSON value is stored as its string form, so parse
     * it before any arithmetic.
     */
    @SerializedName("billamount")
    @Expose
    private String billamount;

    @SerializedName("BillDate")
    @Expose
    public String billDate;
    @SerializedName("CustomerName")
    @Expose
    public String customerName;
    @SerializedName("enquiryReferenceId")
    @Expose
    public String enquiryReferenceId;
    @SerializedName("BillDueDate")
    @Expose
    public String billDueDate;
    @SerializedName("BillAmount")
    @Expose
    public String billAmount;
    /**
     * Null, not empty, when "CustomerParamsDetails" is absent; additionalDetails behaves the same
     * way.
     */
    @SerializedName("CustomerParamsDetails")
    @Expose
    public List<CustomerParamsDetail> customerParamsDetails = null;
    @SerializedName("AdditionalDetails")
    @Expose
    public List<AdditionalDetail> additionalDetails = null;

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public String getBiller() {
        return biller;
    }

    public void setBiller(String biller) {
        this.biller = biller;
    }

    public String getIpayId() {
        return ipayId;
    }

    public void setIpayId(String ipayId) {
        this.ipayId = ipayId;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getBillperiod() {
        return billperiod;
    }

    public void setBillperiod(String billperiod) {
        this.billperiod = billperiod;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBillduedate() {
        return billduedate;
    }

    public void setBillduedate(String billduedate) {
        this.billduedate = billduedate;
    }

    public String getBillamount() {
        return billamount;
    }

    public void setBillamount(String billamount) {
        this.billamount = billamount;
    }

}
