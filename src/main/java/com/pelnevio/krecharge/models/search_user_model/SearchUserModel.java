/*
 * Parsed from the getCustomerByMobileNo reply. Its data uses this package's Data type for the user
 * that was found.
 */
package com.pelnevio.krecharge.models.search_user_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getCustomerByMobileNo: the user a wallet transfer goes to.
 */
public class SearchUserModel {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null when the reply has no data key, so a caller must check it before reading from
     * it.
     */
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
