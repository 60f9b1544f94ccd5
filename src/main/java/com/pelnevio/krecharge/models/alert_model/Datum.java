package com.pelnevio.krecharge.models.alert_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One alert. Only alerts with IsRead true are shown; Message may hold HTML.
 */
public class Datum {

    @SerializedName("IsRead")
    @Expose
    private boolean isRead;
    @SerializedName("Message")
    @Expose
    private String message;

    public boolean getIsRead() {
        return isRead;
    }

    public String getMessage() {
        return message;
    }
}
