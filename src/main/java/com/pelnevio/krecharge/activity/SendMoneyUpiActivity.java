/*
 * Sends money to a UPI ID through three server calls. The name button asks for a PIN and calls
 * getNameApi, whose response fills the name field. The submit button validates the form and calls
 * checkCharges, which computes the fee and shows it in a charges dialog. Confirming that dialog
 * asks for the PIN again and hands it to ProcessRecharge, which performs the transaction. All
 * three calls share one loader that their callbacks dismiss. A "Customer Not Found" message from
 * the charges or transaction call logs the user out, and a successful transaction opens the
 * receipt for the returned transaction id.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivitySendMoneyUpiBinding;
import com.pelnevio.krecharge.models.ChargesModel;
import com.pelnevio.krecharge.models.aa_dmt.DmtRequestModel;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendMoneyUpiActivity extends BaseActivity {
    /**
     * Data-binding handle for the layout; the form fields are read through it at the moment each
     * request is built.
     */
    ActivitySendMoneyUpiBinding binding;
    LoginUser loginUser;
    GlobalLoader globalLoader;
    /**
     * Last charges response. It is assigned before its status is checked, and on success it gains
     * the amount, product label and computed charge before being shown.
     */
    ChargesModel chargesModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_money_upi);
        loginUser = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
        manageClickListener();
    }

    private void manageClickListener() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // The name lookup needs only a non-empty UPI ID; the format check applies only on submit.
        binding.btnName.setOnClickListener(v -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (binding.etUpi.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid UPI ID", Toast.LENGTH_SHORT).show();
            } else {
                // A PIN is required even for the name lookup and is sent with that request.
                Utility.enterPinDialog(this, (pin, dialog) -> {
                    dialog.dismiss();
                    getNameApi(pin);
                });
            }
        });

        // Checks stop at the first failure, so an empty amount is reported only after the UPI ID,
        // name and format checks pass.
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (binding.etUpi.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid UPI ID", Toast.LENGTH_SHORT).show();
            } else if (binding.etName.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter name", Toast.LENGTH_SHORT).show();
            } else if (!validateUPI(binding.etUpi.getText().toString())) {
                // An ID that fails validateUPI is rejected here, before any network call.
                Toast.makeText(getApplication(), "Please enter Correct UPI ID", Toast.LENGTH_SHORT).show();
            } else if (binding.etAmount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid Amount", Toast.LENGTH_SHORT).show();
            } else {
                checkCharges();
            }
        });
    }

    public static boolean validateUPI(String upi) {
        // Accepts any text with an @ that has at least one character on each side: "name@bank" and
        // "a@b@c" pass, while "@bank" and "name@" fail.
        final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^(.+)@(.+)$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(upi);

        return matcher.find();
    }

    /**
     * Sends the fields as they are now, so any edits made while the charges dialog was open are
     * what the server receives.
     */
    private void ProcessRecharge(String pin) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("UpiId", "" + binding.etUpi.getText().toString());
        map.put("Name", "" + binding.etName.getText().toString());
        map.put("Amount", "" + binding.etAmount.getText().toString());
        map.put("mpin", "" + pin);
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        Log.w("ProcessRecharge", "map>>>>" + new Gson().toJson(map.keySet()));
        RetrofitClient.getRetrofitInstance().doUPITransaction(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    Log.w("ProcessRecharge", "onResponse>>>>" + new Gson().toJson(response.body()));
                    // On success the server message is shown, and the receipt screen opens with
                    // the returned transaction id only once the dialog closes.
                    if (response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", SendMoneyUpiActivity.this, "" + response.body().getMessage(), () -> {
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        });
                    } else {
                        // Matched in any letter case; this message ends the session instead of
                        // showing a failure dialog.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", SendMoneyUpiActivity.this, "" + response.body().getMessage(), () -> {

                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null body or missing data ends up here, and its exception message is shown
                    // as a toast.
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                // Transport failures show the throwable's message to the user.
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getNameApi(String pin) {
        globalLoader.showLoader();
        // The beneficiary account is the typed UPI ID and the remitter mobile comes from the
        // session; IFSC, bank name, remitter id, remitter name and beneficiary id are fixed
        // strings.
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("benAccount", "" + binding.etUpi.getText().toString());
        map.put("mpin", "" + pin);
        map.put("benIFSC", "TEST");
        map.put("bankName", "VPA Acocunt");
        map.put("remId", "1");
        map.put("remMobile", "" + loginUser.getData().getMobileNumber());
        map.put("remName", "TEST");
        map.put("benId", "0");
        Log.e("fetchNameApi", "mapp>>>" + new Gson().toJson(map.keySet()));
        RetrofitClient.getRetrofitInstance().doPenyDrop(map).enqueue(new Callback<DmtRequestModel>() {
            @Override
            public void onResponse(Call<DmtRequestModel> call, Response<DmtRequestModel> response) {
                Log.e("fetchNameApi", "onResponse" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                try {
                    // getOpraterID carries the result text in both branches: on success it becomes
                    // the name, and otherwise it is shown as a toast.
                    if (response.body().isStatus()) {
                        binding.etName.setText("" + response.body().getData().getOpraterID());
                    } else {
                        Toast.makeText(getApplicationContext(), "" + response.body().getData().getOpraterID(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DmtRequestModel> call, Throwable t) {
                globalLoader.dismissLoader();
                // A failure only closes the loader and logs the message.
                Log.e("drmRequest", "onFailure>>>" + t.getMessage());
            }
        });
    }

    private void checkCharges() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        // Apart from the session fields, the charge request carries only the typed amount and the
        // fixed type UPI.
        map.put("Amount", "" + binding.etAmount.getText().toString());
        map.put("Type", "UPI");
        RetrofitClient.getRetrofitInstance().checkCharges(map).enqueue(new Callback<ChargesModel>() {
            @Override
            public void onResponse(Call<ChargesModel> call, Response<ChargesModel> response) {
                try {
                    globalLoader.dismissLoader();
                    chargesModel = response.body();
                    if (response.body().getStatus()) {
                        // The typed amount and a product label are set on the response object so
                        // the charges dialog can show them.
                        chargesModel.setAmount("" + binding.etAmount.getText().toString());
                        chargesModel.setProduct("Send to UPI");

                        // The server's data value is treated as the total, so the charge is the
                        // difference: data 1010.0 for an amount of 1000 gives 10.0. A non-numeric
                        // amount throws NumberFormatException here, which the catch swallows, so
                        // no dialog appears.
                        float amount = Float.parseFloat(binding.etAmount.getText().toString());
                        float charges = response.body().getData() - amount;

                        chargesModel.setCharge_amt(charges);

                        // Confirming the charges opens the PIN dialog, and only its result starts
                        // ProcessRecharge, so every transaction follows a fresh charge check.
                        Utility.showChargesDialog(SendMoneyUpiActivity.this, chargesModel, () -> {
                            Utility.enterPinDialog(SendMoneyUpiActivity.this, (pin, dialog) -> {
                                dialog.dismiss();
                                ProcessRecharge(pin);
                            });
                        });

                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", SendMoneyUpiActivity.this, "" + response.body().getMessage(), () -> {

                            });
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, so the user sees no message here.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ChargesModel> call, Throwable t) {
                // A network failure closes the loader without telling the user.
                globalLoader.dismissLoader();
            }
        });
    }
}
