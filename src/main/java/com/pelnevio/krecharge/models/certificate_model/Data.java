/*
 * Holds the certificate fields of a JSON reply as parsed by Gson, each bound to the capitalized
 * key in its @SerializedName, with one plain getter and setter per field and no logic.
 */
package com.pelnevio.krecharge.models.certificate_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("BcaNo")
    @Expose
    private String bcaNo;
    @SerializedName("BcaCode")
    @Expose
    private String bcaCode;
    @SerializedName("ValidTill")
    @Expose
    private String validTill;
    @SerializedName("Details")
    @Expose
    private String Details;
    @SerializedName("FooterMsg")
    @Expose
    private String FooterMsg;

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    public String getBcaNo() {
        return bcaNo;
    }

    public void setBcaNo(String bcaNo) {
        this.bcaNo = bcaNo;
    }

    public String getBcaCode() {
        return bcaCode;
    }

    public void setBcaCode(String bcaCode) {
        this.bcaCode = bcaCode;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public String getFooterMsg() {
        return FooterMsg;
    }

    public void setFooterMsg(String footerMsg) {
        FooterMsg = footerMsg;
    }
}
