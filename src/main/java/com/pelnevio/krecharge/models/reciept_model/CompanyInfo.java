/*
 * Gson fills the company name and GST number from the receipt reply.
 */
package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The company printed on the receipt.
 */
public class CompanyInfo {

    /**
     * The keys start with capitals, "CompanyName" and "Gstnumber", and must match the receipt JSON
     * exactly.
     */
    @SerializedName("CompanyName")
    @Expose
    private String companyName;
    @SerializedName("Gstnumber")
    @Expose
    private String gstnumber;

    public String getCompanyName() {
        return companyName;
    }

    public String getGstnumber() {
        return gstnumber;
    }
}
