/*
 * Holds the top-level LIC fetch response. It has a status flag, a message and a numeric response
 * code, plus the bill details nested under "bill_fetch" and parsed into BillFetch. Every field is
 * public and nullable, and billFetch stays null when the key is missing.
 */
package com.pelnevio.krecharge.models.lic_fetch_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicFetchModel {
    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("response_code")
    @Expose
    public Integer responseCode;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("amount")
    @Expose
    public String amount;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a String, a Double, a
     * Boolean, a map or a list.
     */
    @SerializedName("ad2")
    @Expose
    public Object ad2;
    @SerializedName("ad3")
    @Expose
    public Object ad3;
    @SerializedName("bill_fetch")
    @Expose
    public BillFetch billFetch;

    /**
     * Read from the top-level "duedate" key, separate from BillFetch.dueDate, which is filled from
     * the nested object's "dueDate".
     */
    @SerializedName("duedate")
    @Expose
    public String duedate;
}
