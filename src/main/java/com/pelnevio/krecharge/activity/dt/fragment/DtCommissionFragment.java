/*
 * Shows the signed-in user's commission ledger between two chosen dates. On view creation it reads
 * the stored login, fills both date fields with today, attaches a LadgerAdapter over the shared
 * list and requests the ledger. The search button resets paging and requests again with the
 * current range. The two date pickers write display text, request strings and the startCal and
 * endCal bounds, which also limit each other's picker. Retrofit responses refill the same list
 * object the adapter holds and then notify it.
 */
package com.pelnevio.krecharge.activity.dt.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.LadgerAdapter;
import com.pelnevio.krecharge.databinding.FragmentDtCommissionBinding;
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

public class DtCommissionFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    FragmentDtCommissionBinding binding;
    /**
     * Month names filled in initView, indexed by the zero-based month to build the date field
     * text.
     */
    List<String> monthList = new ArrayList<>();
    /**
     * Count of non-empty pages received; zero tells the response handler to clear the list before
     * adding, and any higher value makes it append.
     */
    int page = 0;
    /**
     * Set true after a non-empty response, and false when a request starts or returns no rows.
     */
    boolean load_more = false;
    LadgerAdapter ladgerAdapter;
    List<Datum> list=new ArrayList<>();
    LoginUser loginModel;
    GlobalLoader globalLoader;
    /**
     * Epoch milliseconds of the chosen start day, set when the start date parses.
     */
    long latestMinDate = System.currentTimeMillis();
    /**
     * Request dates in day/month/year form without zero padding, sent as StartDate and EndDate.
     */
    String startDate = "", endDate = "";
    /**
     * Current start and end bounds; each picker opens on its own calendar and uses the other one
     * as its limit.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();
    public DtCommissionFragment() {
    }


    public static DtCommissionFragment newInstance(String param1, String param2) {
        DtCommissionFragment fragment = new DtCommissionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding=DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_dt_commission,
                container,
                false
        );
        // getLedgerById reads the token and device id from this login without a null check, so it
        // is loaded before the first request.
        loginModel = Utility.getLoginUser(getContext());
        globalLoader = new GlobalLoader(getActivity());
        // initView fills startDate and endDate before getLedgerById sends them, and ladgerAdapter
        // exists before any response notifies it.
        initView();
        manageClickListener();
        setAdapter();
        // The oncreate type skips the loader overlay for this first load.
        getLedgerById("oncreate");
        return binding.getRoot();
    }
    private void manageClickListener() {
        binding.btnSearch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resetting page makes the response replace the list instead of appending
                        // to earlier rows.
                        page = 0;
                        getLedgerById("search");
                    }
                }
        );
        binding.dateFrom.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        datePickerWithType("date_from");
                    }
                }
        );
        binding.dateTo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        datePickerWithType("date_to");
                    }
                }
        );
        binding.rvTransactions.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        try {
                            LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                            int totalItemCount = layoutManager.getItemCount();
                            int lastVisible = layoutManager.findLastVisibleItemPosition();

                            boolean endHasBeenReached = lastVisible + 10 >= totalItemCount;
                            if (totalItemCount > 0 && endHasBeenReached) {
                                if (load_more == false) {

                                } else {

                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
        );
    }
    /**
     * Opens a date picker for the start field (date_from) or the end field (any other type),
     * preset to that field's calendar. Choosing a start date updates startDate, the start text,
     * latestMinDate and startCal. Choosing an end date updates endDate, the end text and endCal.
     */
    void datePickerWithType(String type) {
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based like Calendar.MONTH, so one is added
                        // for the request string while the zero-based value indexes monthList; day
                        // 5 with monthOfYear 2 gives "5/3/" followed by the year.
                        int mm = monthOfYear + 1;
                        if (type.equalsIgnoreCase("date_from")) {
                            binding.dateFrom.setText(dayOfMonth + "-" + monthList.get(monthOfYear) + "-" + year);
                            startDate = dayOfMonth + "/" + mm + "/" + year;
                            int m = monthOfYear + 1;
                            try {
                                String dateString = dayOfMonth + "/" + m + "/" + year;
                                // The unpadded string still parses with dd/MM because
                                // SimpleDateFormat accepts one-digit numbers for these fields when
                                // parsing.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                Date date = sdf.parse(dateString);
                                latestMinDate = date.getTime();
                                // Only day, month and year are changed, so startCal keeps the time
                                // of day it had when it was created.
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
                }, (
                        (type.equalsIgnoreCase("date_from")) ? startCal : endCal
                ).get(Calendar.YEAR),
                (
                        (type.equalsIgnoreCase("date_from")) ? startCal : endCal
                ).get(Calendar.MONTH),
                (
                        (type.equalsIgnoreCase("date_from")) ? startCal : endCal
                ).get(Calendar.DAY_OF_MONTH)
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dpd.setAccentColor(getActivity().getColor(R.color.colorPrimary));
        }
        // The end picker allows days from startCal up to today, and the start picker allows days
        // up to endCal.
        if (type.equalsIgnoreCase("date_to")) {
            Calendar now = Calendar.getInstance();
            dpd.setMaxDate(now);
            dpd.setMinDate(startCal);
        } else {
            dpd.setMaxDate(endCal);
        }
        // The type also serves as the fragment tag for the dialog.
        dpd.show(getFragmentManager(), "" + type);

    }
    /**
     * Sets up the list layout and starts both dates at today, so the first request covers a single
     * day.
     */
    private void initView() {
        monthList = Utility.getMonthList();
        binding.rvTransactions.setLayoutManager(new LinearLayoutManager(getContext()));

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mm = mMonth + 1;
        startDate = mDay + "/" + mm + "/" + mYear;
        endDate = mDay + "/" + mm + "/" + mYear;
        binding.dateFrom.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
        binding.dateTo.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
    }
    /**
     * Requests ledger rows of type Commission for the current startDate and endDate, using the
     * login's token and device id. Callers other than oncreate get the loader overlay, and both
     * callbacks dismiss it for those same callers. The response replaces or extends list according
     * to page.
     */
    public void getLedgerById(String type) {

        load_more = false;
        if (type.equalsIgnoreCase("oncreate")) {

        } else {
            globalLoader.showLoader();
        }
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("StartDate", "" + startDate);
        map.put("EndDate", "" + endDate);
        map.put("Type", "Commission");
        // the session token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.e("getLedgerById", "map" + new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().getLedger(
                map
        ).enqueue(
                new Callback<LedgerModel>() {
                    @Override
                    public void onResponse(Call<LedgerModel> call, Response<LedgerModel> response) {
                        Log.e("getLedgerById", "onResponse" + new Gson().toJson(response.body()));
                        if (!type.equalsIgnoreCase("oncreate")) {

                            globalLoader.dismissLoader();
                        }
                        // The page check runs before the body is read, so a first-page response
                        // clears old rows even when reading the body then fails.
                        if (page == 0) {
                            list.clear();
                        }
                        // A null body or null data list throws into the catch below, which still
                        // tells the adapter of the cleared list.
                        try {
                            // A non-empty result increments page; only the search button sets it
                            // back to zero.
                            if (response.body().getData().size() > 0) {
                                page++;
                                list.addAll(response.body().getData());
                                load_more = true;
                            } else {
                                load_more = false;
                            }
                            ladgerAdapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            ladgerAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<LedgerModel> call, Throwable t) {
                        Log.e("getLedgerById", "onFailure" + new Gson().toJson(t.getMessage()));
                        if (type.equalsIgnoreCase("oncreate")) {

                        } else {
                            globalLoader.dismissLoader();
                        }
                    }
                }
        );
    }
    /**
     * Creates the adapter over the same list object the response handler fills, so
     * notifyDataSetChanged is enough to show new rows.
     */
    void setAdapter(){

        ladgerAdapter=new LadgerAdapter(list,getContext());
        binding.rvTransactions.setItemViewCacheSize(list.size());
        binding.rvTransactions.setAdapter(ladgerAdapter);

    }
}
