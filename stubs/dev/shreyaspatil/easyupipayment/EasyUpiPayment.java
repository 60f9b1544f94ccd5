/*
 * Builds and validates a payment request, then reports one result to the listener through a
 * main-thread Handler; listener changes made before the posted callback runs decide who, if
 * anyone, receives it.
 */
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

/**
 * Stand-in for EasyUpiPayment (the patched copy with "_2" builder setters). build() checks the
 * payment fields. There is no UPI app on this host, so startPayment() cannot collect money: it
 * reports, on the main thread, a FAILURE (unpaid) result carrying the builder's transaction id,
 * reference id and amount.
 */
public class EasyUpiPayment {

    private final Builder payment;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private PaymentStatusListener listener;

    private EasyUpiPayment(Builder payment) {
        this.payment = payment;
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    public void removePaymentStatusListener() {
        listener = null;
    }

    /**
     * Unlike the library, which opens a UPI app and reports that app's answer, this stub launches
     * nothing, ignores the payee, description and app fields, and always reports FAILURE with an
     * empty approval number; onTransactionCancelled is never called.
     */
    public void startPayment() {
        final TransactionDetails unpaid = new TransactionDetails(payment.transactionId,
                payment.transactionRefId, "", TransactionStatus.FAILURE, payment.amount);
        mainThread.post(() -> {
            if (listener != null) {
                listener.onTransactionCompleted(unpaid);
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private PaymentApp paymentApp;
        private String payeeVpa;
        private String payeeName;
        private String transactionId;
        private String transactionRefId;
        private String payeeMerchantCode;
        private String description;
        private String amount;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder with(PaymentApp paymentApp) {
            this.paymentApp = paymentApp;
            return this;
        }

        public Builder setPayeeVpa_2(String payeeVpa) {
            this.payeeVpa = payeeVpa;
            return this;
        }

        public Builder setPayeeName_2(String payeeName) {
            this.payeeName = payeeName;
            return this;
        }

        public Builder setTransactionId_2(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId_2(String transactionRefId) {
            this.transactionRefId = transactionRefId;
            return this;
        }

        public Builder setPayeeMerchantCode_2(String payeeMerchantCode) {
            this.payeeMerchantCode = payeeMerchantCode;
            return this;
        }

        public Builder setDescription_2(String description) {
            this.description = description;
            return this;
        }

        public Builder setAmount_2(String amount) {
            this.amount = amount;
            return this;
        }

        /** Throws IllegalStateException naming the first missing or malformed field. */
        public EasyUpiPayment build() {
            if (activity == null) {
                throw new IllegalStateException("Activity must be set");
            }
            if (paymentApp == null) {
                throw new IllegalStateException("Payment app must be set");
            }
            if (payeeVpa == null || !payeeVpa.matches("[A-Za-z0-9.\\-_]+@[A-Za-z0-9.\\-_]+")) {
                throw new IllegalStateException("Payee VPA is not valid: " + payeeVpa);
            }
            if (isBlank(payeeName)) {
                throw new IllegalStateException("Payee name must be set");
            }
            if (isBlank(transactionId)) {
                throw new IllegalStateException("Transaction id must be set");
            }
            if (isBlank(transactionRefId)) {
                throw new IllegalStateException("Transaction reference id must be set");
            }
            if (payeeMerchantCode != null && !payeeMerchantCode.matches("\\d*")) {
                throw new IllegalStateException("Merchant code must be digits: " + payeeMerchantCode);
            }
            if (isBlank(description)) {
                throw new IllegalStateException("Description must be set");
            }
            if (amount == null || !amount.matches("\\d+\\.\\d{2}")) {
                throw new IllegalStateException("Amount must have two decimal places: " + amount);
            }
            return new EasyUpiPayment(this);
        }

        private static boolean isBlank(String value) {
            return value == null || value.trim().isEmpty();
        }
    }
}
