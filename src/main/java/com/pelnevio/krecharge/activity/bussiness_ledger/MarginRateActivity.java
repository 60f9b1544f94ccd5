/*
 * Shows margin rates in a list the user can search. On creation it loads the saved login, builds
 * the list, asks the server for the rates once, and then wires up the back button and the search
 * box. Two lists hold the data: allList keeps every row the server returned, and list is the
 * filtered set the adapter draws. initViews must run before getMargin, because the reply callback
 * calls notifyDataSetChanged on the adapter that initViews creates.
 */
package com.pelnevio.krecharge.activity.bussiness_ledger;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.MarginRateAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.margin_model.Datum;
import com.pelnevio.krecharge.models.margin_model.MarginModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarginRateActivity extends BaseActivity {

    GlobalLoader globalLoader;
    RecyclerView rv_data;
    LoginUser loginUser;
    EditText et_search;
    /**
     * Rows shown now; the adapter holds this same instance, so it is cleared and refilled in
     * place.
     */
    List<Datum> list = new ArrayList<>();
    /**
     * Every row from the server, used as the source each time the search text changes.
     */
    List<Datum> allList = new ArrayList<>();
    MarginRateAdapter marginRateAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_rate);
        loginUser = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
        initViews();
        getMargin();
        manageClickLister();
    }

    private void manageClickLister() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds list from allList on each text change. An empty box brings back all
                // rows; otherwise a row stays when its product name contains the typed text,
                // ignoring case. For example, typing "pre" keeps "Prepaid Plan".
                list.clear();
                if (et_search.getText().toString().equalsIgnoreCase("")) {
                    list.addAll(allList);
                } else {
                    for (Datum s1 : allList) {
                        if (s1.getProductName().toLowerCase().contains(et_search.getText().toString().toLowerCase())) {
                            list.add(s1);
                        }
                    }
                }
                marginRateAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getMargin() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        RetrofitClient.getRetrofitInstance().getMargin(map).enqueue(new Callback<MarginModel>() {
            @Override
            public void onResponse(Call<MarginModel> call, Response<MarginModel> response) {
                try {
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()){
                        // Rows go into both lists unfiltered, so search text typed before the
                        // reply arrives takes effect only on the next text change.
                        allList.addAll(response.body().getData());
                        list.addAll(response.body().getData());
                        marginRateAdapter.notifyDataSetChanged();
                    }else {
                        // A false status with this message logs the user out; any other failure
                        // message is ignored.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")){
                            Utility.userLogout(getApplicationContext());
                        }
                    }
                }catch (Exception e){
                    // Covers a missing body, which Retrofit returns as null for error responses;
                    // the exception is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MarginModel> call, Throwable t) {
                // On a network failure only the loader closes, and the list stays as it was.
                globalLoader.dismissLoader();
            }
        });
    }

    private void initViews() {
        et_search = findViewById(R.id.et_search);
        rv_data = findViewById(R.id.rv_data);
        rv_data.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets list itself, which is why the other methods change that list and then
        // call notifyDataSetChanged.
        marginRateAdapter = new MarginRateAdapter(list);
        rv_data.setAdapter(marginRateAdapter);
    }
}
