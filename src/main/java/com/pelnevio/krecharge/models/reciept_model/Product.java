package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The product of the transaction, shown as "prefix ( name )".
 */
public class Product {

    @SerializedName("Prefix")
    @Expose
    private String prefix;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getPrefix() {
        return prefix;
    }

    public String getName() {
        return name;
    }
}
