/*
 * Holds the result of one transaction from a JSON reply parsed by Gson, with each field bound to
 * the key in its @SerializedName and given a getter and setter. All values are Strings, including
 * amounts and balance, so callers parse them before arithmetic. Any key missing from the reply
 * leaves its field null.
 */
package com.pelnevio.krecharge.models.common_transaction_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("TnxId")
    @Expose
    private String tnxId;
    @SerializedName("Vender_ID")
    @Expose
    private String venderID;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Agent_ID")
    @Expose
    private String agentID;
    @SerializedName("Oprater_ID")
    @Expose
    private String opraterID;
    @SerializedName("RechargeAmount")
    @Expose
    private String rechargeAmount;
    @SerializedName("RechargeMobile")
    @Expose
    private String rechargeMobile;
    @SerializedName("CommissionAmt")
    @Expose
    private String commissionAmt;
    @SerializedName("BalAmount")
    @Expose
    private String balAmount;


    /**
     * Returns the stored id in both branches: null when the "TnxId" key was absent or null,
     * otherwise the id string unchanged.
     */
    public String getTnxId() {
        String tnx_id = this.tnxId;
        if (tnx_id == null)
            return null;
        else
            return tnxId;
    }

    public void setTnxId(String tnxId) {
        this.tnxId = tnxId;
    }

    public String getRechargeMobile() {
        return rechargeMobile;
    }

    public void setRechargeMobile(String rechargeMobile) {
        this.rechargeMobile = rechargeMobile;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getAgentID() {
        return agentID;
    }

    public void setAgentID(String agentID) {
        this.agentID = agentID;
    }

    public String getOpraterID() {
        return opraterID;
    }

    public void setOpraterID(String opraterID) {
        this.opraterID = opraterID;
    }

    public String getVenderID() {
        return venderID;
    }

    public void setVenderID(String venderID) {
        this.venderID = venderID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCommissionAmt() {
        return commissionAmt;
    }

    public void setCommissionAmt(String commissionAmt) {
        this.commissionAmt = commissionAmt;
    }

    public String getBalAmount() {
        return balAmount;
    }

    public void setBalAmount(String balAmount) {
        this.balAmount = balAmount;
    }
}
