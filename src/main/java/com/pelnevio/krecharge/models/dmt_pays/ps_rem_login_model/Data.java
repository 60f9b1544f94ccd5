/*
 * Gson fills the remitter's first name, last name, mobile and two bank limits from the keys named
 * in the annotations; every value is text and each getter returns it unchanged.
 */
package com.pelnevio.krecharge.models.dmt_pays.ps_rem_login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The remitter found by doLoginDMT; the limits are text.
 */
public class Data {

    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Text, so callers must parse it before comparing it with an amount; a missing key leaves it
     * null.
     */
    @SerializedName("bank1Limit")
    @Expose
    private String bank1Limit;
    @SerializedName("bank2Limit")
    @Expose
    private String bank2Limit;

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBank1Limit() {
        return bank1Limit;
    }

    public String getBank2Limit() {
        return bank2Limit;
    }
}
