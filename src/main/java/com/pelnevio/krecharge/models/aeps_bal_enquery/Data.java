/*
 * Gson-mapped nested data of an AEPS response: transaction fields stored as Strings, plus
 * mini-statement rows that may arrive under three different keys. getBalance and getMiniStatement
 * each choose between two alternative fields, so callers get a value whichever key the server
 * used; all other accessors read or write their field directly.
 */
package com.pelnevio.krecharge.models.aeps_bal_enquery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Rows under the key "ministatement" are kept separate and returned only by
     * getMinistatementPSP; getMiniStatement never consults this list.
     */
    @SerializedName("ministatement")
    @Expose
    private List<MiniStatement> ministatementPSP = null;

    public List<MiniStatement> getMinistatementPSP() {
        return ministatementPSP;
    }

    public void setMinistatementPSP(List<MiniStatement> ministatementPSP) {
        this.ministatementPSP = ministatementPSP;
    }

    public String getOpeningBal() {
        return openingBal;
    }

    public void setOpeningBal(String openingBal) {
        this.openingBal = openingBal;
    }

    @SerializedName("opening_bal")
    @Expose
    private String openingBal;
    @SerializedName("ipay_id")
    @Expose
    private String ipayId;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("amount_txn")
    @Expose
    private String amountTxn;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("txn_mode")
    @Expose
    private String txnMode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("opr_id")
    @Expose
    private String oprId;
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * Fallback source for getBalance when "balance" is absent.
     */
    @SerializedName("bankAccountBalance")
    @Expose
    private String bankAccountBalance;
    @SerializedName("wallet_txn_id")
    @Expose
    private String walletTxnId;
    /**
     * "mini_statement" and "miniStatement" are alternative keys for the same list;
     * getMiniStatement prefers this one.
     */
    @SerializedName("mini_statement")
    @Expose
    private List<MiniStatement> miniStatement = null;

    @SerializedName("miniStatement")
    @Expose
    private List<MiniStatement> miniStatementNew = null;

    public String getIpayId() {
        return ipayId;
    }

    public void setIpayId(String ipayId) {
        this.ipayId = ipayId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountTxn() {
        return amountTxn;
    }

    public void setAmountTxn(String amountTxn) {
        this.amountTxn = amountTxn;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getTxnMode() {
        return txnMode;
    }

    public void setTxnMode(String txnMode) {
        this.txnMode = txnMode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOprId() {
        return oprId;
    }

    public void setOprId(String oprId) {
        this.oprId = oprId;
    }

    /**
     * Same fallback as AEPSBalanceModel.getBalance, but it ends in "" instead of "0.0": balance if
     * non-null, else bankAccountBalance, else an empty string. Example: with only
     * bankAccountBalance "100" present, it returns "100".
     */
    public String getBalance() {
        if (balance == null)
            if (bankAccountBalance == null)
                return "";
            else
                return bankAccountBalance;
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWalletTxnId() {
        return walletTxnId;
    }

    public void setWalletTxnId(String walletTxnId) {
        this.walletTxnId = walletTxnId;
    }

    /**
     * The check is for null, not emptiness: an empty "mini_statement" array is returned as is and
     * hides miniStatementNew. The "miniStatement" list comes back only when mini_statement is
     * absent, and it can itself be null.
     */
    public List<MiniStatement> getMiniStatement() {
        if (miniStatement == null)
            return miniStatementNew;
        else
            return miniStatement;
    }

    /**
     * Writes only the preferred list; passing null makes the getter fall back to miniStatementNew
     * again.
     */
    public void setMiniStatement(List<MiniStatement> miniStatement) {
        this.miniStatement = miniStatement;
    }

}
