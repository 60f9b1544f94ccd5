/*
 * Carries the JSON result of a recharge: number, amount, agent, operator and vendor IDs, a
 * transaction id, name, status, commission and balance, all kept as Strings. Gson fills the
 * private fields from the keys in @SerializedName. The getters return the fields unchanged, except
 * getVenderID, which turns one code into readable text. That translation happens only on read, so
 * the field keeps the raw value, and Gson, which works on fields, would write the raw value back
 * out.
 */
package com.pelnevio.krecharge.models.process_recharge_modl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessRechargeModel {
    @SerializedName("RechargeMobile")
    @Expose
    private String rechargeMobile;
    @SerializedName("RechargeAmount")
    @Expose
    private String rechargeAmount;
    @SerializedName("Agent_ID")
    @Expose
    private String agentID;
    /**
     * Keys such as "Oprater_ID" and "Vender_ID" must match the JSON exactly as spelled here; Gson
     * matches case-sensitively and skips any key it cannot map.
     */
    @SerializedName("Oprater_ID")
    @Expose
    private String opraterID;
    @SerializedName("Vender_ID")
    @Expose
    private String venderID;
    @SerializedName("TnxId")
    @Expose
    private String tnxId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Amounts arrive as Strings, so callers must parse them before doing any arithmetic, and a
     * missing key gives null.
     */
    @SerializedName("CommissionAmt")
    @Expose
    private String commissionAmt;
    @SerializedName("BalAmount")
    @Expose
    private String balAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTnxId() {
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

    /**
     * "SNA" in any case, e.g. "sna", becomes "Service Not Active"; any other value, or null when
     * the key is absent, is returned unchanged.
     */
    public String getVenderID() {
        if ("SNA".equalsIgnoreCase(venderID)) {
            return "Service Not Active";
        } else {
            return venderID;
        }


    }

    /**
     * Stores the raw value; the "SNA" translation is applied only in getVenderID.
     */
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
