/*
 * Gson holder for two Boolean flags from the keys "isRegistraton" and "isAuthorized"; being boxed,
 * either one is null when its key is absent, and unboxing it directly in a condition then throws
 * NullPointerException.
 */
package com.pelnevio.krecharge.models.aeps_authentication_model.common_transaction_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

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
