/*
 * Shows wallet transfer history for a chosen date range in a list. onCreate loads the logged-in
 * user, wires the views, clicks and adapter, then fetches at once. The search button resets the
 * page counter and fetches again with the dates set through the two date pickers. Picker callbacks
 * write the shared startDate and endDate strings and the startCal and endCal calendars, which the
 * next request and the other picker's bounds read. Responses fill the list the adapter was built
 * on, so a notifyDataSetChanged call is enough to redraw.
 */
package com.pelnevio.krecharge.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.WalletHistoryAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.wallet_trans_hiostory_model.Datum;
import com.pelnevio.krecharge.models.wallet_trans_hiostory_model.WalletTransferHitoryModel;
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

public class TransferHistoryActivity extends BaseActivity {

    public TextView date_from;
    public TextView date_to;
    /**
     * Replaced with Utility.getMonthList() in initView and empty until then, so every date label
     * built from it must come after initView.
     */
    List<String> monthList = new ArrayList<>();
    RecyclerView rv_data;
    LoginUser loginModel;
    GlobalLoader globalLoader;
    EditText et_search;

    /**
     * Counts responses that brought rows since the last reset; 0 means the next response replaces
     * the list instead of appending to it.
     */
    int page = 0;
    /**
     * Cleared at the start of every request and after an empty response, set after a response that
     * brought rows.
     */
    boolean load_more = false;
    private RecyclerView mRecyclerview;
    /**
     * The adapter is built on this same instance, so responses change it in place and then call
     * notifyDataSetChanged.
     */
    List<Datum> list = new ArrayList<>();
    WalletHistoryAdapter ladgerAdapter;

    /**
     * Set only in the date_from callback, to the epoch millis of the picked day at midnight in the
     * default time zone.
     */
    long latestMinDate = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_history);
        // Its token and device id go into every history request.
        loginModel = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
        // Order matters: initView sets mRecyclerview, which manageClickListener adds a scroll
        // listener to and setAdapter attaches to; the fetch comes last so the adapter exists when
        // the response arrives.
        initView();
        manageClickListener();
        setAdapter();
        // Passing "oncreate" makes the request skip both showing and dismissing the loader.
        getLedgerById("oncreate");
    }

    private void manageClickListener() {
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With page back at 0 the response clears the old rows, so the list shows only the
                // new range.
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

                    boolean endHasBeenReached = lastVisible + 10 >= totalItemCount;
                    if (totalItemCount > 0 && endHasBeenReached) {
                        //you have reached to the bottom of your recycler view
                        if (load_more == true) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransferHistoryActivity.this.onBackPressed();
                // Fade animations are applied to the transition that onBackPressed starts.
                TransferHistoryActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    /**
     * Request dates as day/month/year with no zero padding; day 5 with monthOfYear 2 gives "5/3/"
     * followed by the year. initView sets both to today.
     */
    String startDate = "", endDate = "";
    /**
     * Each picker opens on its own calendar, and the two bound each other through the min and max
     * dates set below.
     */
    Calendar startCal = Calendar.getInstance(), endCal = Calendar.getInstance();

    void datePickerWithType(final String type) {
        // The dialog opens on the date last chosen for that field, read from startCal or endCal.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Calendar months are zero-based, so monthOfYear 2 becomes mm 3 in the
                        // request string while the label uses monthList index 2.
                        int mm = monthOfYear + 1;
                        if (type.equalsIgnoreCase("date_from")) {
                            date_from.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);
                            startDate = dayOfMonth + "/" + mm + "/" + year;
                            try {
                                String dtStart = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                Date date = null;
                                // Parsing with dd/MM/yyyy accepts the unpadded string, giving
                                // midnight of that day.
                                date = format.parse(dtStart);
                                latestMinDate = date.getTime();
                                // Only the date fields change; the time of day stays from when the
                                // calendar was created.
                                startCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                startCal.set(Calendar.MONTH, monthOfYear);
                                startCal.set(Calendar.YEAR, year);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            endDate = dayOfMonth + "/" + mm + "/" + year;
                            date_to.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);

                            endCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            endCal.set(Calendar.MONTH, monthOfYear);
                            endCal.set(Calendar.YEAR, year);
                        }
                    }
                },
                type.equalsIgnoreCase("date_from") ? startCal.get(Calendar.YEAR) : endCal.get(Calendar.YEAR),
                type.equalsIgnoreCase("date_from") ? startCal.get(Calendar.MONTH) : endCal.get(Calendar.MONTH),
                type.equalsIgnoreCase("date_from") ? startCal.get(Calendar.DAY_OF_MONTH) : endCal.get(Calendar.DAY_OF_MONTH)
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dpd.setAccentColor(getColor(R.color.colorPrimary));
        }

        // The end date may fall only between startCal and now; the start date may not fall after
        // endCal.
        if (type.equalsIgnoreCase("date_to")) {
            Calendar now = Calendar.getInstance();
            dpd.setMaxDate(now);
            dpd.setMinDate(startCal);
        } else {
            dpd.setMaxDate(endCal);
        }

        // The type string doubles as the fragment tag.
        dpd.show(getSupportFragmentManager(), "" + type);
    }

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
        // Both ends default to today, so the first request covers only the current day.
        startDate = mDay + "/" + (mMonth + 1) + "/" + mYear;
        endDate = mDay + "/" + (mMonth + 1) + "/" + mYear;
        date_from.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
        date_to.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
    }

    /**
     * Sends token, device id, the date range and an empty Type through getWalletRequest
     * asynchronously, so the callbacks run after this method returns. Any type other than
     * "oncreate" shows the loader, and both callbacks dismiss it under the same test, keeping show
     * and dismiss paired.
     */
    public void getLedgerById(final String type) {
        load_more = false;
        if (!type.equalsIgnoreCase("oncreate")) {
            globalLoader.showLoader();
        }
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("StartDate", "" + startDate);
        map.put("EndDate", "" + endDate);
        map.put("Type", "");

        // keep the session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.e("getLedgerById", "map" + new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().getWalletRequest(map).enqueue(new Callback<WalletTransferHitoryModel>() {
            @Override
            public void onResponse(Call<WalletTransferHitoryModel> call, Response<WalletTransferHitoryModel> response) {
                Log.e("getLedgerById", "onResponse" + new Gson().toJson(response.body()));

                if (!type.equalsIgnoreCase("oncreate")) {
                    globalLoader.dismissLoader();
                }

                // page is 0 on the first load and after a search, so those replace the rows; later
                // responses append.
                if (page == 0) {
                    list.clear();
                }
                // A missing body or data list throws here and lands in the catch, which refreshes
                // the adapter for the cleared list.
                try {
                    // Each non-empty response advances page by one and appends its rows; an empty
                    // one leaves page and the list as they were.
                    if (response.body().getData().size() > 0) {
                        page++;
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
            public void onFailure(Call<WalletTransferHitoryModel> call, Throwable t) {
                // On failure the list and page stay as they were and the adapter is not refreshed.
                Log.e("getLedgerById", "onFailure" + new Gson().toJson(t.getMessage()));

                if (!type.equalsIgnoreCase("oncreate")) {
                    globalLoader.dismissLoader();
                }
            }
        });
    }

    void setAdapter() {
        // The adapter gets the same list instance the responses fill.
        ladgerAdapter = new WalletHistoryAdapter(list, getApplicationContext());
        mRecyclerview.setAdapter(ladgerAdapter);
    }
}
