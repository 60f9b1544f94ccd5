/*
 * Lets a logged-in user pick a DTH operator, enter a customer ID and amount, and submit a recharge
 * after entering an MPIN. onCreate puts a placeholder operator with id 0 into list, wires the
 * views, and requests the DTH operators, which the server response appends after the placeholder.
 * The spinner and currentOperater share list by position, and both buttons refuse to proceed while
 * the id-0 placeholder is selected. The plan button looks up the customer for the entered ID and
 * operator and shows the result in a dialog. Submit opens a PIN dialog whose PIN is passed to
 * doRecharge.
 */
package com.pelnevio.krecharge.activity.bbps;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.OperatorSpinnerAdapter;
import com.pelnevio.krecharge.adapters.PlanAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.DthInfoDailogBinding;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.dth_info.DthInfoModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.operator_model.Datum;
import com.pelnevio.krecharge.models.operator_model.OpratorModel;
import com.pelnevio.krecharge.models.plan_model.Record;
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

public class DTHActivity extends BaseActivity {
    /**
     * Backs the operator spinner; index 0 is the placeholder and server operators follow it, so
     * spinner position i is list.get(i).
     */
    List<Datum> list = new ArrayList<>();
    Spinner spi_operater;
    EditText et_amount, et_mobile;
    /**
     * Operator used by every request; stays the id-0 placeholder until the spinner picks a real
     * entry.
     */
    Datum currentOperater;
    OperatorSpinnerAdapter operatorSpinnerAdapter;
    GlobalLoader globalLoader;
    LoginUser loginModel;
    /**
     * Sent as Type both when loading operators and when recharging, so the server returns and
     * charges DTH products only.
     */
    String TYPE = "DTH";
    PlanAdapter planAdapter;
    List<Record> planList = new ArrayList<>();
    RecyclerView rv_plans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthactivity);
        // Id 0 is the marker the click handlers test for "no operator chosen yet".
        currentOperater = new Datum(0, "Select Operator");
        list.add(currentOperater);
        globalLoader = new GlobalLoader(this);
        loginModel = Utility.getLoginUser(getApplicationContext());
        // initViews must run first: setPlanAdapter needs rv_plans, and getProducts' callback needs
        // operatorSpinnerAdapter.
        initViews();
        setPlanAdapter();
        getProducts();
        manageClickLister();
    }

    private void setPlanAdapter() {
        // Tapping plan pos copies that plan's price into the amount field; a plan whose getRs is
        // 299 puts "299" there.
        planAdapter = new PlanAdapter(planList, pos -> et_amount.setText("" + planList.get(pos).getRs()));
        rv_plans.setAdapter(planAdapter);

    }

    private void manageClickLister() {
        findViewById(R.id.txt_plan).setOnClickListener(view -> {
            // Checks run in order (network, operator, customer ID), and the lookup runs only when
            // all pass.
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (currentOperater.getId() == 0) {
                Toast.makeText(getApplication(), "Please select a operator", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter a valid customer ID", Toast.LENGTH_SHORT).show();
            } else {
                getRofferDTHWeb();
            }
        });

        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.submit).setOnClickListener(view -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (currentOperater.getId() == 0) {
                Toast.makeText(getApplication(), "Please select a operator", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter a valid customer ID", Toast.LENGTH_SHORT).show();
            } else if (et_amount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter a valid amount", Toast.LENGTH_SHORT).show();
            } else {
                // The PIN dialog is dismissed before the recharge request starts; the request uses
                // the PIN it returned.
                Utility.enterPinDialog(this, (mpin, dialog) -> {
                    dialog.dismiss();
                    doRecharge(mpin);
                });
            }
        });

    }

    /**
     * Sends the recharge with the session token, device id, customer ID, operator id, amount, type
     * and PIN, then reports the result in a dialog.
     */
    private void doRecharge(String mpin) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("AccountNo", et_mobile.getText().toString());
        map.put("ProductId", "" + currentOperater.getId());
        map.put("Amount", et_amount.getText().toString());
        map.put("Type", "" + TYPE);
        map.put("mpin", "" + mpin);

        Call<CommonTransactionModel> call = RetrofitClient.getRetrofitInstance().doRecharge(map);
        call.enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    // A null body makes this throw; the catch below then shows FAILED with the
                    // exception text.
                    if (response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", DTHActivity.this, "" + response.body().getMessage(), () -> {
                            // The receipt opens only after the user closes the success dialog,
                            // using the transaction id from the response.
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        });
                    } else {
                        // The server's "Customer Not Found" message is handled as an invalid
                        // session: the user is logged out and no failure dialog is shown.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else
                            Utility.showAnimatedDialog("FAILED", DTHActivity.this, "" + response.body().getMessage(), () -> {
                            });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", DTHActivity.this, "" + e.getMessage(), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Utility.showAnimatedDialog("FAILED", DTHActivity.this, "" + t.getMessage(), () -> {
                });
            }
        });

    }

    private void initViews() {
        rv_plans = findViewById(R.id.rv_plans);
        rv_plans.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        et_amount = findViewById(R.id.et_amount);
        et_mobile = findViewById(R.id.et_mobile);
        spi_operater = findViewById(R.id.spi_operater);
        // The adapter is built on the same list instance, so getProducts can addAll and notify
        // without building a new adapter.
        operatorSpinnerAdapter = new OperatorSpinnerAdapter(this, R.layout.operater_spinner_adapter_item, list);
        spi_operater.setAdapter(operatorSpinnerAdapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position maps straight into list; choosing position 0 restores the placeholder
                // and blocks submit again.
                currentOperater = list.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Loads DTH operators for this session and appends them to the spinner's list.
     */
    private void getProducts() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("Type", TYPE);
        Log.w("getProducts", "mapp>>>>>>" + new Gson().toJson(map));
        Call<OpratorModel> call = RetrofitClient.getRetrofitInstance().getProducts(map);
        call.enqueue(new Callback<OpratorModel>() {
            @Override
            public void onResponse(Call<OpratorModel> call, Response<OpratorModel> response) {
                try {
                    Log.w("getProducts", "onResponse>>>>>>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // Appended after the placeholder, so index 0 stays "Select Operator" and
                        // positions still line up with list.
                        list.addAll(response.body().getData());
                        operatorSpinnerAdapter.notifyDataSetChanged();
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        }
                    }

                } catch (Exception e) {
                    // Failures here are only logged; the spinner then keeps only the placeholder
                    // and both buttons keep rejecting.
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

    /**
     * Looks up the customer for the entered ID and operator and shows their details in a dialog.
     */
    private void getRofferDTHWeb() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("Operator", "" + currentOperater.getId());

        // Values go into the relative URL's query; customer ID 1234 with operator 7 gives
        // "Android/getRofferDTHWeb?MobileNo=1234&Operator=7".
        String url = "Android/getRofferDTHWeb?MobileNo=" + et_mobile.getText().toString() + "&Operator=" + currentOperater.getId();
        Call<DthInfoModel> call = RetrofitClient.getRetrofitInstance().getRofferDTHWeb(url);
        call.enqueue(new Callback<DthInfoModel>() {
            @Override
            public void onResponse(Call<DthInfoModel> call, Response<DthInfoModel> response) {
                globalLoader.dismissLoader();

                try {
                    // Details are shown only when there is at least one record and the first has a
                    // non-empty customer name; other records are ignored.
                    if (response.body().getRecords().size() > 0 && !response.body().getRecords().get(0).getCustomerName().equalsIgnoreCase("")) {
                        showDthInfoDailog(response.body().getRecords().get(0));
                    } else {
                        Utility.showAnimatedDialog("FAILED", DTHActivity.this, "Customer Not Found", () -> {
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<DthInfoModel> call, Throwable t) {
                globalLoader.dismissLoader();
                // A network failure shows the same "Customer Not Found" text as a lookup that
                // found nobody.
                Utility.showAnimatedDialog("FAILED", DTHActivity.this, "Customer Not Found", () -> {
                });
            }
        });

    }

    /**
     * Shows one customer record in a centred, full-width dialog bound through data binding.
     */
    void showDthInfoDailog(com.pelnevio.krecharge.models.dth_info.Record record) {
        DthInfoDailogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()), R.layout.dth_info_dailog, null, false);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so back and outside taps do nothing; only the cancel button closes it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Clears the blur-behind flag so the screen behind the dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
        // The layout reads its fields from record once it is set as the binding's model.
        binding.setModel(record);

        binding.cancel.setOnClickListener(view -> dialog.dismiss());
    }


}
