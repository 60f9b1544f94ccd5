/*
 * Holds one remitter's id, name and mobile, filled by Gson from the "id", "name" and "mobile" keys
 * or in code through the constructor.
 */
package com.pelnevio.krecharge.models.aa_dmt.dmt_login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The remitter a DMT screen is working for.
 */
public class Remitter {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public Remitter(String id, String name, String mobile) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
    }
}
