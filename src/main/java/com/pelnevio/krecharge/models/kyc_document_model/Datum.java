package com.pelnevio.krecharge.models.kyc_document_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * One KYC document. Status "UPLOAD" or "REJECTED" means it still has to be uploaded; file is the
 * picture the user picked for it on this device, never part of the JSON.
 */
public class Datum {

    @SerializedName("DocType")
    @Expose
    private String docType;
    @SerializedName("Status")
    @Expose
    private String status;

    private transient File file;

    public String getDocType() {
        return docType;
    }

    public String getStatus() {
        return status;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
