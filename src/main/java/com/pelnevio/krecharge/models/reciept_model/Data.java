/*
 * Models the data block of a transaction receipt: type, date, amounts, remark, note, mode, a flag,
 * and nested customer, product, payer, payee, account, company and per-transaction entries. Gson
 * fills the private fields from the JSON keys in @SerializedName. Most getters return their field
 * unchanged. getRemark and getDmtMode replace a missing or empty value with "--", and getNote
 * replaces one with "", so display code can print their results without null checks. These
 * substitutions exist only in the getters, so the stored fields, and anything Gson writes from
 * them, keep the raw null or empty value.
 */
package com.pelnevio.krecharge.models.reciept_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("TxnType")
    @Expose
    private String txnType;
    @SerializedName("Customer")
    @Expose
    private Customer customer;
    @SerializedName("Product")
    @Expose
    private Product product;
    @SerializedName("Remark")
    @Expose
    private String remark;
    /**
     * The three amounts are boxed Doubles and are null when their key is absent; unboxing one into
     * a double, for example for arithmetic, then throws NullPointerException.
     */
    @SerializedName("TReqAmount")
    @Expose
    private Double tReqAmount;
    @SerializedName("TAmount")
    @Expose
    private Double tAmount;
    @SerializedName("TSucharge")
    @Expose
    private Double tSucharge;
    @SerializedName("Payer")
    @Expose
    private Payer payer;
    @SerializedName("Payee")
    @Expose
    private Payee payee;
    @SerializedName("Account")
    @Expose
    private Account account;
    /**
     * Stays null unless Gson sets it, so a reply without "TransactionInfo" makes
     * getTransactionInfo return null, not an empty list.
     */
    @SerializedName("TransactionInfo")
    @Expose
    private List<TransactionInfo> transactionInfo = null;

    @SerializedName("ApiResponse")
    @Expose
    private String apiResponse;

    @SerializedName("CompanyInfo")
    @Expose
    private CompanyInfo companyInfo;

    /**
     * Kept as the raw String from the JSON; no date parsing happens here.
     */
    @SerializedName("TxnDate")
    @Expose
    private String TxnDate;

    @SerializedName("DmtMode")
    @Expose
    private String dmtMode;

    @SerializedName("Note")
    @Expose
    private String Note;


    public String getTxnDate() {
        return TxnDate;
    }

    public void setTxnDate(String txnDate) {
        TxnDate = txnDate;
    }

    public Payer getPayer() {
        return payer;
    }

    public void setPayer(Payer payer) {
        this.payer = payer;
    }

    public Payee getPayee() {
        return payee;
    }

    public void setPayee(Payee payee) {
        this.payee = payee;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public List<TransactionInfo> getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(List<TransactionInfo> transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * A missing or empty remark is shown as "--" so the receipt never prints a blank.
     */
    public String getRemark() {
        if (remark == null || remark.equalsIgnoreCase("")) {
            return "--";
        } else {
            return remark;
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public Double getTReqAmount() {
        return tReqAmount;
    }

    public void setTReqAmount(Double tReqAmount) {
        this.tReqAmount = tReqAmount;
    }

    public Double getTAmount() {
        return tAmount;
    }

    public void setTAmount(Double tAmount) {
        this.tAmount = tAmount;
    }

    public Double getTSucharge() {
        return tSucharge;
    }

    public void setTSucharge(Double tSucharge) {
        this.tSucharge = tSucharge;
    }

    public String getApiResponse() {
        return apiResponse;
    }

    /**
     * The parameter is named ApiResponse, but its value is stored in the lowercase field
     * apiResponse.
     */
    public void setApiResponse(String ApiResponse) {
        apiResponse = ApiResponse;
    }

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    /**
     * Declared among the methods but mapped like the other fields; as a boxed Boolean it is null,
     * not false, when "isfino" is missing.
     */
    @SerializedName("isfino")
    @Expose
    private Boolean isfino;

    public Boolean getIsfino() {
        return isfino;
    }

    public void setIsfino(Boolean isfino) {
        this.isfino = isfino;
    }

    /**
     * Same rule as getRemark: a missing or empty dmtMode becomes "--".
     */
    public String getDmtMode() {
        if (dmtMode == null || dmtMode.equalsIgnoreCase("")) {
            return "--";
        } else {
            return dmtMode;
        }
    }

    public void setDmtMode(String dmtMode) {
        this.dmtMode = dmtMode;
    }


    /**
     * A non-empty note is returned as is; a missing or empty one as "".
     */
    public String getNote() {
        if (Note != null && !Note.equalsIgnoreCase("")) {
            return Note;
        } else {
            return  "";
        }
    }

    public void setNote(String note) {
        Note = note;
    }
}
