/*
 * Holds the logged-in user's profile and session details parsed by Gson from a login response. The
 * getters for personal and contact text (name, outlet, mobile, pincode, state, address, PAN,
 * Aadhaar, email) turn null into "". Token, device id, merchant code, validfrom, profile picture,
 * wallet and the KYC flags are returned raw and may be null. getRoleName turns the numeric role id
 * into a display label.
 */
package com.pelnevio.krecharge.models.login_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * A primitive int, so a response without CustomerRoleId leaves it at 0 rather than null, and
     * getRoleName then reports that as the master distributor label.
     */
    @SerializedName("CustomerRoleId")
    @Expose
    private int CustomerRoleId;

    public String getMerchantcode() {
        return merchantcode;
    }

    public void setMerchantcode(String merchantcode) {
        this.merchantcode = merchantcode;
    }

    @SerializedName("merchantcode")
    @Expose
    private String merchantcode;
    /**
     * Bound to "DeviceId" through SerializedName, so the capitalised field name does not affect
     * parsing.
     */
    @SerializedName("DeviceId")
    @Expose
    private String DeviceId;
    /**
     * Unlike the profile text getters, getToken does not replace null, so callers must handle a
     * missing token themselves.
     */
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Mobile_Number")
    @Expose
    private String mobileNumber;
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Outlet_Name")
    @Expose
    private String outletName;
    @SerializedName("Pancard")
    @Expose
    private String pancard;
    @SerializedName("AadharNo")
    @Expose
    private String aadharNo;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * A boxed Double that stays null when "Wallet" is absent, and getWallet returns it unchanged.
     */
    @SerializedName("Wallet")
    @Expose
    private Double wallet;
    /**
     * Both KYC flags are boxed Booleans with no null default. Unboxing them without a null check
     * can throw.
     */
    @SerializedName("kyc_status")
    @Expose
    private Boolean kycStatus;

    @SerializedName("pkyc_status")
    @Expose
    private Boolean pkycStatus;

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    @SerializedName("validfrom")
    @Expose
    private String validFrom;

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    @SerializedName("profilePic")
    @Expose
    private String profilePic;

    public int getCustomerRoleId() {
        return CustomerRoleId;
    }

    /**
     * Only ids 6 and 5 get their own labels. Every other value falls back to the default set
     * first, so id 6 gives "RETAILER", id 5 gives "DISTRIBUTOR", and 0, 4 or 7 all give "MASTER
     * DISTRIBUTOR".
     */
    public String getRoleName() {
        String role = "MASTER DISTRIBUTOR";
        if (CustomerRoleId == 6) {
            role = "RETAILER";
        } else if (CustomerRoleId == 5) {
            role = "DISTRIBUTOR";
        }
        return role;
    }

    public void setCustomerRoleId(int customerRoleId) {
        CustomerRoleId = customerRoleId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        // Returning "" keeps text fields from showing "null" when the key was absent, while the
        // stored field keeps its null.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutletName() {
        return outletName == null ? "" : outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public String getMobileNumber() {
        return mobileNumber == null ? "" : mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPincode() {
        return pincode == null ? "" : pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPancard() {
        return pancard == null ? "" : pancard;
    }

    public void setPancard(String pancard) {
        this.pancard = pancard;
    }

    public String getAadharNo() {
        return aadharNo == null ? "" : aadharNo;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Double getWallet() {
        return wallet;
    }

    public void setWallet(Double wallet) {
        this.wallet = wallet;
    }

    public Boolean getKycStatus() {
        return kycStatus;
    }

    public void setKycStatus(Boolean kycStatus) {
        this.kycStatus = kycStatus;
    }

    public Boolean getPkycStatus() {
        return pkycStatus;
    }

    public void setPkycStatus(Boolean pkycStatus) {
        this.pkycStatus = pkycStatus;
    }
}
