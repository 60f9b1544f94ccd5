/*
 * One bank in the bank lists, built by Gson from the JSON keys or by hand through one of two
 * constructors. The first sets only bankId and name. The second sets name, iin, both enabled flags
 * and both failure rates, and leaves bankId at 0 and ifscGlobal null. Fields a constructor skips
 * keep Java defaults: 0, null or false.
 */
package com.pelnevio.krecharge.models.bankNames;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bank: its id and IFSC for transfers, its IIN and the AEPS / Aadhaar Pay flags for AEPS.
 */
public class Datum {

    @SerializedName("bankId")
    @Expose
    private int bankId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("iin")
    @Expose
    private String iin;
    @SerializedName("ifscGlobal")
    @Expose
    private String ifscGlobal;
    @SerializedName("aepsEnabled")
    @Expose
    private boolean aepsEnabled;
    @SerializedName("aadhaarpayEnabled")
    @Expose
    private boolean aadhaarpayEnabled;
    @SerializedName("aepsFailureRate")
    @Expose
    private String aepsFailureRate;
    @SerializedName("aadhaarpayFailureRate")
    @Expose
    private String aadhaarpayFailureRate;

    public Datum(int bankId, String name) {
        this.bankId = bankId;
        this.name = name;
    }

    public Datum(String name, String iin, boolean aepsEnabled, boolean aadhaarpayEnabled, String aepsFailureRate, String aadhaarpayFailureRate) {
        this.name = name;
        this.iin = iin;
        this.aepsEnabled = aepsEnabled;
        this.aadhaarpayEnabled = aadhaarpayEnabled;
        this.aepsFailureRate = aepsFailureRate;
        this.aadhaarpayFailureRate = aadhaarpayFailureRate;
    }

    public int getBankId() {
        return bankId;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes the name in place, so every list or adapter holding this same object sees the new
     * text.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIin() {
        return iin;
    }

    public String getIfscGlobal() {
        return ifscGlobal;
    }

    /**
     * Overwrites in place whatever IFSC the server sent for this bank.
     */
    public void setIfscGlobal(String ifscGlobal) {
        this.ifscGlobal = ifscGlobal;
    }

    public boolean isAepsEnabled() {
        return aepsEnabled;
    }

    public boolean isAadhaarpayEnabled() {
        return aadhaarpayEnabled;
    }
}
