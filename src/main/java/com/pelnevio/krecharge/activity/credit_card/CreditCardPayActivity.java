/*
 * Pays a credit card bill. The submit button checks the network and the form, asks for the PIN in
 * a dialog, and then posts the account number, name, amount, PIN and session values. The map field
 * is filled from two places: the PIN callback puts mpin, and doCreditCard adds the rest. Each
 * reply shows a toast and then an animated success or failure dialog. On success the receipt
 * screen opens for the returned transaction id.
 */
package com.pelnevio.krecharge.activity.credit_card;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityCreditCardPayBinding;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditCardPayActivity extends BaseActivity {
    ActivityCreditCardPayBinding binding;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    /**
     * Request fields: mpin is put by the PIN dialog callback, and the form and session values are
     * put in doCreditCard just before sending.
     */
    Map<String, String> map = new HashMap<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_card_pay);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        manageClickListener();
    }

    private void manageClickListener() {
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.submit.setOnClickListener(v -> {
            // The checks run in order and stop at the first one that fails, so one toast shows.
            // For example, a 9-character account number fails here even if the name is also empty.
            if (!Utility.isNetworkConnectedMainThred(getApplicationContext())){
                Toast.makeText(getApplicationContext(),"No Internet Connection.", Toast.LENGTH_SHORT).show();
            }else if (binding.etCard.getText().toString().length()<10){
                Toast.makeText(getApplicationContext(),"Please enter valid account number", Toast.LENGTH_SHORT).show();
            }else if (binding.etName.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(getApplicationContext(),"Please enter valid name", Toast.LENGTH_SHORT).show();
            }else if (binding.etAmount.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(getApplicationContext(),"Please enter valid amount", Toast.LENGTH_SHORT).show();
            }else {
                // The request is sent only from the PIN callback, after the dialog is dismissed.
                Utility.enterPinDialog(this, (pin, dialog) -> {
                    dialog.dismiss();
                    map.put("mpin", "" + pin);
                    doCreditCard();
                });
            }
        });
    }

    private void doCreditCard() {
        globalLoader.showLoader();
        map.put("AccountNo", "" + binding.etCard.getText().toString());
        map.put("Name", "" + binding.etName.getText().toString());
        map.put("Amount", "" + binding.etAmount.getText().toString());
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        // keep the pin and session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("mpin");
        logMap.remove("Token");
        Log.w("doCreditCard", "map>>>>" + new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().doCreditCard(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    Log.w("doCreditCard", "onResponse>>>>" + new Gson().toJson(response.body()));
                    // The server message is shown as a toast whatever the status, before either
                    // dialog opens.
                    Toast.makeText(getApplication(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", CreditCardPayActivity.this, "" + response.body().getMessage(), () -> {
                            // The receipt opens only when the success dialog's callback runs,
                            // using the transaction id from the reply data.
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        });
                    }else {
                        // A false status with this message logs the user out instead of showing
                        // the failure dialog.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")){
                            Utility.userLogout(getApplicationContext());
                        }else {
                            Utility.showAnimatedDialog("FAILED", CreditCardPayActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }
                } catch (Exception e){
                    // A null body or null data lands here and is shown as a failure with the
                    // exception's message.
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", CreditCardPayActivity.this, "" + e.getMessage(), () -> {});
                }
            }
            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                // A network error shows the throwable's message in a failure dialog.
                Utility.showAnimatedDialog("FAILED", CreditCardPayActivity.this, "" + t.getMessage(), () -> {});
                Log.w("doCreditCard", "onFailure>>>>" + new Gson().toJson(t));
            }
        });
    }
}
