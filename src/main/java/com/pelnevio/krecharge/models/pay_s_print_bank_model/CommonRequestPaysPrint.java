/*
 * Bundles every value of one outgoing request into a single object meant to be turned into JSON,
 * with each field written under the key in its @SerializedName. It has no getters or setters, so
 * the constructor fixes all values, and they can only be read by reflection, as Gson does. Every
 * field is a String, so the caller must already format amounts, coordinates, flags and the
 * timestamp as text.
 */
package com.pelnevio.krecharge.models.pay_s_print_bank_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonRequestPaysPrint {

    @SerializedName("ipaddress")
    @Expose
    private String ipaddress;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("mobilenumber")
    @Expose
    private String mobilenumber;
    @SerializedName("referenceno")
    @Expose
    private String referenceno;
    @SerializedName("nationalbankidentification")
    @Expose
    private String nationalbankidentification;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("CustomerId")
    @Expose
    private String CustomerId;
    @SerializedName("adhaarnumber")
    @Expose
    private String adhaarnumber;
    @SerializedName("submerchantid")
    @Expose
    private String submerchantid;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    @SerializedName("requestremarks")
    @Expose
    private String requestremarks;
    @SerializedName("bank_name")
    @Expose
    private String bank_name;
    @SerializedName("pipe")
    @Expose
    private String pipe;
    @SerializedName("accessmodetype")
    @Expose
    private String accessmodetype;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("is_iris")
    @Expose
    private String is_iris;

    /**
     * Sent as a plain String, so the caller must encode any structured content before passing it
     * in.
     */
    @SerializedName("data")
    @Expose
    private String data;

    /**
     * All eighteen parameters are Strings, so passing two in the wrong order still compiles; the
     * parameter order here follows the field order above. Gson drops null fields from its output
     * by default, so a null argument leaves that key out of the JSON rather than sending it as
     * null.
     */
    public CommonRequestPaysPrint(String ipaddress, String amount, String mobilenumber, String referenceno, String nationalbankidentification, String latitude, String longitude, String customerId, String adhaarnumber, String submerchantid, String transactionType, String requestremarks, String bank_name, String pipe, String accessmodetype, String timestamp, String is_iris, String data) {
        this.ipaddress = ipaddress;
        this.amount = amount;
        this.mobilenumber = mobilenumber;
        this.referenceno = referenceno;
        this.nationalbankidentification = nationalbankidentification;
        this.latitude = latitude;
        this.longitude = longitude;
        // The parameter customerId is stored in the field CustomerId, which Gson writes under the
        // key "CustomerId".
        CustomerId = customerId;
        this.adhaarnumber = adhaarnumber;
        this.submerchantid = submerchantid;
        this.transactionType = transactionType;
        this.requestremarks = requestremarks;
        this.bank_name = bank_name;
        this.pipe = pipe;
        this.accessmodetype = accessmodetype;
        this.timestamp = timestamp;
        this.is_iris = is_iris;
        this.data = data;
    }
}
