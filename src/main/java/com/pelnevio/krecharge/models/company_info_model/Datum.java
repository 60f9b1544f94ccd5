/*
 * Gson fills the company's address, email, mobile number and map URL from the keys named in the
 * annotations; each getter returns its text unchanged.
 */
package com.pelnevio.krecharge.models.company_info_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Company contact details. GoogleMap is a maps embed URL shown in an iframe.
 */
public class Datum {

    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("GoogleMap")
    @Expose
    private String googleMap;

    public String getAddress() {
        return address;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Text, so a leading zero or a plus sign in the number is kept.
     */
    public String getMobileNo() {
        return mobileNo;
    }

    public String getGoogleMap() {
        return googleMap;
    }
}
