/*
 * Shows commission ledger entries between two chosen dates. Both dates default to today in
 * initView. Tapping a date label opens a picker that updates the label, the request string and a
 * Calendar for that date. getLedgerById sends the session values, both dates and the fixed type
 * "Commission", then refills the list the adapter shares. Each reply updates page and load_more;
 * the search button resets page to 0 first, so its reply replaces the old rows.
 */
package com.pelnevio.krecharge.activity.dt;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.LadgerAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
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

public class CommissionReportActivity extends BaseActivity {
    /**
     * The recycler bound to rv_transactions, which draws the ledger rows through ladgerAdapter.
     */
    private RecyclerView mRecyclerview;
    RecyclerView rv_data;
    EditText et_search;
    public TextView date_from;
    public TextView date_to;
    /**
     * Month names indexed by Calendar month, 0 to 11, used to build the date labels.
     */
    List<String> monthList = new ArrayList<>();
    LadgerAdapter ladgerAdapter;
    GlobalLoader globalLoader;
    /**
     * Counts non-empty replies since the last reset; at 0 the next reply clears the list before
     * adding rows.
     */
    int page = 0;
    /**
     * Set true by a reply with at least one row; cleared when a request starts or a reply comes
     * back empty.
     */
    boolean load_more = false;
    LoginUser loginModel;
    List<Datum> list = new ArrayList<>();
    /**
     * Start date in milliseconds at local midnight, set when a start date is picked and parsed.
     */
    long latestMinDate = System.currentTimeMillis();

    /**
     * Sent to the server as day/month/year with no zero padding; for example, day 5 of March gives
     * "5/3/" followed by the four-digit year.
     */
    String startDate = "";
    String endDate = "";
    /**
     * The pickers open on these calendars and limit each other: the end picker cannot go before
     * startCal, and the start picker cannot go past endCal.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_report);
        loginModel = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
        initView();
        manageClickListener();
        setAdapter();
        // The first load passes "oncreate", which skips the loader dialog; every other type shows
        // it and hides it when the reply or failure arrives.
        getLedgerById("oncreate");
    }

    private void manageClickListener() {
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting page makes the reply clear the old rows before adding the new range.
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
                    LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();

                    // Counts as near the end when the last visible row is within 10 of the total;
                    // for example, with 30 rows, position 20 or later.
                    boolean endHasBeenReached = lastVisible + 10 >= totalItemCount;
                    if (totalItemCount > 0 && endHasBeenReached) {
                        if (load_more){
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
                // Set right after onBackPressed so that the closing screen fades.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    void datePickerWithType(String type) {
        DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Picker months start at 0, so one is added for the request string, while
                        // monthList takes the raw index.
                        int mm = monthOfYear + 1;
                        if (type.equalsIgnoreCase("date_from")) {
                            date_from.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);
                            startDate = dayOfMonth + "/" + mm + "/" + year;
                            int m = monthOfYear + 1;
                            try {
                                String dateString = dayOfMonth + "/" + m + "/" + year;
                                // Parsing the same day/month/year text gives the start time in
                                // milliseconds. A parse error skips the latestMinDate and startCal
                                // updates below, so both keep their old values.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                Date date = sdf.parse(dateString);
                                latestMinDate = date.getTime();
                                // startCal is what the next end-date picker uses as its minimum.
                                startCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                startCal.set(Calendar.MONTH, monthOfYear);
                                startCal.set(Calendar.YEAR, year);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Picking an end date updates endDate, its label and endCal; endCal
                            // then caps the next start-date picker.
                            endDate = dayOfMonth + "/" + mm + "/" + year;
                            date_to.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);
                            endCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            endCal.set(Calendar.MONTH, monthOfYear);
                            endCal.set(Calendar.YEAR, year);
                        }
                    }
                },
                (type.equalsIgnoreCase("date_from") ? startCal : endCal).get(Calendar.YEAR),
                (type.equalsIgnoreCase("date_from") ? startCal : endCal).get(Calendar.MONTH),
                (type.equalsIgnoreCase("date_from") ? startCal : endCal).get(Calendar.DAY_OF_MONTH));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dpd.setAccentColor(getColor(R.color.colorPrimary));
        }
        // The end picker runs from the start date up to today; the start picker has only the end
        // date as its upper limit and no lower limit.
        if (type.equalsIgnoreCase("date_to")) {
            Calendar now = java.util.Calendar.getInstance();
            dpd.setMaxDate(now);
            dpd.setMinDate(startCal);
        } else {
            dpd.setMaxDate(endCal);
        }
        // The type string also serves as the fragment tag.
        dpd.show(getSupportFragmentManager(), "" + type);
    }

    private void initView() {
        // Loaded before the labels below, which index it by month.
        monthList = Utility.getMonthList();
        date_from = findViewById(R.id.date_from);
        date_to = findViewById(R.id.date_to);
        mRecyclerview = findViewById(R.id.rv_transactions);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerview.setLayoutManager(linearLayoutManager);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int m = mMonth + 1;
        // Both dates start as today, so the first request covers a single day.
        startDate = mDay + "/" + m + "/" + mYear;
        endDate = mDay + "/" + m + "/" + mYear;
        date_from.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
        date_to.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
    }

    public void getLedgerById(String type) {
        load_more = false;
        if (!type.equalsIgnoreCase("oncreate")) {
            globalLoader.showLoader();
        }
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("StartDate", "" + startDate);
        map.put("EndDate", "" + endDate);
        map.put("Type", "Commission");
        Log.e("getLedgerById", "map" + new Gson().toJson(map));
        RetrofitClient.getRetrofitInstance().getLedger(map).enqueue(new Callback<LedgerModel>() {
            @Override
            public void onResponse(Call<LedgerModel> call, Response<LedgerModel> response) {
                Log.e("getLedgerById", "onResponse" + new Gson().toJson(response.body()));
                if (!type.equalsIgnoreCase("oncreate")) {
                    globalLoader.dismissLoader();
                }
                // With page at 0 the list is cleared first, so a search replaces the rows instead
                // of adding to them.
                if (page == 0) {
                    list.clear();
                }
                try {
                    if (response.body().getData().size() > 0) {
                        // A non-empty reply moves page past 0 and sets load_more; an empty one
                        // only clears load_more.
                        page++;
                        list.addAll(response.body().getData());
                        load_more = true;
                    } else {
                        load_more = false;
                    }
                    ladgerAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A null body or null data list lands here; the adapter is still refreshed, so
                    // a list cleared above shows as empty.
                    e.printStackTrace();
                    ladgerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LedgerModel> call, Throwable t) {
                // On a failure the list keeps its current rows.
                Log.e("getLedgerById", "onFailure" + new Gson().toJson(t.getMessage()));
                if (!type.equalsIgnoreCase("oncreate")) {
                    globalLoader.dismissLoader();
                }
            }
        });
    }


    void setAdapter() {
        // The adapter shares list, so every refresh only needs notifyDataSetChanged after list is
        // changed.
        ladgerAdapter = new LadgerAdapter(list, getApplicationContext());
        mRecyclerview.setItemViewCacheSize(list.size());
        mRecyclerview.setAdapter(ladgerAdapter);
    }
}
