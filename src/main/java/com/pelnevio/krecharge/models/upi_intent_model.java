/*
 * Gson-mapped result of a UPI intent request: a Boolean status, a message, and an inner Data
 * carrying the payee VPA, payee name and two transaction IDs. Only getMessage changes what it
 * returns; the other accessors pass their fields through unchanged.
 */
package com.pelnevio.krecharge.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class upi_intent_model {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Turns the server code "IAB" into readable text, ignoring case; any other message, or none
     * (null), is returned unchanged.
     */
    public String getMessage() {
        if ("IAB".equalsIgnoreCase(message)){
            return "Insufficient wallet Balance";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * data is public and also has accessors, so code may read or replace it either way; both reach
     * the same field.
     */
    @SerializedName("data")
    @Expose
    public upi_intent_model.Data data;

    public upi_intent_model.Data getData() {
        return data;
    }

    public void setData(upi_intent_model.Data data) {
        this.data = data;
    }

    public class Data {
        @SerializedName("payeeVpa")
        @Expose
        private String payeeVpa;
        @SerializedName("payeeName")
        @Expose
        private String payeeName;
        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("transactionRefId")
        @Expose
        private String transactionRefId;

        public void setpayeeVpa(String payeeVpa) {
            this.payeeVpa = payeeVpa;
        }

        public void setpayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public void settransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void settransactionRefId(String transactionRefId) {
            this.transactionRefId = transactionRefId;
        }

        public String getpayeeName() {
            return payeeName;
        }

        public String getpayeeVpa() {
            return payeeVpa;
        }

        public String gettransactionId() {
            return transactionId;
        }

        public String gettransactionRefId() {
            return transactionRefId;
        }
    }
}
