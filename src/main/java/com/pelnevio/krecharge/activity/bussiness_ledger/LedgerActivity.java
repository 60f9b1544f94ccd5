/*
 * Lists ledger entries for a date range, optionally narrowed by a transaction type picked in a
 * spinner and by a transaction id typed into the search field. onCreate sets up the views and
 * adapters, loads the type list into the spinner and requests today's entries. The search button
 * resets page to 0 and requests again with the current range, type and search text. As on the
 * business screen, d/M/yyyy strings go to the server while startCal and endCal bound the two
 * pickers. The spinner keeps a placeholder at position 0, so selection i maps to entry i - 1 of
 * ledgerTypeList, whose id becomes the Type value.
 */
package com.pelnevio.krecharge.activity.bussiness_ledger;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.LadgerAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityLedgerBinding;
import com.pelnevio.krecharge.models.common_history_model.TransactionTypeModel;
import com.pelnevio.krecharge.models.ledger_model.Datum;
import com.pelnevio.krecharge.models.ledger_model.LedgerModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LedgerActivity extends BaseActivity {

    LoginUser loginModel;
    GlobalLoader globalLoader;
    private RecyclerView mRecyclerview;
    List<String> monthList = new ArrayList<>();
    RecyclerView rv_data;


    LadgerAdapter ladgerAdapter;
    /**
     * Counts non-empty responses since the last reset; while it is 0, the next response replaces
     * the rows instead of appending to them.
     */
    int page = 0;
    /**
     * Set true when a response carried rows; cleared at the start of every ledger request.
     */
    boolean load_more = false;
    /**
     * Ledger rows shown by LadgerAdapter and refilled in place by getLedgerById.
     */
    List<Datum> list = new ArrayList<>();

    public TextView date_from;
    public TextView date_to;
    long latestMinDate = System.currentTimeMillis();
    /**
     * Range strings sent as StartDate and EndDate in d/M/yyyy; both start as today.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Picker bounds: startCal limits the end picker from below and endCal limits the start picker
     * from above; only their day, month and year are ever changed.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();
    EditText et_search;
    private ArrayAdapter<String> ledgerTypeAdapter;
    /**
     * Types from the server in spinner order, without the placeholder; it stays null until a
     * non-empty type response arrives.
     */
    List<TransactionTypeModel.Datum> ledgerTypeList;
    /**
     * Type id sent with each ledger request; it is empty while the placeholder is selected or
     * before any types have loaded.
     */
    String selectedType = "";
    /**
     * Binding for activity_ledger, used for the search field and the spinner; the other views are
     * still found by id.
     */
    private ActivityLedgerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ledger);
        loginModel = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
        initView();
        manageClickListener();
        // setAdapter must run before getLedgerType, because it creates ledgerTypeAdapter and adds
        // the placeholder, so the types from the response land at positions 1 onward.
        setAdapter();
        getLedgerType();
        // Only the "search" tag shows the loader, so this first load runs without it.
        getLedgerById("oncreate");
    }

    private void manageClickListener() {
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting page makes the next response clear the old rows rather than append to
                // them.
                page = 0;
                getLedgerById("search");
            }
        });
        findViewById(R.id.date_from).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerWithType("date_from");
            }
        });
        findViewById(R.id.date_to).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerWithType("date_to");
            }
        });
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // rv_transactions uses a LinearLayoutManager, so the cast holds; errors are
                    // caught below.
                    LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();

                    // With 30 rows and position 19 visible last, 19 + 10 = 29 < 30, so the end is
                    // not yet reached; at position 20 it is.
                    boolean endHasBeenReached = lastVisible + 10 >= totalItemCount;

                    if (totalItemCount > 0 && endHasBeenReached) {
                        //you have reached to the bottom of your recycler view
                        if (load_more) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

    }

    /**
     * Shows a date picker for one bound; "date_from" edits the start, and the callback treats any
     * other type as the end.
     */
    void datePickerWithType(String type) {

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                        // Converts the zero-based picker month; day 9 with monthOfYear 11 gives
                        // 9/12/ plus the year for the request and monthList.get(11) for the label.
                        int mm = monthOfYear + 1;
                        if (type.equalsIgnoreCase("date_from")) {
                            date_from.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);
                            startDate = dayOfMonth + "/" + mm + "/" + year;

                            int m = monthOfYear + 1;

                            try {
                                String dateString = dayOfMonth + "/" + m + "/" + year;

                                // Reparsing the built string gives the chosen day at local
                                // midnight in milliseconds for latestMinDate.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                Date date = sdf.parse(dateString);
                                latestMinDate = date.getTime();

                                // Reached only when parsing succeeds, so a ParseException changes
                                // startDate but not the picker bound.
                                startCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                startCal.set(Calendar.MONTH, monthOfYear);
                                startCal.set(Calendar.YEAR, year);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            endDate = dayOfMonth + "/" + mm + "/" + year;
                            date_to.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);

                            // The chosen end becomes the maximum date the start picker will offer
                            // next time.
                            endCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            endCal.set(Calendar.MONTH, monthOfYear);
                            endCal.set(Calendar.YEAR, year);
                        }

                    }
                },
                (type.equalsIgnoreCase("date_from") ? startCal : endCal).get(Calendar.YEAR),
                (type.equalsIgnoreCase("date_from") ? startCal : endCal).get(Calendar.MONTH),
                (type.equalsIgnoreCase("date_from") ? startCal : endCal).get(Calendar.DAY_OF_MONTH)
        );
        // getColor on a Context needs API 23 (M) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dpd.setAccentColor(getColor(R.color.colorPrimary));
        }
        // The end picker allows dates from the chosen start up to today, and the start picker
        // allows none after the chosen end.
        if (type.equalsIgnoreCase("date_to")) {
            Calendar now = Calendar.getInstance();
            dpd.setMaxDate(now);
            dpd.setMinDate(startCal);
        } else {
            dpd.setMaxDate(endCal);
        }

        dpd.show(getSupportFragmentManager(), "" + type);
    }

    /**
     * Uses a vertical LinearLayoutManager for the ledger rows and sets both range strings and both
     * labels to today.
     */
    private void initView() {
        monthList = Utility.getMonthList();
        date_from = findViewById(R.id.date_from);
        date_to = findViewById(R.id.date_to);

        mRecyclerview = findViewById(R.id.rv_transactions);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mm = mMonth + 1;
        startDate = mDay + "/" + mm + "/" + mYear;
        endDate = mDay + "/" + mm + "/" + mYear;
        date_from.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
        date_to.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);

    }


    /**
     * Sends the token, device id, range, selected type id and the search text as TransactionId,
     * then merges the returned rows into list. Unlike getDashboard, only the exact tag "search"
     * (ignoring case) shows and dismisses the loader.
     */
    public void getLedgerById(String type) {
        load_more = false;
        if (type.equalsIgnoreCase("search")) {
            globalLoader.showLoader();
        }
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("StartDate", "" + startDate);
        map.put("EndDate", "" + endDate);
        map.put("Type", selectedType);
        // Read when the request starts, so an empty field sends an empty string.
        map.put("TransactionId", binding.etSearch.getText().toString());
        Log.e("getLedgerById", "map" + new Gson().toJson(map));
        RetrofitClient.getRetrofitInstance().getLedger(map

        ).enqueue(new Callback<LedgerModel>() {
            @Override
            public void onResponse(Call<LedgerModel> call, Response<LedgerModel> response) {

                Log.e("getLedgerById", "onResponse" + new Gson().toJson(response.body()));
                if (type.equalsIgnoreCase("search")) {
                    globalLoader.dismissLoader();
                }
                // Clearing happens before the body is checked, so a first-page response with a
                // null body still empties the list, and the catch below refreshes the adapter to
                // show that.
                if (page == 0) {
                    list.clear();
                }
                try {
                    if (response.body().getData().size() > 0) {
                        // page advances only on a non-empty result; after a search returning 8
                        // rows page is 1 and load_more true, and the next search resets page
                        // before its request.
                        page = page + 1;
                        list.addAll(response.body().getData());
                        load_more = true;
                    } else {
                        load_more = false;

                    }
                    ladgerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    ladgerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LedgerModel> call, Throwable t) {

                // Failure leaves list and page as they were; load_more stays false, since it was
                // cleared when the request started.
                Log.e("getLedgerById", "onFailure" + new Gson().toJson(t.getMessage()));
                if (type.equalsIgnoreCase("search")) {
                    globalLoader.dismissLoader();
                }
            }
        });
    }

    /**
     * Fetches the transaction types and appends their display values to the spinner after the
     * placeholder. ledgerTypeList is filled from the same response in the same order, which keeps
     * spinner position i aligned with list index i - 1.
     */
    public void getLedgerType() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        Log.e("getLedgerType", "map" + new Gson().toJson(map));
        RetrofitClient.getRetrofitInstance().getLedgerType(map)
                .enqueue(new Callback<TransactionTypeModel>() {
                    @Override
                    public void onResponse(Call<TransactionTypeModel> call, Response<TransactionTypeModel> response) {

                        Log.e("getLedgerType", "onResponse" + new Gson().toJson(response.body()));

                        try {
                            // An empty list leaves only the placeholder and ledgerTypeList null; a
                            // null body throws here and is caught below.
                            if (response.body().getData().size() > 0) {
                                for (TransactionTypeModel.Datum singleObj : response.body().getData()) {
                                    ledgerTypeAdapter.add(singleObj.getValue());
                                }
                                ledgerTypeList = new ArrayList<>();
                                ledgerTypeList.addAll(response.body().getData());
                                ledgerTypeAdapter.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<TransactionTypeModel> call, Throwable t) {

                        // On failure the spinner keeps only its placeholder and selectedType stays
                        // empty.
                        Log.e("getLedgerType", "onFailure" + new Gson().toJson(t.getMessage()));
                    }
                });
    }


    /**
     * Binds the ledger rows to the RecyclerView and builds the type spinner with its selection
     * handler.
     */
    void setAdapter() {
        ladgerAdapter = new LadgerAdapter(list, getApplicationContext());
        // list is still empty here, so the cache size is 0, and this call is not repeated as rows
        // are added.
        mRecyclerview.setItemViewCacheSize(list.size());
        mRecyclerview.setAdapter(ladgerAdapter);



        ledgerTypeAdapter = new ArrayAdapter<>(LedgerActivity.this,
                android.R.layout.simple_spinner_item);
        ledgerTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.ledgerTypeSpinner.setAdapter(ledgerTypeAdapter);
        binding.ledgerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedText = adapterView.getItemAtPosition(i).toString();
                // Position 0 is the "Types..." placeholder, so type entries are offset by one
                if (i == 0 || ledgerTypeList == null || ledgerTypeList.isEmpty()) {
                    selectedType = "";
                } else {
                    // For i = 2 this takes index 1, the second type returned by the server, and
                    // stores its id for the next request.
                    selectedType = ledgerTypeList.get(i - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Clearing before adding the placeholder makes it the only item, at position 0, when the
        // types arrive.
        ledgerTypeAdapter.clear();
        ledgerTypeAdapter.add("Types...");
    }
}
