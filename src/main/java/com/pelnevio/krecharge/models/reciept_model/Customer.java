/*
 * Holds the customer's name and mobile from the receipt. There are no getters, so only reflection,
 * as Gson uses, reaches these private fields.
 */
package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer who made the transaction.
 */
public class Customer {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
}
