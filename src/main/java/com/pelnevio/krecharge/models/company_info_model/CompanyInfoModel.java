/*
 * Gson reads the company info reply into a success flag, a message and one contact-details object
 * of this package's Datum type.
 */
package com.pelnevio.krecharge.models.company_info_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getCompanyInfo, bound as companyInfo by activity_contact_us.
 */
public class CompanyInfoModel {

    /**
     * Primitive, so a missing "status" key reads as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Datum data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Datum getData() {
        return data;
    }
}
