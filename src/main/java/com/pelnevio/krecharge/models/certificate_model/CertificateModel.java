/*
 * Gson reads the certificate reply into a success flag and a nested data object.
 */
package com.pelnevio.krecharge.models.certificate_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GenrateCertificate.
 */
public class CertificateModel {

    /**
     * Primitive, so a missing "status" key reads as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
