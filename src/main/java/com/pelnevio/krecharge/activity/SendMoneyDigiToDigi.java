/*
 * Runs a two-step wallet exchange to another user, identified by mobile number, all from a single
 * proceed button. The click handler in manageClickListener either calls getCustomerByMobileNo or,
 * after a successful lookup of the same number, asks for a PIN and calls WalletExchange. A
 * successful lookup shows the recipient name, reveals the amount field and stores TransferTo and
 * LookupMobile. WalletExchange sends those stored values with the typed amount and the PIN. Both
 * requests run asynchronously through Retrofit, and each callback dismisses the shared loader. A
 * "Customer Not Found" message from either call logs the user out.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.search_user_model.SearchUserModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two-step transfer. The first proceed tap looks up the recipient by mobile number. After a
 * successful lookup, later taps with the same number ask for the PIN and send the wallet exchange.
 */
public class SendMoneyDigiToDigi extends BaseActivity {
    LoginUser loginUser;
    GlobalLoader globalLoader;
    EditText et_mobile, et_amount;
    /**
     * Set true only by a successful lookup in getCustomerByMobileNo, and nothing in this class
     * sets it back. It switches the proceed button from lookup to transfer while the mobile number
     * is still the one looked up (LookupMobile); an edited number is looked up again.
     */
    boolean API_STATUS = false;
    String LookupMobile = "";
    TextView txt_name;
    /**
     * Recipient value returned by the lookup and sent unchanged as TransferTo by WalletExchange;
     * it stays empty until a lookup succeeds.
     */
    String TransferTo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_digi_to_digi);
        txt_name = findViewById(R.id.txt_name);
        et_mobile = findViewById(R.id.et_mobile);
        et_amount = findViewById(R.id.et_amount);
        // Saved login session; every request here reads the token and device id from its
        // getData(), so it has to be present before any tap.
        loginUser = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
        manageClickListener();
    }

    private void manageClickListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // Checks run in order and the first match wins. For example, after a successful lookup of
        // 9876543210, a tap with that same text opens the PIN dialog, while editing it to
        // 9876543211 falls through to a fresh lookup.
        findViewById(R.id.btn_proceed).setOnClickListener(v -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid Mobile Number", Toast.LENGTH_SHORT).show();
            } else if (API_STATUS && et_mobile.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid Mobile Number", Toast.LENGTH_SHORT).show();
            } else if (API_STATUS && et_mobile.getText().toString().equals(LookupMobile)) {
                // A PIN is asked for on every transfer tap; the dialog is dismissed before the
                // request starts.
                Utility.enterPinDialog(this, (pin, dialog) -> {
                    dialog.dismiss();
                    WalletExchange(pin);
                });
            } else {
                getCustomerByMobileNo();
            }
        });
    }

    private void getCustomerByMobileNo() {
        // The loader stays up until one of the two callbacks dismisses it.
        globalLoader.showLoader();
        // Clears the previous name so it is not shown during a new lookup or after one that fails.
        txt_name.setText("");
        Map<String, String> map = new HashMap<>();
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        // Logs only the key names, not the token or number values.
        Log.w("getCustomerByMobileNo", "mapppp>" + new Gson().toJson(map.keySet()));
        RetrofitClient.getRetrofitInstance().getCustomerByMobileNo(map).enqueue(new Callback<SearchUserModel>() {
            @Override
            public void onResponse(Call<SearchUserModel> call, Response<SearchUserModel> response) {
                try {
                    Log.w("getCustomerByMobileNo", "onResponse>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    // A null body, such as on an HTTP error status, throws here and is swallowed
                    // by the catch below, so the screen is left as it was once the loader has
                    // closed.
                    if (response.body().getStatus()) {
                        txt_name.setText("" + response.body().getData().getName());
                        et_amount.setVisibility(View.VISIBLE);
                        API_STATUS = true;
                        TransferTo = response.body().getData().getTransferTo();
                        // Records the number that was sent rather than the current field text, so
                        // an edit made while the lookup was in flight forces another lookup on the
                        // next tap.
                        LookupMobile = map.get("MobileNo");
                    } else {
                        // This exact message, in any letter case, ends the session; any other
                        // failure message is shown in a FAILED dialog.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", SendMoneyDigiToDigi.this, "" + response.body().getMessage(), () -> {

                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SearchUserModel> call, Throwable t) {
                // A network failure only closes the loader and logs it; the user sees no message,
                // and any earlier lookup state stays as it was.
                globalLoader.dismissLoader();
                Log.w("getCustomerByMobileNo", "onFailure>" + new Gson().toJson(t));
            }
        });
    }

    private void WalletExchange(String pin) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        // Amount and mobile number are read from the fields at send time, while TransferTo comes
        // from the last successful lookup.
        map.put("Amount", "" + et_amount.getText().toString());
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Remark", "description");
        map.put("TransferTo", "" + TransferTo);
        map.put("mpin", "" + pin);
        // Type and cType are fixed for every request from this screen, and Remark is a constant
        // string.
        map.put("Type", "Wallet Exchange");
        map.put("cType", "CREDIT");
        // Path passed to the WalletExchange call together with the form map.
        String url = "Android/WalletExchange";
        Log.w("WalletExchange", "map>" + new Gson().toJson(map.keySet()));
        RetrofitClient.getRetrofitInstance().WalletExchange(url, map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    Log.w("WalletExchange", "onResponse>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // Navigation to home happens only when the success dialog's callback runs.
                        Utility.showAnimatedDialog("SUCCESS", SendMoneyDigiToDigi.this, "Transaction successful", () -> {
                            Utility.gotoHome(getApplicationContext());
                        });
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", SendMoneyDigiToDigi.this, "" + response.body().getMessage(), () -> {

                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the lookup, a failure while reading the response is shown to the user
                    // as a toast with the exception message.
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.w("WalletExchange", "onFailure>" + new Gson().toJson(t));
                // Transport failures show the throwable's message to the user.
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
