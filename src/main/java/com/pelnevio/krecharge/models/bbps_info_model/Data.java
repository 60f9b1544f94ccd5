/*
 * Holds one biller's description as Gson parses it from JSON. Each field is bound to the key named
 * in its @SerializedName. Nested objects map to BillerInfo, Category, the two address types and
 * Coverage, and arrays map to lists of InitChannel, PaymentMode and Parameter. There is no logic
 * or validation, and any key missing from the JSON leaves its field null, so every getter here can
 * return null.
 */
package com.pelnevio.krecharge.models.bbps_info_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Field order in the class has no effect on which JSON keys Gson reads or writes, so this
     * field behaves like the others below it.
     */
    @SerializedName("billerId")
    @Expose
    private String billerId;

    public String getBillerId() {
        return billerId;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    @SerializedName("mode")
    @Expose
    private String mode;
    /**
     * These flags are typed String, not boolean, so callers compare the text that getAcceptsAdhoc
     * returns. If the JSON holds true or false, Gson stores it in this field as its text.
     */
    @SerializedName("acceptsAdhoc")
    @Expose
    private String acceptsAdhoc;
    @SerializedName("paymentAmountExactness")
    @Expose
    private String paymentAmountExactness;
    @SerializedName("fetchRequirement")
    @Expose
    private String fetchRequirement;
    @SerializedName("supportValidation")
    @Expose
    private String supportValidation;
    @SerializedName("billerInfo")
    @Expose
    private BillerInfo billerInfo;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("registeredAddress")
    @Expose
    private RegisteredAddress registeredAddress;
    @SerializedName("communicationAddress")
    @Expose
    private CommunicationAddress communicationAddress;
    @SerializedName("coverage")
    @Expose
    private Coverage coverage;
    /**
     * Starts as null rather than an empty list, so an absent "initChannels" key makes
     * getInitChannels return null; check for null before iterating, and do the same for
     * paymentModes and parameters.
     */
    @SerializedName("initChannels")
    @Expose
    private List<InitChannel> initChannels = null;
    @SerializedName("paymentModes")
    @Expose
    private List<PaymentMode> paymentModes = null;
    @SerializedName("parameters")
    @Expose
    private List<Parameter> parameters = null;
    /**
     * Boxed Integer, so an absent or null "timeout" stays null instead of becoming 0; unboxing it
     * to int without a check throws NullPointerException.
     */
    @SerializedName("timeout")
    @Expose
    private Integer timeout;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getAcceptsAdhoc() {
        return acceptsAdhoc;
    }

    public void setAcceptsAdhoc(String acceptsAdhoc) {
        this.acceptsAdhoc = acceptsAdhoc;
    }

    public String getPaymentAmountExactness() {
        return paymentAmountExactness;
    }

    public void setPaymentAmountExactness(String paymentAmountExactness) {
        this.paymentAmountExactness = paymentAmountExactness;
    }

    public String getFetchRequirement() {
        return fetchRequirement;
    }

    public void setFetchRequirement(String fetchRequirement) {
        this.fetchRequirement = fetchRequirement;
    }

    public String getSupportValidation() {
        return supportValidation;
    }

    public void setSupportValidation(String supportValidation) {
        this.supportValidation = supportValidation;
    }

    public BillerInfo getBillerInfo() {
        return billerInfo;
    }

    public void setBillerInfo(BillerInfo billerInfo) {
        this.billerInfo = billerInfo;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public RegisteredAddress getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(RegisteredAddress registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public CommunicationAddress getCommunicationAddress() {
        return communicationAddress;
    }

    public void setCommunicationAddress(CommunicationAddress communicationAddress) {
        this.communicationAddress = communicationAddress;
    }

    public Coverage getCoverage() {
        return coverage;
    }

    public void setCoverage(Coverage coverage) {
        this.coverage = coverage;
    }

    public List<InitChannel> getInitChannels() {
        return initChannels;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getInitChannels.
     */
    public void setInitChannels(List<InitChannel> initChannels) {
        this.initChannels = initChannels;
    }

    public List<PaymentMode> getPaymentModes() {
        return paymentModes;
    }

    public void setPaymentModes(List<PaymentMode> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

}
