/*
 * Parsed from the getPaySprintKey reply. Its data uses this package's own Data type, which is
 * separate from the other Data classes under models.
 */
package com.pelnevio.krecharge.models.pays_key_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getPaySprintKey: the partner keys for PaySprint onboarding.
 */
public class PaysKeyModel {

    /**
     * This is false when the reply omits the key.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
