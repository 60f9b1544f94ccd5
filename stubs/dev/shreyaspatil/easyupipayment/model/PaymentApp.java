package dev.shreyaspatil.easyupipayment.model;

/** Stand-in for EasyUpiPayment's PaymentApp: which UPI app should pay. ALL lets the user choose. */
public enum PaymentApp {
    ALL
}
