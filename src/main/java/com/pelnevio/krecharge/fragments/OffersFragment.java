/*
 * Shows the logged-in user's transaction history in a list, with filters for date range, type,
 * status, transaction id, amount and account number. onCreateView finds the views, builds the list
 * and spinner adapters, then starts three asynchronous Retrofit requests: one for type options,
 * one for status options and one for the history itself. The date pickers and spinners only update
 * shared fields (startDate, endDate, selectedType, selectedStatus), and getTransactionHistory
 * reads those fields plus the three search boxes each time it builds a request. The page and
 * load_more fields decide whether a response replaces or extends the list. Tapping a row opens
 * RecieptActivity with that row's transaction id.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.adapters.AllTxnAdapter;
import com.pelnevio.krecharge.models.common_history_model.Datum;
import com.pelnevio.krecharge.models.common_history_model.TransactionHistoryModel;
import com.pelnevio.krecharge.models.common_history_model.TransactionTypeModel;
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

public class OffersFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View view;
    TextView btn_search;
    public TextView date_from, date_to, no_data_found;
    /**
     * Month display names looked up by zero-based month index, the same index Calendar.MONTH and
     * the picker callback use.
     */
    List<String> monthList = new ArrayList<>();
    GlobalLoader globalLoader;
    LoginUser loginUser;
    /**
     * Start of the chosen from-date in epoch milliseconds, written by the date_from picker.
     */
    long latestMinDate = System.currentTimeMillis();

    /**
     * This single list instance is shared with transactionsAdapter, so it is cleared and refilled
     * in place; assigning a new list here would leave the adapter showing the old one.
     */
    List<Datum> list = new ArrayList<>();
    AllTxnAdapter transactionsAdapter;
    private RecyclerView rv_transactions;
    /**
     * Becomes true only after a response that returned rows, and is reset to false at the start of
     * every history request.
     */
    boolean load_more = false;
    /**
     * Counts responses that returned rows since the last reset; while it is 0, the next response
     * replaces the list instead of appending to it.
     */
    int page = 0;
    private Spinner typeSpinner, statusSpinner;
    private ImageView ivFilter;
    private LinearLayout lyFilterTxt;
    private EditText et_search_transaction_id, et_search_amount, et_search_account_no;
    private Context context;
    /**
     * Request dates in day/month/year form with no zero padding, e.g. day 5 of Calendar month 2
     * gives "5/3" followed by the year.
     */
    String startDate = "", endDate = "";
    /**
     * These calendars hold the picked from and to dates; they seed each picker's opening date and
     * bound the other picker's allowed range.
     */
    Calendar startCal = Calendar.getInstance();
    Calendar endCal = Calendar.getInstance();
    EditText et_search;
    /**
     * Holds the fetched type options in spinner order; spinner position i maps to index i - 1
     * because position 0 is the placeholder.
     */
    List<TransactionTypeModel.Datum> transactionTypeList;
    private ArrayAdapter<String> transactionTypeAdapter;
    /**
     * An empty value means the placeholder is selected or the options have not arrived yet; it is
     * still sent as an empty Type or Status field.
     */
    String selectedType = "";
    String selectedStatus = "";
    List<TransactionTypeModel.Datum> transactionStatusList;
    private ArrayAdapter<String> transactionStatusAdapter;
    NestedScrollView nes_root;

    private String mParam1;
    private String mParam2;

    public OffersFragment() {
        // Required empty public constructor
    }

    public static OffersFragment newInstance(String param1, String param2) {
        OffersFragment fragment = new OffersFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_offers, container, false);
        // The loader and the logged-in user must exist before any request is built, because each
        // request reads the token and device id from loginUser.
        globalLoader = new GlobalLoader(getActivity());
        loginUser = Utility.getLoginUser(getActivity());
        // initViews must run first: setAdapater uses the spinners and RecyclerView it finds, and
        // the history request reads its dates and search boxes.
        initViews();
        setAdapater();
        // The type and status requests run alongside the history request, so the first history
        // call always goes out with empty Type and Status values.
        getTransactionType();
        getTransactionStatus();
        // Runs after initViews, so the first request already carries today's date as both
        // StartDate and EndDate. A re-created view starts again from page 0, so the list is
        // replaced rather than appended to.
        page = 0;
        getTransactionHistory("oncreate");
        manageClickListener();
        return view;
    }

    private void manageClickListener() {

        // Treats the list as near its end once the last visible row is within 10 of the item
        // count; with 50 rows and row 40 visible, 40 + 10 >= 50 holds.
        rv_transactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // The cast throws if the layout manager is not a LinearLayoutManager, and the
                    // catch below absorbs that.
                    LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();

                    boolean endHasBeenReached = lastVisible + 10 >= totalItemCount;
                    if (totalItemCount > 0 && endHasBeenReached) {
                        if (load_more) {
                            //you have reached to the bottom of your recycler view
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting page makes the search results replace the current rows instead of
                // being appended.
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

        // Shows or hides the panel holding the extra search fields; the values in those fields are
        // still sent when the panel is hidden.
        ivFilter.setOnClickListener(view -> {
            if (lyFilterTxt.getVisibility() == View.VISIBLE) {
                lyFilterTxt.setVisibility(View.GONE);
            } else {
                lyFilterTxt.setVisibility(View.VISIBLE);
            }
        });

    }


    void setAdapater() {
        // The click callback looks up the transaction id by position in the shared list, so it
        // always reads the rows currently shown.
        transactionsAdapter = new AllTxnAdapter(getContext(), list,
                pos -> startActivity(new Intent(getActivity(), RecieptActivity.class)
                        .putExtra("TXN_ID", list.get(pos).getTransactionId())));
        rv_transactions.setAdapter(transactionsAdapter);

        transactionTypeAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item);
        transactionTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(transactionTypeAdapter);
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapterView.getItemAtPosition(i).toString();
                //ignore first first value of spinner
                if (i == 0 || transactionTypeList == null || transactionTypeList.isEmpty()) {
                    selectedType = "";
                } else {
                    selectedType = transactionTypeList.get(i - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The placeholder goes in first, so fetched values land at positions 1 to n and match the
        // i - 1 lookup in the listener.
        transactionTypeAdapter.clear();
        transactionTypeAdapter.add("Types...");

        transactionStatusAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item);
        transactionStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(transactionStatusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapterView.getItemAtPosition(i).toString();
                //ignore first first value of spinner
                if (i == 0 || transactionStatusList == null || transactionStatusList.isEmpty()) {
                    selectedStatus = "";
                } else {
                    selectedStatus = transactionStatusList.get(i - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        transactionStatusAdapter.clear();
        transactionStatusAdapter.add("Status...");

    }

    private void initViews() {
        // monthList has to be loaded before the date labels below are built from it.
        monthList = Utility.getMonthList();
        btn_search = view.findViewById(R.id.btn_search);
        date_from = view.findViewById(R.id.date_from);
        date_to = view.findViewById(R.id.date_to);
        typeSpinner = view.findViewById(R.id.type_spinner);
        statusSpinner = view.findViewById(R.id.status_spinner);
        ivFilter = view.findViewById(R.id.ivFilter);
        lyFilterTxt = view.findViewById(R.id.ly_filter_txt);
        et_search_transaction_id = view.findViewById(R.id.et_search_transaction_id);
        et_search_amount = view.findViewById(R.id.et_search_amount);
        et_search_account_no = view.findViewById(R.id.et_search_account_no);
        rv_transactions = view.findViewById(R.id.rv_transactions);
        rv_transactions.setLayoutManager(new LinearLayoutManager(context));

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // The labels show the month name, looked up with the zero-based Calendar.MONTH value.
        date_from.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);
        date_to.setText(mDay + "-" + monthList.get(mMonth) + "-" + mYear);

        // The request strings use the month as a number, so the zero-based Calendar.MONTH value is
        // raised by one here.
        startDate = mDay + "/" + (mMonth + 1) + "/" + mYear;
        endDate = mDay + "/" + (mMonth + 1) + "/" + mYear;
    }

    public void getTransactionHistory(String type) {
        // Cleared up front so that no further pages are treated as available while this request is
        // in flight or if it fails.
        this.load_more = false;
        // The first load runs silently; only user searches show the loader, and both callbacks
        // test the same condition so each show is matched by a dismiss.
        if (!type.equalsIgnoreCase("oncreate") && globalLoader != null)
            globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns a null token or device id into the text "null"
        // instead of a null map value.
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("StartDate", "" + startDate);
        map.put("EndDate", "" + endDate);
        map.put("Type", selectedType);
        map.put("Status", selectedStatus);
        // Every request asks for at most 50 rows.
        map.put("Top", "50");
        // The search fields are read when the request is built, so edits made after tapping search
        // apply only to the next request.
        map.put("TransactionId", et_search_transaction_id.getText().toString());
        map.put("Amount", et_search_amount.getText().toString());
        map.put("AccountNo", et_search_account_no.getText().toString());

        // log the request without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("getTransactionHistory", "map" + new Gson().toJson(logMap));

        // The callbacks run later on the main thread, so the fields they read (page, list) may
        // have changed since this request was built.
        RetrofitClient.getRetrofitInstance().getTransaction(map).enqueue(new Callback<TransactionHistoryModel>() {
            @Override
            public void onResponse(Call<TransactionHistoryModel> call, Response<TransactionHistoryModel> response) {
                try {
                    Log.w("getTransactionHistory", "onResponse" + new Gson().toJson(response.body()));
                    if (!type.equalsIgnoreCase("oncreate") && globalLoader != null)
                        globalLoader.dismissLoader();
                    // Runs before the body is inspected, so a reset search that returns nothing
                    // still empties the list.
                    if (page == 0)
                        list.clear();
                    // A missing body, which Retrofit gives for non-2xx responses, throws here and
                    // lands in the catch with load_more set to false and the list shown as cleared.
                    if (response.body().getData().size() > 0) {
                        // page only advances when rows arrive, so an empty response leaves it at 0
                        // and the next response still replaces the list.
                        page++;
                        list.addAll(response.body().getData());
                        load_more = true;
                    } else {
                        load_more = false;
                    }


                    transactionsAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while reading the body ends with load_more false and the adapter
                    // redrawn from whatever the list holds at that point.
                    load_more = false;
                    transactionsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<TransactionHistoryModel> call, Throwable t) {
                // A network failure leaves the list as it was; load_more is already false from the
                // start of the request.
                if (!type.equalsIgnoreCase("oncreate") && globalLoader != null)
                    globalLoader.dismissLoader();
                Log.w("getTransactionHistory", "onFailure" + new Gson().toJson(t));
            }
        });
    }


    public void getTransactionType() {


        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());

        // log the request without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.e("getTransactionType", "map" + new Gson().toJson(logMap));

        // The returned values are appended after the placeholder, and the same rows are copied
        // into transactionTypeList in the same order, so spinner positions and list indexes stay
        // aligned.
        RetrofitClient.getRetrofitInstance().getTransactionType(map).enqueue(new Callback<TransactionTypeModel>() {
            @Override
            public void onResponse(Call<TransactionTypeModel> call, Response<TransactionTypeModel> response) {

                Log.e("getTransactionType", "onResponse" + new Gson().toJson(response.body()));

                try {

                    // An empty result leaves transactionTypeList unchanged, null on the first
                    // load, so the listener keeps selectedType empty.
                    if (response.body().getData().size() > 0) {
                        for (TransactionTypeModel.Datum status : response.body().getData()
                        ) {
                            transactionTypeAdapter.add(status.getValue());
                        }

                        // The list is created only after the adapter has been filled; a selection
                        // made in between is guarded by the listener's null check.
                        transactionTypeList = new ArrayList<>();
                        transactionTypeList.addAll(response.body().getData());
                        transactionTypeAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TransactionTypeModel> call, Throwable t) {
                Log.e("getTransactionType", "onFailure" + new Gson().toJson(t.getMessage()));
            }
        });
    }

    public void getTransactionStatus() {


        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());

        // log the request without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.e("getTransactionStatus", "map" + new Gson().toJson(logMap));

        // Fills the status spinner in the same way as getTransactionType, keeping the placeholder
        // at position 0 and transactionStatusList aligned to positions 1 to n.
        RetrofitClient.getRetrofitInstance().getTransactionStatus(map).enqueue(new Callback<TransactionTypeModel>() {
            @Override
            public void onResponse(Call<TransactionTypeModel> call, Response<TransactionTypeModel> response) {

                Log.e("getTransactionStatus", "onResponse" + new Gson().toJson(response.body()));

                try {

                    if (response.body().getData().size() > 0) {
                        for (TransactionTypeModel.Datum status : response.body().getData()
                        ) {
                            transactionStatusAdapter.add(status.getValue());
                        }

                        transactionStatusList = new ArrayList<>();
                        transactionStatusList.addAll(response.body().getData());
                        transactionStatusAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TransactionTypeModel> call, Throwable t) {

                Log.e("getTransactionStatus", "onFailure" + new Gson().toJson(t.getMessage()));
            }
        });
    }


    void datePickerWithType(final String type) {
        // The picker gives a zero-based month, and the callback raises it by one; for example,
        // month 0 becomes 1 in the request string.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    monthOfYear = monthOfYear + 1;
                    if (type.equalsIgnoreCase("date_from")) {
                        // monthOfYear has already been raised by one, so it is lowered again to
                        // index the zero-based month names.
                        date_from.setText(dayOfMonth + "-" + monthList.get(monthOfYear - 1) + "-" + year);
                        startDate = dayOfMonth + "/" + monthOfYear + "/" + year;

                        try {
                            // The string is parsed back with dd/MM/yyyy only to get epoch
                            // milliseconds; a ParseException skips the startCal update too.
                            String dateString = dayOfMonth + "/" + (monthOfYear) + "/" + year;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Date date = sdf.parse(dateString);
                            latestMinDate = date.getTime();
                            // Updating startCal moves the lower bound of the date_to picker and
                            // the date the date_from picker opens on next time.
                            startCal.set(Calendar.DATE, dayOfMonth);
                            startCal.set(Calendar.MONTH, monthOfYear - 1);
                            startCal.set(Calendar.YEAR, year);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    } else {

                        endDate = dayOfMonth + "/" + monthOfYear + "/" + year;
                        date_to.setText(dayOfMonth + "-" + monthList.get(monthOfYear - 1) + "-" + year);
                        // Updating endCal moves the upper bound of the date_from picker, so the
                        // start date cannot be set after the end date.
                        endCal.set(Calendar.DATE, dayOfMonth);
                        endCal.set(Calendar.MONTH, monthOfYear - 1);
                        endCal.set(Calendar.YEAR, year);
                    }

                },
                (type.equalsIgnoreCase("date_from") ? startCal : endCal).get(Calendar.YEAR),
                (type.equalsIgnoreCase("date_from") ? startCal : endCal).get(Calendar.MONTH),
                (type.equalsIgnoreCase("date_from") ? startCal : endCal).get(Calendar.DAY_OF_MONTH)
        );

        // Context.getColor(int) is only available from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dpd.setAccentColor(getActivity().getColor(R.color.colorPrimary));
        }
        // The to-date may fall between the start date and today, while the from-date may not pass
        // the current to-date. For example, with the start on day 5 and today on day 20, date_to
        // allows days 5 to 20.
        if (type.equalsIgnoreCase("date_to")) {
            Calendar now = Calendar.getInstance();
            dpd.setMaxDate(now);
            dpd.setMinDate(startCal);
        } else {
            dpd.setMaxDate(endCal);
        }

        // The picker is shown with its type as the fragment tag.
        dpd.show(getFragmentManager(), "" + type);
    }
}
