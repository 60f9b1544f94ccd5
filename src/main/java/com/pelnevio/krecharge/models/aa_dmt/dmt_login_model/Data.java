/*
 * Carries the remitter profile from the DMT login reply: name, city, pincode, the four transfer
 * limits as text, the OTP and biometric requirements, and the beneficiary list. When an OTP is
 * still pending, the reply may fill only otpReference and leave the rest unset. Gson fills the
 * fields from the SerializedName keys, and the constructor builds a full profile by hand.
 * setBeneficiaries lets the screen swap in an updated list.
 */
package com.pelnevio.krecharge.models.aa_dmt.dmt_login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The remitter profile with its beneficiaries, or only otpReference while an OTP is pending.
 * Limits are kept as text.
 */
public class Data {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * Limits arrive as text, so any arithmetic on them needs parsing first, and a missing or
     * non-numeric value will not parse.
     */
    @SerializedName("limitPerTransaction")
    @Expose
    private String limitPerTransaction;
    @SerializedName("limitConsumed")
    @Expose
    private String limitConsumed;
    @SerializedName("limitTotal")
    @Expose
    private String limitTotal;
    @SerializedName("limitAvailable")
    @Expose
    private String limitAvailable;
    /**
     * Primitive flags read false when the key is missing, which is the same as "not required".
     */
    @SerializedName("isTxnOtpRequired")
    @Expose
    private boolean isTxnOtpRequired;
    @SerializedName("isTxnBioAuthRequired")
    @Expose
    private boolean isTxnBioAuthRequired;
    @SerializedName("beneficiaries")
    @Expose
    private List<Beneficiary> beneficiaries;
    /**
     * Set only from JSON; the constructor leaves it null.
     */
    @SerializedName("otpReference")
    @Expose
    private String otpReference;

    /**
     * Without a no-argument constructor, Gson skips this one, so missing keys leave null objects
     * and false flags.
     */
    public Data(String mobile, String firstName, String lastName, String city, String pincode, String limitPerTransaction, String limitConsumed, String limitTotal, String limitAvailable, boolean isTxnOtpRequired, boolean isTxnBioAuthRequired, List<Beneficiary> beneficiaries) {
        this.mobile = mobile;
        this.firstName = firstName;
        this.lastName = lastName;
        this.city = city;
        this.pincode = pincode;
        this.limitPerTransaction = limitPerTransaction;
        this.limitConsumed = limitConsumed;
        this.limitTotal = limitTotal;
        this.limitAvailable = limitAvailable;
        this.isTxnOtpRequired = isTxnOtpRequired;
        this.isTxnBioAuthRequired = isTxnBioAuthRequired;
        this.beneficiaries = beneficiaries;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLimitTotal() {
        return limitTotal;
    }

    public String getLimitAvailable() {
        return limitAvailable;
    }

    public List<Beneficiary> getBeneficiaries() {
        // Null when the reply carries no beneficiaries key, for example during a pending OTP.
        return beneficiaries;
    }

    public void setBeneficiaries(List<Beneficiary> beneficiaries) {
        // Replaces the reference rather than copying it, so later changes to the caller's list
        // show up here.
        this.beneficiaries = beneficiaries;
    }

    public String getOtpReference() {
        return otpReference;
    }
}
