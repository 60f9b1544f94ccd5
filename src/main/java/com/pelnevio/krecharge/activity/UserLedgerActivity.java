/*
 * Shows the ledger of one previously selected user for a chosen date range. onCreate reads that
 * user from CommonDB under "SELECT_USER", builds the binding and adapter in initViews, fetches
 * entries, then wires back, both date pickers and search. Picker callbacks write startDate,
 * endDate, startCal and endCal, which the next request and the other picker's bounds read.
 * Responses with a true status fill the list behind the adapter; a false status either logs the
 * user out or shows the server message.
 */
package com.pelnevio.krecharge.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.dt.model.downteam_model.Datum;
import com.pelnevio.krecharge.adapters.LadgerAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityUserLedgerBinding;
import com.pelnevio.krecharge.models.ledger_model.LedgerModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLedgerActivity extends BaseActivity {
    ActivityUserLedgerBinding binding;
    LadgerAdapter transactionsAdapter;
    List<String> monthList = new ArrayList<>();
    String startDate = "", endDate = "";
    GlobalLoader globalLoader;
    boolean load_more = false;
    CommonDB commonDB;
    /**
     * Counts responses that brought rows since the last reset; 0 makes the next successful
     * response replace the rows.
     */
    int page = 0;
    /**
     * Parsed from the JSON saved under SELECT_USER; its getTransferTo value is sent as CustomerId,
     * so that entry must exist before this activity opens.
     */
    Datum datum;
    /**
     * The adapter holds this same instance, so responses change it in place.
     */
    List<com.pelnevio.krecharge.models.ledger_model.Datum> list = new ArrayList<>();
    Calendar startCal = Calendar.getInstance(), endCal = Calendar.getInstance();

    LoginUser loginUser;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(UserLedgerActivity.this,R.layout.activity_user_ledger);

        commonDB=new CommonDB(getApplicationContext());
        Gson gson=new Gson();
        datum=gson.fromJson(commonDB.getString("SELECT_USER"), Datum.class);
        loginUser= Utility.getLoginUser(getApplicationContext());

        globalLoader=new GlobalLoader(this);

        // Must come before initViews, which indexes into it for the date labels.
        monthList = Utility.getMonthList();
        initViews();
        // Passing "oncreate" skips the loader for the first fetch.
        getTransactionHistory("oncreate");

        binding.back.setOnClickListener(v-> onBackPressed());
        binding.dateTo.setOnClickListener(v-> datePickerWithType("date_to"));
        binding.dateFrom.setOnClickListener(v-> datePickerWithType("date_from"));
        binding.search.setOnClickListener(v -> {
            // With page back at 0 a successful response clears the old rows before adding the new
            // range.
            page=0;
            getTransactionHistory("search");
        });
    }

    private void initViews() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Unpadded day/month/year; day 5 of monthOfYear 2 gives "5/3/" followed by the year. Both
        // ends start as today.
        startDate = mDay + "/" + (mMonth + 1) + "/" + mYear;
        endDate = mDay + "/" + (mMonth + 1) + "/" + mYear;
        binding.dateTo.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
        binding.dateFrom.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
        // Fresh calendars make both pickers open on today.
        startCal = Calendar.getInstance();
        endCal = Calendar.getInstance();

        transactionsAdapter = new LadgerAdapter(list, getApplicationContext());
        // The layout receives the adapter through this binding variable.
        binding.setReportAdapter(transactionsAdapter);
    }

    void datePickerWithType(final String type) {
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Calendar months are zero-based, so monthOfYear 2 becomes mm 3 in the
                        // request while the label uses monthList index 2.
                        int mm = monthOfYear + 1;
                        if (type.equalsIgnoreCase("date_from")) {
                            binding.dateFrom.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);
                            startDate = dayOfMonth + "/" + mm + "/" + year;
                            try {
                                String dtStart = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                format.parse(dtStart);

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
                            binding.dateTo.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);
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

        dpd.show(getSupportFragmentManager(), "" + type);
    }

    /**
     * Posts token, device id, the selected user's id, the date range, an empty Type and Top set to
     * 50 through getLedger asynchronously. Any type other than "oncreate" shows the loader, and
     * both callbacks dismiss it under the same test.
     */
    public void getTransactionHistory(final String type) {
        load_more = false;
        if (!type.equalsIgnoreCase("oncreate")) {
            if (globalLoader!=null){
                globalLoader.showLoader();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("StartDate", "" + startDate);
        map.put("CustomerId", "" + datum.getTransferTo());
        map.put("EndDate", "" + endDate);
        map.put("Type", "");
        map.put("Top", "50");

        // keep the session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("getTransactionHistory", "map" + new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().getLedger(map).enqueue(new Callback<LedgerModel>() {
            @Override
            public void onResponse(Call<LedgerModel> call, Response<LedgerModel> response) {


                // The whole handler sits in this try, so a null body or message ends in the catch,
                // which only clears load_more and leaves the rows and views as they were.
                try {
                    Log.w("getTransactionHistory", "onResponse" + new Gson().toJson(response.body()));
                    // Dismissed before the body is read, so the loader closes even when the body
                    // turns out to be null.
                    if (!type.equalsIgnoreCase("oncreate") && globalLoader!=null) {
                        globalLoader.dismissLoader();
                    }
                    if (response.body().getStatus()) {

                        // Rows are cleared only on a true status, so a failed search keeps the
                        // previous rows on screen.
                        if (page == 0) {
                            list.clear();
                        }

                        if (response.body().getData().size() > 0) {
                            page++;
                            list.addAll(response.body().getData());
                            load_more = true;
                        } else {
                            load_more = false;
                        }
                        transactionsAdapter.notifyDataSetChanged();

                        // The empty-state view follows the list size after every successful
                        // response.
                        binding.noResult.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);


                    } else {
                        // Only this message, compared ignoring case, logs the user out; any other
                        // is shown in a dialog titled FAILED.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", UserLedgerActivity.this, ""+response.body().getMessage(), () -> {});
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    load_more = false;
                }

            }

            @Override
            public void onFailure(Call<LedgerModel> call, Throwable t) {
                // On failure the list, page and empty-state view stay as they were.
                Log.w("getTransactionHistory", "onFailure" + new Gson().toJson(t));

                if (!type.equalsIgnoreCase("oncreate") && globalLoader!=null) {
                    globalLoader.dismissLoader();
                }
            }
        });
    }
}
