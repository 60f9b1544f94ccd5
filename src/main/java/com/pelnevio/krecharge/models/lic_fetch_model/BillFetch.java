/*
 * Holds the nested bill details of an LIC fetch response. Gson writes straight into the public
 * fields, with no accessors or null defaults. Amounts and dates are kept as strings, except
 * maxBillAmount.
 */
package com.pelnevio.krecharge.models.lic_fetch_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillFetch {
    @SerializedName("acceptPayment")
    @Expose
    public Boolean acceptPayment;
    @SerializedName("acceptPartPay")
    @Expose
    public Boolean acceptPartPay;
    @SerializedName("billnetamount")
    @Expose
    public String billnetamount;
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("dueDate")
    @Expose
    public String dueDate;
    @SerializedName("cellNumber")
    @Expose
    public String cellNumber;
    @SerializedName("billAmount")
    @Expose
    public String billAmount;
    /**
     * This is an Integer, unlike the string amounts. It is null when absent, and a fractional JSON
     * value cannot be read into it.
     */
    @SerializedName("maxBillAmount")
    @Expose
    public Integer maxBillAmount;
}
