/*
 * Holds the two flags of a two-way authentication response as boxed Booleans read by Gson from
 * "isRegistraton" and "isAuthorized". An absent key leaves its flag null. Unboxing the result of
 * getRegistraton or getAuthorized into a boolean would then throw a NullPointerException.
 */
package com.pelnevio.krecharge.models.get2_way_authentication_model.common_transaction_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The key is spelled "isRegistraton" and must match the server's JSON exactly for this flag to
     * be filled.
     */
    @SerializedName("isRegistraton")
    @Expose
    private Boolean isRegistraton;
    @SerializedName("isAuthorized")
    @Expose
    private Boolean isAuthorized;

    public Boolean getRegistraton() {
        return isRegistraton;
    }

    public void setRegistraton(Boolean registraton) {
        isRegistraton = registraton;
    }

    public Boolean getAuthorized() {
        return isAuthorized;
    }

    public void setAuthorized(Boolean authorized) {
        isAuthorized = authorized;
    }

}
