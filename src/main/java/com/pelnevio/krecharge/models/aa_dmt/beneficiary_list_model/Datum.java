/*
 * Gson-mapped record for one beneficiary entry, with each JSON key stored as a String under the
 * name given in its @SerializedName, plus the remitter fields rem_mobile, rem_name and rem_id and
 * a bankid. Every accessor is a plain get or set of one field, except getName, which returns an
 * empty string in place of null. The twelve-argument constructor fills every field except the
 * three rem_ fields, so those stay null until their setters run or Gson writes them.
 */
package com.pelnevio.krecharge.models.aa_dmt.beneficiary_list_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Getter for rem_mobile, declared ahead of its field; its position has no effect on Gson
     * mapping, which reads the field under the key "rem_mobile".
     */
    public String getRem_mobile() {
        return rem_mobile;
    }


    @SerializedName("imps")
    @Expose
    private String imps;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    @SerializedName("bank")
    @Expose
    private String bank;
    /**
     * The three last_success_ values are plain strings kept exactly as received; no date or flag
     * parsing happens in this class.
     */
    @SerializedName("last_success_name")
    @Expose
    private String lastSuccessName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("last_success_date")
    @Expose
    private String lastSuccessDate;
    @SerializedName("last_success_imps")
    @Expose
    private String lastSuccessImps;

    /**
     * The remitter fields travel with each beneficiary entry; the field names keep the JSON snake
     * case, so the accessors are getRem_mobile and similar.
     */
    @SerializedName("rem_mobile")
    @Expose
    private String rem_mobile;

    @SerializedName("rem_name")
    @Expose
    private String rem_name;

    @SerializedName("rem_id")
    @Expose
    private String rem_id;

    @SerializedName("bankid")
    @Expose
    private String bankid;

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public void setRem_mobile(String rem_mobile) {
        this.rem_mobile = rem_mobile;
    }

    public String getRem_name() {
        return rem_name;
    }

    public void setRem_name(String rem_name) {
        this.rem_name = rem_name;
    }

    public String getRem_id() {
        return rem_id;
    }

    public void setRem_id(String rem_id) {
        this.rem_id = rem_id;
    }


    /**
     * The parameter order differs from the field order: bankid comes first, then the remaining
     * fields in declaration order from imps to lastSuccessImps. Swapping two String arguments
     * still compiles, so callers must match this order exactly.
     */
    public Datum(String bankid, String imps, String status, String account, String name, String mobile, String ifsc, String bank, String lastSuccessName, String id, String lastSuccessDate, String lastSuccessImps) {
        this.bankid = bankid;
        this.imps = imps;
        this.status = status;
        this.account = account;
        this.name = name;
        this.mobile = mobile;
        this.ifsc = ifsc;
        this.bank = bank;
        this.lastSuccessName = lastSuccessName;
        this.id = id;
        this.lastSuccessDate = lastSuccessDate;
        this.lastSuccessImps = lastSuccessImps;
    }

    public String getImps() {
        return imps;
    }

    public void setImps(String imps) {
        this.imps = imps;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * This is the only accessor with a null guard: a missing "name" key yields "", so display or
     * concatenation never sees null, while getMobile, getBank and the rest can still return null.
     */
    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getLastSuccessName() {
        return lastSuccessName;
    }

    public void setLastSuccessName(String lastSuccessName) {
        this.lastSuccessName = lastSuccessName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastSuccessDate() {
        return lastSuccessDate;
    }

    public void setLastSuccessDate(String lastSuccessDate) {
        this.lastSuccessDate = lastSuccessDate;
    }

    public String getLastSuccessImps() {
        return lastSuccessImps;
    }

    public void setLastSuccessImps(String lastSuccessImps) {
        this.lastSuccessImps = lastSuccessImps;
    }

}
