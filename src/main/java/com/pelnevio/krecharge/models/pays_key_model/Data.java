/*
 * Holds three string values read from a JSON reply under the keys partnerId, authKey and JWTKey,
 * with plain getters and setters.
 */
package com.pelnevio.krecharge.models.pays_key_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("partnerId")
    @Expose
    private String partnerId;
    @SerializedName("authKey")
    @Expose
    private String authKey;
    /**
     * The JSON key "JWTKey" maps to the field jWTKey; the annotation, not the field name, decides
     * which key is read.
     */
    @SerializedName("JWTKey")
    @Expose
    private String jWTKey;

    public String getJWTKey() {
        return jWTKey;
    }

    public void setJWTKey(String jWTKey) {
        this.jWTKey = jWTKey;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}
