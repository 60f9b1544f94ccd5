/*
 * Runs a prepaid mobile recharge screen. On creation it reads the stored login, fetches the
 * PREPAID product list and keeps five operator names for the spinner. Typing a number of ten or
 * more characters asks the server which operator owns it and moves the spinner to the matching
 * entry. The plan button loads offers into a list, and tapping an offer fills the amount. Submit
 * checks the inputs, asks for a PIN and sends the recharge. All requests are asynchronous Retrofit
 * callbacks that share the loader, the operator list and the current selection.
 */
package com.pelnevio.krecharge.activity.bbps;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.OperatorSpinnerAdapter;
import com.pelnevio.krecharge.adapters.PlanAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.operator_info_model.OperatorInfoData;
import com.pelnevio.krecharge.models.operator_model.Datum;
import com.pelnevio.krecharge.models.operator_model.OpratorModel;
import com.pelnevio.krecharge.models.plan_model.PlanModel;
import com.pelnevio.krecharge.models.plan_model.Record;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrepaidActivity extends BaseActivity {
    /**
     * Operators backing the spinner. The adapter holds this same list object, so getProducts
     * appends to it and notifies the adapter instead of replacing it. Spinner positions index
     * straight into this list, which onItemSelected and getOperatorInfo rely on.
     */
    List<Datum> list = new ArrayList<>();
    /**
     * Starts with id 0, and both click handlers read id 0 as "no operator chosen" until the
     * spinner listener assigns a real entry.
     */
    Datum currentOperater;
    EditText et_amount, et_mobile;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    OperatorSpinnerAdapter operatorSpinnerAdapter;
    Spinner spi_operater;
    RecyclerView rv_plans;
    /**
     * Shared with PlanAdapter, so getRofferMobileWeb clears and refills it in place rather than
     * assigning a new list.
     */
    List<Record> planList = new ArrayList<>();
    PlanAdapter planAdapter;
    /**
     * Sent as "Type" both when loading products and when recharging.
     */
    String TYPE = "PREPAID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        currentOperater = new Datum(0, "Select Operator");
        // Order matters here. initViews must run first because setPlanAdapter uses rv_plans and
        // et_amount, and the getProducts callback notifies operatorSpinnerAdapter.
        initViews();
        setPlanAdapter();
        getProducts();
        manageClickLister();
    }

    private void setPlanAdapter() {
        // Tapping the plan at position pos copies that record's Rs value into the amount field as
        // text.
        planAdapter = new PlanAdapter(planList, pos -> et_amount.setText(planList.get(pos).getRs() + ""));
        rv_plans.setAdapter(planAdapter);
    }

    private void manageClickLister() {
        findViewById(R.id.txt_plan).setOnClickListener(view -> {
            // The checks run in order: network, operator, then a number of exactly 10 characters.
            // Only the first failing check shows a toast.
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (currentOperater.getId() == 0) {
                Toast.makeText(getApplication(), "Please select a operator", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
            } else {
                getRofferMobileWeb();
            }
        });
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.submit).setOnClickListener(view -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (currentOperater.getId() == 0) {
                Toast.makeText(getApplication(), "Please select a operator", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (et_amount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter a valid amount", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog callback passes the entered PIN p and the dialog d. The dialog is
                // closed before the recharge request starts.
                Utility.enterPinDialog(this, (p, d) -> {
                    d.dismiss();
                    doRecharge(p);
                });
            }
        });
    }

    private void getRofferMobileWeb() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("Operator", "" + currentOperater.getId());
        // The number and operator id go in the query string. For example, 9000000000 with operator
        // 209 gives "Android/getRofferMobileWeb?MobileNo=9000000000&Operator=209".
        String url = "Android/getRofferMobileWeb?MobileNo=" + et_mobile.getText().toString() + "&Operator=" + currentOperater.getId();
        Call<PlanModel> call = RetrofitClient.getRetrofitInstance().getRofferMobileWeb(url);
        call.enqueue(new Callback<PlanModel>() {
            @Override
            public void onResponse(Call<PlanModel> call, Response<PlanModel> response) {
                globalLoader.dismissLoader();
                // A missing body or record list throws here. The exception is only printed, so the
                // user sees no message.
                try {
                    planList.clear();
                    planList.addAll(response.body().getRecords());
                    planAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PlanModel> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

    private void doRecharge(String pin) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("AccountNo", et_mobile.getText().toString());
        map.put("ProductId", "" + currentOperater.getId());
        map.put("Amount", et_amount.getText().toString());
        map.put("Type", "" + TYPE);
        map.put("mpin", "" + pin);
        // keep the token and PIN out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        logMap.remove("mpin");
        Log.w("doRecharge>>>", "map:" + new Gson().toJson(logMap));
        // Unlike the log copy, the request map still carries the token and PIN.
        Call<CommonTransactionModel> call = RetrofitClient.getRetrofitInstance().doRecharge(map);
        call.enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    Log.w("doRecharge>>>", "onResponse:" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    // When the status is true, a success dialog is shown, and its callback opens
                    // the receipt for the returned transaction id.
                    if (response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", PrepaidActivity.this, "" + response.body().getMessage(), () -> {
                            Utility.gotoReciept(getApplicationContext(), "" + response.body().getData().getTnxId());
                        });
                    } else {
                        // This message is compared case-insensitively and ends the session through
                        // userLogout instead of showing a failure dialog.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", PrepaidActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, such as a null body, is shown to
                    // the user as a failure dialog with the exception's message.
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", PrepaidActivity.this, "" + e.getMessage(), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Utility.showAnimatedDialog("FAILED", PrepaidActivity.this, "" + t.getMessage(), () -> {
                });
            }
        });

    }

    /**
     * Called by the mobile field's watcher on every change once the trimmed text reaches 10
     * characters, so each further keystroke sends another lookup.
     */
    private void getOperatorInfo(String mobile) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Mobileno", mobile);
        Call<OperatorInfoData> call = RetrofitClient.getRetrofitInstance().getOperatorName(map);
        call.enqueue(new Callback<OperatorInfoData>() {
            @Override
            public void onResponse(Call<OperatorInfoData> call, Response<OperatorInfoData> response) {
                try {
                    Log.w("getOperatorInfo>>>", "onResponse:" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getRecords() != null) {
                        OperatorInfoData.Records data = response.body().getRecords();
                        // Status 1 means the operator was identified; any other status falls
                        // through to the message toasts below.
                        if (data.getStatus() == 1) {
                            // Maps the returned operator name, uppercased, to a product id. For
                            // example, "jio" becomes "JIO" and then 214. Any unlisted name keeps
                            // 0.
                            Integer OperatorId = 0;
                            switch (data.operator.toUpperCase()) {
                                case "AIRTEL":
                                    OperatorId = 209;
                                    break;
                                case "JIO":
                                    OperatorId = 214;
                                    break;
                                case "VODAFONE":
                                    OperatorId = 211;
                                    break;
                                case "BSNL":
                                    OperatorId = 208;
                                    break;
                            }
                            // Selects the first entry whose id matches, which lets the spinner
                            // listener update currentOperater. If no entry matches, the selection
                            // stays as it was.
                            for (int j = 0; j < list.size(); j++) {
                                // Objects.equals compares by value, which == on two boxed Integers
                                // would not do for ids such as 209.
                                if (Objects.equals(list.get(j).getId(), OperatorId)) {
                                    spi_operater.setSelection(j);
                                    break;
                                }
                            }
                        } else {
                            // Shows desc if it is present, otherwise yourip. If both are null or
                            // empty, nothing is shown.
                            if (data.desc != null && !data.desc.isEmpty()) {
                                Toast.makeText(getApplicationContext(), data.desc, Toast.LENGTH_SHORT).show();
                            } else if (data.yourip != null && !data.yourip.isEmpty()) {
                                Toast.makeText(getApplicationContext(), data.yourip, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OperatorInfoData> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

    private void initViews() {
        rv_plans = findViewById(R.id.rv_plans);
        rv_plans.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        et_amount = findViewById(R.id.et_amount);
        et_mobile = findViewById(R.id.et_mobile);
        spi_operater = findViewById(R.id.spi_operater);
        operatorSpinnerAdapter = new OperatorSpinnerAdapter(this, R.layout.operater_spinner_adapter_item, list);
        spi_operater.setAdapter(operatorSpinnerAdapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps currentOperater in step with the spinner. Position i indexes list, which
                // holds the adapter's items.
                currentOperater = list.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means leading or trailing spaces do not count toward the 10 characters,
                // but inner spaces do.
                if (s.toString().trim().length() >= 10) {
                    getOperatorInfo(s.toString().trim());
                }
            }

        });
    }

    /**
     * Called once, from onCreate. Its callback appends to list without clearing it first.
     */
    private void getProducts() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", TYPE);
        // keep the token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("getProducts", "mapp>>>>>>" + new Gson().toJson(logMap));
        Call<OpratorModel> call = RetrofitClient.getRetrofitInstance().getProducts(map);
        call.enqueue(new Callback<OpratorModel>() {
            @Override
            public void onResponse(Call<OpratorModel> call, Response<OpratorModel> response) {
                try {
                    Log.w("getProducts", "onResponse>>>>>>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // Keeps only products whose uppercased name is one of the five cases. For
                        // example, "Airtel" becomes "AIRTEL" and is kept, while any other name is
                        // dropped.
                        for (int d = 0; d < response.body().getData().size(); d++) {
                            boolean addOperator = false;
                            switch (response.body().getData().get(d).getName().toUpperCase()) {
                                case "AIRTEL":
                                case "RELIANCE JIO":
                                case "BSNL - TALKTIME":
                                case "BSNL - SPECIAL TARIFF":
                                case "VI":
                                    addOperator = true;
                                    break;
                            }
                            if (addOperator) {
                                list.add(response.body().getData().get(d));
                            }
                        }
                        // The adapter is notified once, after the loop, so the spinner redraws
                        // with all the kept operators at once.
                        operatorSpinnerAdapter.notifyDataSetChanged();

                    } else {
                        // As in doRecharge, this message logs the user out. Other failures leave
                        // the spinner empty with no message.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OpratorModel> call, Throwable t) {
                globalLoader.dismissLoader();
                // On a network failure the loader is closed and the error is only logged, so no
                // operators are added.
                Log.w("getProducts", "onFailure>>>>>>" + new Gson().toJson(t.toString()));
            }
        });
    }
}
