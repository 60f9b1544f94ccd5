/*
 * Shows a grid of five sales summary tiles for a chosen date range and reloads them from the
 * server on demand. onCreate wires the views, listeners and adapter, then requests the summary for
 * today. The search button repeats the request with whatever range the two date pickers have
 * stored. Picked dates are kept twice: as d/M/yyyy strings sent to the server, and as Calendar
 * objects that bound the pickers so the start cannot pass the end and the end cannot pass today.
 * The network callback refills the shared list and tells the adapter to redraw.
 */
package com.pelnevio.krecharge.activity.bussiness_ledger;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.BusinessAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.BussinessModel;
import com.pelnevio.krecharge.models.dashboard_sale_model.DashboardSaleModel;
import com.pelnevio.krecharge.models.dashboard_sale_model.Data;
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

public class BusinessActivity extends BaseActivity {

    /**
     * Session data read once in onCreate; its token and device id go into the summary request.
     */
    LoginUser loginModel;
    GlobalLoader globalLoader;
    private RecyclerView mRecyclerview;
    /**
     * Month labels indexed by zero-based month, replaced in initView; both date labels pick their
     * month text from it.
     */
    List<String> monthList = new ArrayList<>();

    BusinessAdapter ladgerAdapter;
    int page = 0;
    boolean load_more = false;
    /**
     * Passed to BusinessAdapter in setAdapter and refilled in place by the response callback,
     * which then calls notifyDataSetChanged.
     */
    List<BussinessModel> list = new ArrayList<>();

    public TextView date_from;
    public TextView date_to;
    long latestMinDate = System.currentTimeMillis();
    /**
     * Range strings sent as StartDate and EndDate, in d/M/yyyy without zero padding; initView sets
     * both to today.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Only day, month and year are ever set on these, so their time of day stays as it was at
     * creation. startCal is the lower bound of the end picker and endCal the upper bound of the
     * start picker.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        loginModel = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
        // initView must run first, because manageClickListener attaches a scroll listener to
        // mRecyclerview, which initView assigns, and getDashboard reads the startDate and endDate
        // it fills.
        initView();
        manageClickListener();
        // The adapter is created before the request so the callback's notifyDataSetChanged has an
        // adapter to refresh.
        setAdapter();
        // The "oncreate" tag makes getDashboard skip the loader on both the show and the dismiss
        // side.
        getDashboard("oncreate");
    }

    private void manageClickListener() {
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the paging counter, then fetches with the current range; the "search" tag
                // makes the loader show and later close.
                page = 0;
                getDashboard("search");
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
                    // GridLayoutManager is a subclass of LinearLayoutManager, so this cast
                    // succeeds for the three-column grid set in initView; any failure is caught
                    // below.
                    LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();

                    // True once the last visible position is within ten of the item count; with
                    // five tiles even position -1 gives 9 >= 5, so a list this short always counts
                    // as at the end.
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
                // Called after onBackPressed so the closing screen fades instead of using the
                // default transition.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

    }

    /**
     * Opens a date picker for one bound. In the callback "date_from" selects the start and any
     * other value is treated as the end, while the bounds below test for "date_to" explicitly.
     */
    void datePickerWithType(String type) {

        // The picker opens on the day held in startCal or endCal for its type, which is today
        // until a date has been picked.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                        // Picker months are zero-based, so mm is the calendar month sent to the
                        // server; for day 5 and monthOfYear 2 the string is 5/3/ followed by the
                        // year, and the label uses monthList.get(2).
                        int mm = monthOfYear + 1;
                        if (type.equalsIgnoreCase("date_from")) {
                            date_from.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);
                            startDate = dayOfMonth + "/" + mm + "/" + year;

                            int m = monthOfYear + 1;

                            try {
                                String dateString = dayOfMonth + "/" + m + "/" + year;

                                // Parsing the same string back yields the chosen day at local
                                // midnight in milliseconds, which is stored in latestMinDate.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                Date date = sdf.parse(dateString);
                                latestMinDate = date.getTime();

                                // startCal changes only after a successful parse, so a
                                // ParseException leaves startDate updated but the picker bounds
                                // unchanged.
                                startCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                startCal.set(Calendar.MONTH, monthOfYear);
                                startCal.set(Calendar.YEAR, year);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            endDate = dayOfMonth + "/" + mm + "/" + year;
                            date_to.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);

                            // Storing the end here makes it the maximum of the next start picker,
                            // and the end picker reopens on this day.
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
        // getColor on a Context exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dpd.setAccentColor(getColor(R.color.colorPrimary));
        }
        // The end may fall between the chosen start and today, and the start may not fall after
        // the chosen end; together these keep start <= end <= today.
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

    /**
     * Looks up views, sets a three-column grid for the tiles and makes today the initial range.
     * The labels use the form day-label-year with the label taken from monthList, while the
     * request strings use d/M/yyyy.
     */
    private void initView() {
        monthList = Utility.getMonthList();
        date_from = findViewById(R.id.date_from);
        date_to = findViewById(R.id.date_to);

        mRecyclerview = findViewById(R.id.rv_data);
        mRecyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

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
     * Posts the token, device id and current range with an empty Type, then rebuilds the five
     * tiles from the response. type only controls the loader: any value other than "oncreate"
     * shows it here and dismisses it in both callbacks.
     */
    public void getDashboard(String type) {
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
        Log.e("getDashboard", "map" + new Gson().toJson(map));
        RetrofitClient.getRetrofitInstance().getDashboard(map

        ).enqueue(new Callback<DashboardSaleModel>() {
            @Override
            public void onResponse(Call<DashboardSaleModel> call, Response<DashboardSaleModel> response) {

                Log.e("getDashboard", "onResponse" + new Gson().toJson(response.body()));
                if (!type.equalsIgnoreCase("oncreate")) {
                    globalLoader.dismissLoader();
                }
                try {
                    // A null body throws here, before list.clear, so the tiles from the last
                    // successful load remain; the exception is caught and logged below.
                    Data data = response.body().getData();
                    list.clear();
                    // Tiles are added in a fixed order (Sales, Pending, Commission, Purchase,
                    // Wallet), each with the same icon and its amount turned into text by
                    // concatenation.
                    list.add(new BussinessModel("Sales", data.getSales() + "", R.drawable.new_loanpay));
                    list.add(new BussinessModel("Pending", data.getPending() + "", R.drawable.new_loanpay));
                    list.add(new BussinessModel("Commission", data.getCommission() + "", R.drawable.new_loanpay));
                    list.add(new BussinessModel("Purchase", data.getPurchase() + "", R.drawable.new_loanpay));
                    list.add(new BussinessModel("Wallet", data.getWallet() + "", R.drawable.new_loanpay));
                    ladgerAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashboardSaleModel> call, Throwable t) {

                // On failure only the loader is closed; the list and adapter keep their earlier
                // contents.
                Log.e("getDashboard", "onFailure" + new Gson().toJson(t.getMessage()));
                if (!type.equalsIgnoreCase("oncreate")) {
                    globalLoader.dismissLoader();
                }
            }
        });
    }


    /**
     * Binds BusinessAdapter to the shared list; this must happen before any response arrives,
     * since the callback calls notifyDataSetChanged on ladgerAdapter.
     */
    void setAdapter() {
        ladgerAdapter = new BusinessAdapter(list, getApplicationContext());
        mRecyclerview.setAdapter(ladgerAdapter);

    }
}
