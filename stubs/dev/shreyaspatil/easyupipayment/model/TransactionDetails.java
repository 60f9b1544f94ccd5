/*
 * Immutable holder: all five fields are final, set only by the constructor and returned unchanged
 * by the getters.
 */
package dev.shreyaspatil.easyupipayment.model;

/** Stand-in for EasyUpiPayment's TransactionDetails: the result of one UPI payment attempt. */
public class TransactionDetails {
    private final String transactionId;
    private final String transactionRefId;
    private final String approvalRefNo;
    private final TransactionStatus transactionStatus;
    private final String amount;

    public TransactionDetails(String transactionId, String transactionRefId, String approvalRefNo,
                              TransactionStatus transactionStatus, String amount) {
        this.transactionId = transactionId;
        this.transactionRefId = transactionRefId;
        this.approvalRefNo = approvalRefNo;
        this.transactionStatus = transactionStatus;
        this.amount = amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionRefId() {
        return transactionRefId;
    }

    public String getApprovalRefNo() {
        return approvalRefNo;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "TransactionDetails{transactionId=" + transactionId + ", transactionRefId=" + transactionRefId
                + ", approvalRefNo=" + approvalRefNo + ", transactionStatus=" + transactionStatus
                + ", amount=" + amount + "}";
    }
}
