package com.pelnevio.krecharge.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of checkCharges: "data" is the total the customer pays for the asked amount, so the
 * charge is data minus amount. amount, product and charge_amt are filled in by the screen for the
 * charges dialog; they are not part of the reply.
 */
public class ChargesModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Float data;

    // Set by the screen for the charges dialog, not read from the reply.
    private String amount;
    private String product;
    private float charge_amt;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Float getData() {
        return data;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public float getCharge_amt() {
        return charge_amt;
    }

    public void setCharge_amt(float charge_amt) {
        this.charge_amt = charge_amt;
    }
}
