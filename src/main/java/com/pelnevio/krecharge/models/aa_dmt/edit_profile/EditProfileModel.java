/*
 * Gson reads the profile-update reply into a success flag, a message and the nested data object
 * that carries the OTP reference.
 */
package com.pelnevio.krecharge.models.aa_dmt.edit_profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of doUpdateCustomer: the OTP reference for the validation step.
 */
public class EditProfileModel {

    /**
     * Primitive, so a reply without a "status" key reads as false.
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
