/*
 * Runs a micro-ATM cash withdrawal or balance enquiry in three steps. A button click validates the
 * form and posts it to the server. The server's reply supplies the partner credentials and a
 * reference number, which launches the payment library's HostActivity. The result that activity
 * returns is posted back to the server, and a success or failure dialog follows. The credential
 * fields and transactionType are shared state: the buttons set the type and the generate response
 * fills the credentials, so initTransaction works only after a successful generate call.
 */
package com.pelnevio.krecharge.activity.banking_services;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.matm_init_model.MatmInitModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;
import com.paysprint.microatmlib.activities.HostActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that drives one micro-ATM transaction at a time, holding the server-issued credentials
 * between the generate call and the library launch.
 */
public class MicroAtmActivity extends BaseActivity {
    Spinner spi_devices;
    EditText et_amount, et_mobile;
    /**
     * Tags the HostActivity launch so onActivityResult handles only that result.
     */
    int REQUEST_CODE = 99;
    LoginUser loginUser;
    ActivityResultLauncher<Intent> matmActivityResultLauncher;
    /**
     * These five fields are empty until matmTransactionGenrate succeeds, and each success
     * overwrites them with the latest server values.
     */
    String partnerId;
    String apiKey;
    String referenceNumber;
    String subMerchantId;
    String merchantCode;
    GlobalLoader globalLoader;
    /**
     * Either "CW" for withdrawal or "BE" for balance enquiry; each button sets it before any
     * network call.
     */
    String transactionType = "BE";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_atm);
        globalLoader = new GlobalLoader(this);
        spi_devices = findViewById(R.id.spi_devices);
        et_amount = findViewById(R.id.et_amount);
        et_mobile = findViewById(R.id.et_mobile);
        loginUser = Utility.getLoginUser(getApplicationContext());
        manageClickListener();
    }

    private void manageClickListener() {
        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });

        // Withdrawal checks, in order, a 10-character mobile, a non-empty amount other than "0",
        // then a range of 100 to 10000. For example, "50" parses to 50 and fails the range,
        // "10000" passes, and "00" gets past the string test but parses to 0 and fails the range.
        findViewById(R.id.btn_withdraw).setOnClickListener(view -> {
            transactionType = "CW";
            // Only the length is checked here, not the characters.
            if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplicationContext(), "Please enter Valid Mobile number", Toast.LENGTH_SHORT).show();
            } else if (et_amount.getText().toString().equalsIgnoreCase("") || et_amount.getText().toString().equalsIgnoreCase("0")) {
                Toast.makeText(getApplicationContext(), "Please enter valid amount", Toast.LENGTH_SHORT).show();
            } else {
                int amt = Integer.parseInt(et_amount.getText().toString());
                if (amt>=100 && amt<=10000) {
                    matmTransactionGenrate();
                }else{
                    Toast.makeText(getApplicationContext(), "Please enter amount between 100 to 10,000", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.btn_bal).setOnClickListener(view -> {
            // Sets the amount to "0" before validating, so the amount sent to the server and to
            // HostActivity for an enquiry is "0".
            et_amount.setText("0");
            transactionType = "BE";
            if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplicationContext(), "Please enter Valid Mobile number", Toast.LENGTH_SHORT).show();
            } else {
                matmTransactionGenrate();
            }
        });

    }


    /**
     * Builds the launch Intent for the library's HostActivity from the credentials stored by
     * matmTransactionGenrate and the current form values. Any exception while building or starting
     * it is only printed.
     */
    void initTransaction() {
        try {
            int d_pos = spi_devices.getSelectedItemPosition();
            // Manufacturer ids are 1-based, spinner positions 0-based
            int deviceManufacturerId = d_pos + 1;
            Intent intent = new Intent(getApplicationContext(), HostActivity.class);
            // The "" + prefix turns a null field into the text "null" rather than a null extra.
            intent.putExtra("partnerId", "" + partnerId);
            intent.putExtra("apiKey", "" + apiKey);
            intent.putExtra("merchantCode", "" + merchantCode);
            intent.putExtra("subMerchantId", "" + subMerchantId);
            intent.putExtra("mobileNumber", et_mobile.getText().toString());
            intent.putExtra("transactionType", "" + transactionType);
            intent.putExtra("amount", "" + et_amount.getText().toString());
            intent.putExtra("remarks", "Test Transaction");
            // The reference the server issued for this transaction, so both records match.
            intent.putExtra("referenceNumber", "" + referenceNumber);
            intent.putExtra("latitude", "22.572646");
            intent.putExtra("longitude", "88.363895");
            intent.putExtra("deviceManufacturerId", deviceManufacturerId);
            // The result comes back through onActivityResult with REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the library's result extras. A false status shows the library's message. A true status
     * packs every "data:" extra, plus the form values and the login token, into a map for
     * matmTransactionUpdate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                try {

                    // Logs the extras: Gson cannot serialise an Intent, whose Bundle holds a class loader.
                    Log.w("onActivityResult", "SDfsd>>>>" + data.getExtras());
                    // A missing "status" extra reads as false, so such a result is treated as a
                    // failure.
                    boolean status = data.getBooleanExtra("status", false);
                    String message = data.getStringExtra("message");

                    if (!status) {
                        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                    } else {

                        // Defaults to 0 when the extra is absent. Missing string extras become
                        // "null" when concatenated below.
                        int response = data.getIntExtra("response", 0);
                        String dataResponse = data.getStringExtra("data:response");
                        String dataTransAmount = data.getStringExtra("data:transAmount");
                        String dataBalAmount = data.getStringExtra("data:balAmount");
                        String dataBalRrn = data.getStringExtra("data:bankRrn");
                        String dataTxnId = data.getStringExtra("data:txnid");
                        String dataTransType = data.getStringExtra("data:transType");
                        String dataType = data.getStringExtra("data:type");
                        String dataCardNumber = data.getStringExtra("data:cardNumber");
                        String dataCardType = data.getStringExtra("data:cardType");
                        String dataTerminalId = data.getStringExtra("data:terminalId");
                        String dataBankName = data.getStringExtra("data:bankName");

                        Map<String, String> map = new HashMap<>();
                        map.put("Token", "" + loginUser.getData().getToken());
                        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
                        map.put("status", "" + status);
                        map.put("mobile", "" + et_mobile.getText().toString());
                        map.put("amount", "" + et_amount.getText().toString());

                        map.put("response", "" + response);
                        map.put("dataResponse", "" + dataResponse);
                        map.put("dataTransAmount", "" + dataTransAmount);
                        map.put("dataBalAmount", "" + dataBalAmount);
                        map.put("dataBalRrn", "" + dataBalRrn);
                        map.put("dataTxnId", "" + dataTxnId);
                        map.put("dataTransType", "" + dataTransType);
                        map.put("dataType", "" + dataType);
                        map.put("dataCardNumber", "" + dataCardNumber);
                        map.put("dataCardType", "" + dataCardType);
                        map.put("dataTerminalId", "" + dataTerminalId);
                        map.put("dataBankName", "" + dataBankName);
                        map.put("message", "" + message);
                        // The key repeats and carries the same value, so the map still holds one
                        // status entry.
                        map.put("status", "" + status);

                        matmTransactionUpdate(map);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached when HostActivity finishes without returning an Intent.
                Toast.makeText(getApplicationContext(), "Something wennt wrong try again..", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the transaction outcome to the server with the loader shown. A true status opens a
     * success dialog whose action opens the receipt, and any other reply shows the server's
     * message in a failure dialog.
     */
    private void matmTransactionUpdate(Map<String, String> map) {
        // Only the key set is logged, so token and card values stay out of the log.
        Log.w("matmTransactionUpdate", "map>>>>>" + new Gson().toJson(map.keySet()));
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().matmTransactionUpdate(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                // Dismissed before the try, so the loader closes even when reading the body
                // throws.
                globalLoader.dismissLoader();
                try {
                    Log.w("matmTransactionUpdate", "onResponse>>>>>" + new Gson().toJson(response.body()));
                    // For a non-2xx response body() is null. The exception this throws ends in the
                    // catch below, which shows its message.
                    if (response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", MicroAtmActivity.this, "Transaction successful", () -> {
                            // The receipt is keyed by the transaction id from the server's reply,
                            // not by the library's txnid.
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        });
                    } else {
                        Utility.showAnimatedDialog("FAILED", MicroAtmActivity.this, "" + response.body().getMessage(), () -> {
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                // Network or conversion failures dismiss the loader and show the throwable's
                // message.
                globalLoader.dismissLoader();
                Log.w("matmTransactionUpdate", "onFailure>>>>>" + new Gson().toJson(t));
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * First network step. It sends the token, device id, transaction type, amount and mobile, and
     * on a true status stores the returned credentials and reference before calling
     * initTransaction.
     */
    void matmTransactionGenrate() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("transactionType", "" + transactionType);
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("amount", "" + et_amount.getText().toString());
        map.put("mobile", "" + et_mobile.getText().toString());
        map.put("mobileNumber", "" + et_mobile.getText().toString());
        Log.w("matmTransactionGenrate", "map>>>>>" + new Gson().toJson(map.keySet()));
        RetrofitClient.getRetrofitInstance().matmTransactionGenrate(map).enqueue(new Callback<MatmInitModel>() {
            @Override
            public void onResponse(Call<MatmInitModel> call, Response<MatmInitModel> response) {
                try {
                    // Placed first in the try so the loader closes even if the lines after it
                    // throw.
                    globalLoader.dismissLoader();

                    Log.w("matmTransactionGenrate", "onResponse>>>>>" + response.code());
                    // A null body throws here, and the catch only prints it, so nothing further
                    // happens on screen.
                    if (response.body().getStatus()) {
                        partnerId = response.body().getData().getPartnerId();
                        apiKey = response.body().getData().getApiKey();
                        referenceNumber = response.body().getData().getReferenceNumber();
                        subMerchantId = response.body().getData().getSubMerchantId();
                        merchantCode = response.body().getData().getMerchantCode();
                        initTransaction();
                    } else {
                        // The exact message "Customer Not Found", in any letter case, logs the
                        // user out. Every other false status shows the message in a dialog.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", MicroAtmActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MatmInitModel> call, Throwable t) {
                // Only the loader and a log line react to this failure, and the stored credentials
                // keep their previous values.
                globalLoader.dismissLoader();
                Log.w("matmTransactionGenrate", "onFailure>>>>>" + new Gson().toJson(t));
            }
        });
    }
}
