package dev.shreyaspatil.easyupipayment.model;

/** Stand-in for EasyUpiPayment's TransactionStatus: the outcome a UPI app reports. */
public enum TransactionStatus {
    SUCCESS,
    FAILURE,
    SUBMITTED
}
