/*
 * Lets a signed-in user pay a postpaid bill by operator, mobile number and amount. On create it
 * loads the POSTPAID operators into a spinner. Submit validates the inputs, asks for the MPIN and
 * posts the recharge. The server's status then picks a success dialog with a receipt, a logout, or
 * a failure dialog.
 */
package com.pelnevio.krecharge.activity.bbps;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.OperatorSpinnerAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.operator_model.Datum;
import com.pelnevio.krecharge.models.operator_model.OpratorModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostpaidActivity extends BaseActivity {

    EditText et_amount, et_mobile;
    Spinner spi_operater;

    GlobalLoader globalLoader;
    LoginUser loginUser;
    /**
     * Backs the spinner adapter directly and holds only server operators; there is no placeholder
     * entry.
     */
    List<Datum> list = new ArrayList<>();
    /**
     * Starts as an id 0 placeholder that is not in list, so submit is refused until the spinner
     * reports a selection.
     */
    Datum currentOperater;
    /**
     * Sent as the Type field on both the product and the recharge request.
     */
    String TYPE = "POSTPAID";
    OperatorSpinnerAdapter operatorSpinnerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postpaid);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        currentOperater = new Datum(0, "Select Operator");


        initViews();
        getProducts();
        manageClickLister();
    }

    private void manageClickLister() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        // Checks run in order and only the first failing one shows a toast. Amount is checked only
        // for being empty, not for its value.
        findViewById(R.id.submit).setOnClickListener(v -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (currentOperater.getId() == 0) {
                Toast.makeText(getApplication(), "Please select a operator", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (et_amount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter a valid amount", Toast.LENGTH_SHORT).show();
            } else {
                // The PIN dialog is closed before the request starts; the entered PIN goes
                // straight into doRecharge.
                Utility.enterPinDialog(PostpaidActivity.this, (pin, d) -> {
                    d.dismiss();
                    doRecharge(pin);
                });
            }
        });
    }

    /**
     * Posts the recharge with the entered number, operator and amount, and shows the loader until
     * a reply or failure arrives.
     */
    private void doRecharge(String pin) {
        globalLoader.showLoader();

        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        // The mobile number entered on screen is sent as the account number.
        map.put("AccountNo", et_mobile.getText().toString());
        map.put("ProductId", "" + currentOperater.getId());
        map.put("Amount", et_amount.getText().toString());
        map.put("Type", "" + TYPE);
        map.put("mpin", "" + pin);

        RetrofitClient.getRetrofitInstance()
                .doRecharge(map)
                .enqueue(new Callback<CommonTransactionModel>() {
                    @Override
                    public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                        try {
                            globalLoader.dismissLoader();
                            // A true status shows SUCCESS and opens the receipt for the returned
                            // transaction id when dismissed; "Customer Not Found", in any case,
                            // logs the user out instead.
                            if (response.body().getStatus()) {
                                Utility.showAnimatedDialog("SUCCESS", PostpaidActivity.this, "" + response.body().getMessage(), () -> {
                                    Utility.gotoReciept(getApplicationContext(), "" + response.body().getData().getTnxId());
                                });
                            } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                                Utility.userLogout(getApplicationContext());
                            } else
                                Utility.showAnimatedDialog("FAILED", PostpaidActivity.this, "" + response.body().getMessage(), () -> {
                                });
                        } catch (Exception e) {
                            // Exceptions such as a null body surface as a FAILED dialog carrying
                            // the exception message.
                            e.printStackTrace();
                            Utility.showAnimatedDialog("FAILED", PostpaidActivity.this, "" + e.getMessage(), () -> {
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                        globalLoader.dismissLoader();
                        Utility.showAnimatedDialog("FAILED", PostpaidActivity.this, "" + t.getMessage(), () -> {
                        });
                    }
                });
    }

    private void initViews() {
        et_amount = findViewById(R.id.et_amount);
        et_mobile = findViewById(R.id.et_mobile);
        spi_operater = findViewById(R.id.spi_operater);
        // The adapter holds the same list instance, so getProducts can fill list and call
        // notifyDataSetChanged without rebuilding it.
        operatorSpinnerAdapter = new OperatorSpinnerAdapter(this, R.layout.operater_spinner_adapter_item, list);
        spi_operater.setAdapter(operatorSpinnerAdapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Position maps straight into list. For example, position 0 is the first server
                // operator.
                currentOperater = list.get(position);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
    }


    /**
     * Fetches POSTPAID operators and appends them to the spinner's list. It logs the user out on
     * "Customer Not Found". Network failures are only logged.
     */
    private void getProducts() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", TYPE);
        // keep the session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("getProducts", "mapp>>>>>>" + new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance()
                .getProducts(map)
                .enqueue(new Callback<OpratorModel>() {
                    @Override
                    public void onResponse(Call<OpratorModel> call, Response<OpratorModel> response) {
                        try {
                            Log.w("getProducts", "onResponse>>>>>>" + new Gson().toJson(response.body()));

                            globalLoader.dismissLoader();
                            if (response.body().getStatus()) {
                                // Appends to list, so repeated successful calls would add
                                // duplicates; the adapter is then told to redraw.
                                list.addAll(response.body().getData());
                                operatorSpinnerAdapter.notifyDataSetChanged();
                            } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                                Utility.userLogout(getApplicationContext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<OpratorModel> call, Throwable t) {
                        globalLoader.dismissLoader();
                        Log.w("getProducts", "onFailure>>>>>>" + new Gson().toJson(t.toString()));
                    }
                });
    }


}
