/*
 * Lets a logged-in user add money by UPI. The pay button checks the typed amount and asks the
 * server, through doUPI_INTENT, for a transaction id, a reference id and payee details. It then
 * passes these to EasyUpiPayment, which opens a UPI app. The library reports the result back
 * through the PaymentStatusListener methods on this activity. onTransactionCompleted posts that
 * result to the server with doupdate_UPI_Intent, and only after the server accepts it shows the
 * success, pending or failure dialog.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityAddMoneyBinding;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.upi_intent_model;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.Utility;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMoneyActivity extends BaseActivity implements PaymentStatusListener {

    /**
     * Inflated in onCreate. manageClicks and both response callbacks read the amount field through
     * it, so it must be set before any click is handled.
     */
    ActivityAddMoneyBinding binding;

    int PAYMENT_CODE = 10;


    /**
     * Read once in onCreate. Its token and device id are sent with both server requests made from
     * this screen.
     */
    LoginUser loginUser;
    /**
     * Assigned only in the pay flow, after the server replies with status true. It stays null if
     * that never happens, which is why onDestroy checks it before use.
     */
    EasyUpiPayment easyUpiPayment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(AddMoneyActivity.this,R.layout.activity_add_money);
        loginUser = Utility.getLoginUser(getApplicationContext());
        // Click handlers are attached only after binding and loginUser exist, because the lambdas
        // use both.
        manageClicks();
    }

    private void manageClicks() {

        binding.back.setOnClickListener(v->{
            onBackPressed();
        });
        binding.btnPay.setOnClickListener(v->{
            // Only an empty field or the exact text 0 is rejected. Any other text goes ahead with
            // ".00" appended, so 250 is sent as Amount 250.00.
            if(!binding.etAmount.getText().toString().equalsIgnoreCase("") && !binding.etAmount.getText().toString().equalsIgnoreCase("0")) {
                // The loader is shown here and dismissed at the start of both callbacks, so it
                // closes whether the request succeeds or fails.
                globalLoader.showLoader();
                Map<String, String> params = new HashMap<>();
                params.put("Token", "" + loginUser.getData().getToken());
                params.put("DeviceId", "" + loginUser.getData().getDeviceId());
                params.put("Amount", "" + binding.etAmount.getText().toString() + ".00");

                RetrofitClient.getRetrofitInstance().doUPI_INTENT(params).enqueue(new Callback<upi_intent_model>() {
                    @Override
                    public void onResponse(Call<upi_intent_model> call, Response<upi_intent_model> response) {
                        try {
                            globalLoader.dismissLoader();
                            // A null body makes this line throw. The outer catch only prints the
                            // error, and the loader has already been dismissed above.
                            if (response.body().getStatus()) {

                                String transactionId = response.body().getData().gettransactionId();
                                String payeeVpa = response.body().getData().getpayeeVpa();
                                String payeeName = response.body().getData().getpayeeName();
                                String payeeMerchantCode = "5541";

                                String trxnId = transactionId;
                                String trxnRefId = response.body().getData().gettransactionRefId();
                                String description = "UPIPAYMENT";
                                // Built the same way as the request's Amount, so 250 again becomes
                                // 250.00.
                                String amount = binding.etAmount.getText().toString() + ".00";
                                // ALL means no single UPI app is preferred when the payment
                                // starts.
                                PaymentApp preferPaymentApp = PaymentApp.ALL;

                                // The server-issued transaction id and reference id go into the
                                // payment, so the later update call reports the same transaction
                                // back to the server.
                                EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(AddMoneyActivity.this)
                                        .with(preferPaymentApp)
                                        .setPayeeVpa_2(payeeVpa)
                                        .setPayeeName_2(payeeName)
                                        .setTransactionId_2(trxnId)
                                        .setTransactionRefId_2(trxnRefId)
                                        .setPayeeMerchantCode_2(payeeMerchantCode)
                                        .setDescription_2(description)
                                        .setAmount_2(amount);
                                // Errors from build or startPayment are caught here and shown in
                                // an error dialog with the exception message, instead of reaching
                                // the outer catch.
                                try {
                                    easyUpiPayment = builder.build();

                                    // The listener is registered before startPayment, so the
                                    // library's result callbacks reach this activity.
                                    easyUpiPayment.setPaymentStatusListener(AddMoneyActivity.this);

                                    easyUpiPayment.startPayment();
                                } catch (Exception exception) {
                                    exception.printStackTrace();

                                    new SweetAlertDialog(AddMoneyActivity.this, SweetAlertDialog.ERROR_TYPE)
                                            .setTitleText("Application")
                                            .setContentText(exception.getMessage())
                                            .show();

                                }

                            } else {
                                // When status is false and the message equals Customer Not Found
                                // (ignoring case), the user is logged out instead of being shown a
                                // dialog. Any other message appears in a FAILED dialog.
                                if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                                    Utility.userLogout(getApplicationContext());
                                } else {
                                    Utility.showAnimatedDialog("FAILED",AddMoneyActivity.this,"" + response.body().getMessage(),()->{
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<upi_intent_model> call, Throwable t) {
                            // A network failure only hides the loader; no message is shown to the
                            // user.
                            globalLoader.dismissLoader();
                    }
                });
            }else{
                // Invalid input produces both an error dialog and a short toast, and no request is
                // sent.
                new SweetAlertDialog(AddMoneyActivity.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Application")
                        .setContentText("Please Enter Valid Amount.")
                        .show();

                Toast.makeText(AddMoneyActivity.this, "Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only logs. No server update is sent for a cancelled payment.
     */
    @Override
    public void onTransactionCancelled() {
        Log.w("PaymentStatusListener","onTransactionCancelled");
    }


    /**
     * Reads the ids and the status from the UPI app's result and sends them to the server. The
     * outcome dialog appears only after the server replies with status true.
     */
    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        Log.w("TransactionDetails",""+transactionDetails.toString());
        final String TransactionId = transactionDetails.getTransactionId();
        transactionDetails.getAmount();
        final String RefTransactionId = transactionDetails.getTransactionRefId();
        final String ApproveRefNo = transactionDetails.getApprovalRefNo();

        globalLoader.showLoader();
        Map<String, String> params = new HashMap<>();
        params.put("Token", "" + loginUser.getData().getToken());
        params.put("DeviceId", "" + loginUser.getData().getDeviceId());
        params.put("transactionId", "" + TransactionId);
        params.put("transactionRefId", "" + RefTransactionId);
        // The status is sent as the string form of the library's transaction status value.
        params.put("status", "" + transactionDetails.getTransactionStatus());

        RetrofitClient.getRetrofitInstance().doupdate_UPI_Intent(params).enqueue(new Callback<upi_intent_model>() {
            @Override
            public void onResponse(Call<upi_intent_model> call, Response<upi_intent_model> response) {
                try {
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // Each handled status maps to exactly one dialog: SUBMITTED shows pending,
                        // FAILURE shows failed, and SUCCESS shows success.
                        switch (transactionDetails.getTransactionStatus()) {
                            case SUBMITTED:
                                // Handle transaction is submitted.
                                onTransactionSubmitted();
                                break;
                            case FAILURE:
                                // Handle transaction failed.
                                onTransactionFailed();
                                break;
                            case SUCCESS:
                                // Handle transaction success.
                                Log.w("ApproveRefNo", "" + ApproveRefNo);
                                onTransactionSuccess();
                                break;
                        }
                    } else {
                        // Same logout rule as the pay request: a Customer Not Found message logs
                        // the user out, and any other message is shown in a FAILED dialog.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED",AddMoneyActivity.this,"" + response.body().getMessage(),()->{
                            });
                        }
                    }
                } catch (Exception e) {
                    // Unlike the pay request, an exception here, such as a null body, is also
                    // shown to the user as a long toast.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<upi_intent_model> call, Throwable t) {
                    // Hides the loader and shows the network error text. No status dialog appears
                    // in this case.
                    globalLoader.dismissLoader();
                    Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Not a listener callback. It is called only from the status switch, so it runs only after the
     * server has accepted the update.
     */
    public void onTransactionFailed() {
        // Payment Failed
        Log.w("PaymentStatusListener", "onTransactionFailed");
        Utility.showAnimatedDialog("FAILED",AddMoneyActivity.this,"Transaction Failed",()->{
        });
    }


    /**
     * Called from the status switch for a SUBMITTED result, after the server accepted the update.
     */
    public void onTransactionSubmitted() {
        // Payment Pending
        Log.w("PaymentStatusListener", "onTransactionSubmitted");
        Utility.showAnimatedDialog("PENDING",AddMoneyActivity.this,"Transaction Pending | Submit",()->{
        });
    }


    /**
     * Called from the status switch for a SUCCESS result, after the server accepted the update.
     */
    public void onTransactionSuccess() {

        Utility.showAnimatedDialog("SUCCESS",AddMoneyActivity.this,"Transaction Success",()->{
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the payment object so that no status callbacks reach it
        // after it is destroyed.
        if (easyUpiPayment != null) {
            easyUpiPayment.removePaymentStatusListener();
        }
    }
}
