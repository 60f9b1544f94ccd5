/*
 * Shows a user's transaction history for a chosen date range in a RecyclerView and opens a receipt
 * screen when a row is tapped. onCreateView builds the views, sets both date labels and request
 * dates to today, attaches the adapter over the shared list and sends the first request. The
 * search button sends the request again from page 0 with the dates picked through
 * datePickerWithType. getTransactionHistory posts token, device id, date range, type filter and
 * Top through Retrofit; its callback clears or extends list, advances page and load_more, and
 * refreshes the adapter. startCal and endCal keep the picked dates and bound each picker by the
 * other.
 */
package com.pelnevio.krecharge.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.adapters.TransactionsAdapter;
import com.pelnevio.krecharge.models.common_history_model.Datum;
import com.pelnevio.krecharge.models.common_history_model.TransactionHistoryModel;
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

public class HistoryFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    View view;
    private Context context;
    EditText et_search;
    TextView btn_search;
    NestedScrollView nes_root;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    List<String> monthList = new ArrayList<>();
    long latestMinDate = System.currentTimeMillis();
    private RecyclerView rv_transactions;
    /**
     * The adapter holds this same list object, so clearing or adding here followed by
     * notifyDataSetChanged is how rows change, and the click handler indexes into it.
     */
    List<Datum> list = new ArrayList<>();
    TransactionsAdapter transactionsAdapter;
    /**
     * Set to true after a response with at least one row, and reset to false when each request
     * starts and on an empty or failed response.
     */
    boolean load_more = false;
    /**
     * Counts the non-empty responses since the last reset; while it is 0, the next response
     * replaces the list instead of adding to it.
     */
    int page = 0;
    public TextView date_from, date_to, no_data_found;
    /**
     * Request dates in unpadded day/month/year form, so the fifth day of the third month gives 5/3
     * followed by the year.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Hold the picked start and end dates; they preset each picker and set the other picker's
     * limit.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();
    /**
     * Sent as the Type filter; "All Transaction" in any letter case is sent as an empty string.
     */
    String TYPE = "";

    /**
     * Used by the system to re-create the fragment; TYPE stays "", which sends no filter, as
     * "All Transaction" does.
     */
    public HistoryFragment() {
    }

    /**
     * The given TYPE becomes the filter sent with every request this fragment makes.
     */
    public HistoryFragment(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * Called on an existing instance: the new fragment takes this fragment's TYPE, and the two
     * strings travel in the arguments bundle that onCreate reads back.
     */
    public HistoryFragment newInstance(String param1, String param2) {
        HistoryFragment fragment = new HistoryFragment(TYPE);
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

    /**
     * Order matters: view must be inflated before initViews looks views up in it, rv_transactions
     * must exist before setAdapater, and loginUser must be loaded before the request reads its
     * token.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_history, container, false);
        globalLoader = new GlobalLoader(getActivity());
        loginUser = Utility.getLoginUser(getActivity());
        initViews();
        setAdapater();
        // A re-created view starts again from page 0, so the list is replaced, not appended to.
        page = 0;
        getTransactionHistory("oncreate");
        manageClickListener();
        return view;
    }

    private void manageClickListener() {
        rv_transactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                try {
                    LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();

                    // True within ten rows of the end; with 50 items and the last visible position
                    // 40, 40 + 10 >= 50 holds.
                    boolean endHasBeenReached = lastVisible + 10 >= totalItemCount;
                    if (totalItemCount > 0 && endHasBeenReached) {
                        //you have reached to the bottom of your recycler view
                        if (load_more) {
                        }
                    }
                } catch (Exception e) {
                    // A layout manager that is not a LinearLayoutManager makes the cast throw, and
                    // the exception is only printed.
                    e.printStackTrace();
                }
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting page makes the search results replace the current rows instead of
                // being added after them.
                page = 0;
                getTransactionHistory("search");
            }
        });

        view.findViewById(R.id.date_from).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerWithType("date_from");
            }
        });

        view.findViewById(R.id.date_to).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerWithType("date_to");
            }
        });
    }

    void setAdapater() {
        transactionsAdapter = new TransactionsAdapter(getContext(), list, position -> {
            // The row's transaction id goes to RecieptActivity as the TXN_ID extra.
            startActivity(new Intent(getActivity(), RecieptActivity.class).putExtra("TXN_ID", list.get(position).getTransactionId()));
        });
        rv_transactions.setAdapter(transactionsAdapter);
    }

    private void initViews() {
        monthList = Utility.getMonthList();
        btn_search = view.findViewById(R.id.btn_search);
        date_from = view.findViewById(R.id.date_from);
        date_to = view.findViewById(R.id.date_to);
        rv_transactions = view.findViewById(R.id.rv_transactions);
        rv_transactions.setLayoutManager(new LinearLayoutManager(context));

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // The label uses the zero-based Calendar month as an index into monthList, while the
        // request string adds 1; a Calendar month of 2 gives monthList.get(2) in the label and 3
        // in startDate.
        date_from.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
        date_to.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
        startDate = mDay + "/" + (mMonth + 1) + "/" + mYear;
        endDate = mDay + "/" + (mMonth + 1) + "/" + mYear;
    }


    /**
     * Loads the transaction history for the selected date range.
     *
     * @param type caller tag; the loader is shown unless it is "oncreate"
     */
    public void getTransactionHistory(final String type) {
        load_more = false;
        // Calls tagged "oncreate" skip the loader, and both callbacks apply the same test, so a
        // loader is dismissed only when it was shown.
        if (!type.equalsIgnoreCase("oncreate")) {
            if (globalLoader != null)
                globalLoader.showLoader();
        }
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("StartDate", "" + startDate);
        map.put("EndDate", "" + endDate);
        // equalsIgnoreCase means a TYPE of "all transaction" also sends an empty filter.
        map.put("Type", !TYPE.equalsIgnoreCase("All Transaction") ? TYPE : "");
        map.put("Top", "" + 50);
        // log a copy without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.put("Token", "***");
        Log.w("getTransactionHistory", "map" + new Gson().toJson(logMap));
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, where touching the views and adapter is allowed.
        RetrofitClient.getRetrofitInstance().getTransaction(map).enqueue(new Callback<TransactionHistoryModel>() {
            @Override
            public void onResponse(Call<TransactionHistoryModel> call, Response<TransactionHistoryModel> response) {
                try {
                    Log.w("getTransactionHistory", "onResponse" + new Gson().toJson(response.body()));
                    if (!type.equalsIgnoreCase("oncreate")) {
                        if (globalLoader != null)
                            globalLoader.dismissLoader();
                    }
                    // Checked before page is incremented, so only the first response after a reset
                    // clears the list.
                    if (page == 0)
                        list.clear();
                    // A null body or a null data list throws here, and the catch then sets
                    // load_more to false and shows the list as cleared.
                    if (response.body().getData().size() > 0) {
                        // A first response with 20 rows leaves page at 1, list at 20 rows and
                        // load_more true.
                        page++;
                        list.addAll(response.body().getData());
                        load_more = true;
                    } else {
                        load_more = false;
                    }
                    transactionsAdapter.notifyDataSetChanged();
                    // The header is hidden only when the first response after a reset brought no
                    // rows.
                    if (page == 0 && list.size() == 0)
                        view.findViewById(R.id.header).setVisibility(View.GONE);
                    else
                        view.findViewById(R.id.header).setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                    load_more = false;
                    transactionsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<TransactionHistoryModel> call, Throwable t) {
                // On failure the list, page and load_more keep their values; only the loader is
                // dismissed.
                Log.w("getTransactionHistory", "onFailure" + new Gson().toJson(t));
                if (!type.equalsIgnoreCase("oncreate")) {
                    if (globalLoader != null)
                        globalLoader.dismissLoader();
                }
            }
        });
    }

    /**
     * A type of date_from edits the start date; any other value edits the end date.
     */
    void datePickerWithType(String type) {
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The picker's month is zero-based; it is raised by 1 for the request
                        // strings and lowered again for monthList and Calendar.MONTH.
                        monthOfYear = (monthOfYear + 1);
                        if (type.equalsIgnoreCase("date_from")) {
                            date_from.setText(dayOfMonth + "-" + monthList.get(monthOfYear - 1) + "-" + year);
                            startDate = dayOfMonth + "/" + monthOfYear + "/" + year;
                            String dateString = dayOfMonth + "/" + (monthOfYear) + "/" + year;

                            // The rebuilt string is parsed to epoch milliseconds for
                            // latestMinDate, and startCal changes only if that parse succeeds.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Date mDate;
                            try {
                                mDate = sdf.parse(dateString);
                                latestMinDate = mDate.getTime();
                                startCal.set(Calendar.DATE, dayOfMonth);
                                startCal.set(Calendar.MONTH, (monthOfYear - 1));
                                startCal.set(Calendar.YEAR, year);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            endDate = dayOfMonth + "/" + monthOfYear + "/" + year;
                            date_to.setText(dayOfMonth + "-" + monthList.get(monthOfYear - 1) + "-" + year);
                            endCal.set(Calendar.DATE, dayOfMonth);
                            endCal.set(Calendar.MONTH, (monthOfYear - 1));
                            endCal.set(Calendar.YEAR, year);
                        }
                    }
                },
                type.equalsIgnoreCase("date_from") ? startCal.get(Calendar.YEAR)
                        : endCal.get(Calendar.YEAR),
                type.equalsIgnoreCase("date_from") ? startCal.get(Calendar.MONTH)
                        : endCal.get(Calendar.MONTH),
                type.equalsIgnoreCase("date_from") ? startCal.get(Calendar.DATE)
                        : endCal.get(Calendar.DAY_OF_MONTH)
        );

        // Context.getColor exists only from API 23 (M), so older devices keep the picker's default
        // accent colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            dpd.setAccentColor(getActivity().getColor(R.color.colorPrimary));

        // The end picker allows dates from startCal up to now; the start picker allows dates up to
        // endCal, so start cannot be picked after end.
        if (type.equalsIgnoreCase("date_to")) {
            Calendar now = Calendar.getInstance();
            dpd.setMaxDate(now);
            dpd.setMinDate(startCal);
        } else {
            dpd.setMaxDate(endCal);
        }
        // The dialog is shown under a tag equal to the type string.
        dpd.show(getFragmentManager(), "" + type);
    }

}
