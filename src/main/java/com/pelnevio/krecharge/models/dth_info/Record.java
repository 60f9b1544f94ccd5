/*
 * Carries one DTH customer lookup parsed by Gson. Its getters never return null: a missing string
 * becomes "" and a missing monthly amount becomes 0, so views can bind the values directly. The
 * setters still store nulls as given, and the getters apply the substitution on every read. Dates
 * and amounts stay as the strings the server sent and are not parsed here.
 */
package com.pelnevio.krecharge.models.dth_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Record {
    @SerializedName("planname")
    @Expose
    private String planname;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is an Integer, while the other recharge figures are strings. A fractional JSON value
     * such as 199.5 cannot be read into it, and Gson's parse then fails.
     */
    @SerializedName("MonthlyRecharge")
    @Expose
    private Integer monthlyRecharge;
    @SerializedName("lastrechargeamount")
    @Expose
    private String lastrechargeamount;

    public String getBalance() {
        // A null balance is returned as "", so a missing balance and an empty one look the same to
        // callers.
        return balance== null ? "":balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * This is the only key here that starts with a capital "B", and the JSON must use that exact
     * casing.
     */
    @SerializedName("Balance")
    @Expose
    private String balance;

    public String getLastrechargedate() {
        return lastrechargedate==null ? "":lastrechargedate;
    }

    public void setLastrechargedate(String lastrechargedate) {
        this.lastrechargedate = lastrechargedate;
    }

    @SerializedName("lastrechargedate")
    @Expose
    private String lastrechargedate;
    @SerializedName("NextRechargeDate")
    @Expose
    private String nextRechargeDate;

    public Integer getMonthlyRecharge() {
        // A missing MonthlyRecharge reads as 0, so callers cannot tell an absent value from a real
        // zero.
        return monthlyRecharge== null ? 0 : monthlyRecharge;
    }

    public void setMonthlyRecharge(Integer monthlyRecharge) {
        this.monthlyRecharge = monthlyRecharge;
    }

    public String getCustomerName() {
        return customerName== null ? "":customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getStatus() {
        return status==null ? "":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNextRechargeDate() {
        return nextRechargeDate==null ? "":nextRechargeDate;
    }

    public void setNextRechargeDate(String nextRechargeDate) {
        this.nextRechargeDate = nextRechargeDate;
    }

    public String getLastrechargeamount() {
        return lastrechargeamount==null ? "":lastrechargeamount;
    }

    public void setLastrechargeamount(String lastrechargeamount) {
        this.lastrechargeamount = lastrechargeamount;
    }

    public String getPlanname() {
        return planname==null ? "":planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

}
