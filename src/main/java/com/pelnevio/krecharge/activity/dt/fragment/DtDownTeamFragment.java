/*
 * Lists the user's down-team members with a search box and lets the user transfer wallet funds to
 * one of them. getDownTeam fetches the team on view creation and on swipe refresh. It keeps the
 * full result in allList and the shown rows in list, which the search watcher rebuilds. Tapping a
 * row stores it in selectItem and opens the amount sheet. A non-empty amount opens the PIN dialog,
 * whose entry calls WalletExchange with the stored row, the amount field and the PIN.
 */
package com.pelnevio.krecharge.activity.dt.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.dt.adapter.UserAdapter;
import com.pelnevio.krecharge.activity.dt.model.downteam_model.Datum;
import com.pelnevio.krecharge.activity.dt.model.downteam_model.DownTeamModel;
import com.pelnevio.krecharge.databinding.FragmentDownTeamBinding;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DtDownTeamFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    FragmentDownTeamBinding binding;
    LoginUser loginUser;
    /**
     * Amount field of the most recent amount sheet, read later by WalletExchange.
     */
    EditText et_amount;
    GlobalLoader globalLoader;
    /**
     * Row chosen by the last tap; WalletExchange takes its mobile number and transfer target from
     * it.
     */
    Datum selectItem;
    /**
     * list is the filtered view handed to UserAdapter; allList keeps every member from the last
     * successful load so a filter can be undone.
     */
    List<Datum> list=new ArrayList<>();
    List<Datum> allList=new ArrayList<>();
    public DtDownTeamFragment() {

    }

    public static DtDownTeamFragment newInstance(String param1, String param2) {
        DtDownTeamFragment fragment = new DtDownTeamFragment();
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
        // The stored login is read before getDownTeam, which uses its token and device id.
        binding=DataBindingUtil.inflate(inflater,R.layout.fragment_down_team, container, false);
        loginUser = Utility.getLoginUser(getContext());
        globalLoader = new GlobalLoader(getActivity());
        getDownTeam();
        manageClickListener();
        return binding.getRoot();
    }

    private void manageClickListener() {
        // Pull to refresh runs the same request as the first load, and its callbacks stop the
        // spinner.
        binding.swipRefresh.setOnRefreshListener(
                    () ->{

                        getDownTeam();
                    }

        );
        binding.etSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Rebuilds list from allList on each keystroke. An empty query restores
                        // everyone; otherwise names matching by case-insensitive substring are
                        // kept, so "ab" keeps a name containing "AB".
                        list.clear();
                        if(binding.etSearch.getText().toString().equalsIgnoreCase("")){
                            list.addAll(allList);
                        }else{
                            for(Datum datum:allList){
                                if(datum.getName().toLowerCase().contains(binding.etSearch.getText().toString().toLowerCase())){
                                    list.add(datum);
                                }
                            }
                        }
                        // the adapter only exists once the team list has loaded
                        if(binding.getUserAdapter()!=null){
                            binding.getUserAdapter().notifyDataSetChanged();
                        }

                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                }
        );

    }
    /**
     * Loads the team with the login's token and device id.
     */
    private void getDownTeam() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        Call<DownTeamModel> call= RetrofitClient.getRetrofitInstance().getDownTeam(map);
        call.enqueue(
                new Callback<DownTeamModel>() {
                    @Override
                    public void onResponse(Call<DownTeamModel> call, Response<DownTeamModel> response) {
                        try {
                            binding.swipRefresh.setRefreshing(false);
                            // Both lists are emptied and the current adapter notified before the
                            // body is read, so a failed or false-status reply leaves the screen
                            // empty instead of showing stale rows.
                            list.clear();
                            allList.clear();
                            if(binding.getUserAdapter()!=null){
                                binding.getUserAdapter().notifyDataSetChanged();
                            }
                            // On success a new UserAdapter is bound over the refilled list, and
                            // list holds every member until the next keystroke reapplies the
                            // search text.
                            if(response.body().isStatus()){
                                list.addAll(response.body().getList());
                                allList.addAll(response.body().getList());
                                binding.setUserAdapter(new UserAdapter(list, getContext(), position -> {
                                    // The position indexes list, the filtered rows actually on
                                    // screen, not allList.
                                    selectItem=list.get(position);
                                    enterAmountDailog();

                                }));
                            }else{
                                // This message is treated as a dead session and logs the user out;
                                // other false-status messages are not shown here.
                                if(response.body().getMessage().equalsIgnoreCase("Customer Not Found")){
                                    Utility.userLogout(getContext());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(Call<DownTeamModel> call, Throwable t) {
                        binding.swipRefresh.setRefreshing(false);
                    }
                }
        );

    }
    /**
     * Shows the amount bottom sheet with its type spinner hidden. Submitting an empty amount only
     * shows a toast. Any other text opens the PIN dialog, whose callback closes it and starts the
     * transfer with the entered PIN.
     */
    private void enterAmountDailog() {
        BottomSheetDialog dialog=new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.enter_amonut_dialog);
        dialog.show();
        TextView title=dialog.findViewById(R.id.title);
        TextView txt_description=dialog.findViewById(R.id.txt_description);
        txt_description.setText("A Fund transfer is a sequence of events that results in the movement of funds from the wallet to the retailor wallet");
        // Kept in a field because WalletExchange runs later from the PIN callback and reads the
        // amount from it.
        et_amount=dialog.findViewById(R.id.et_amount);
        title.setText("Amount Confirm");
        dialog.findViewById(R.id.spi_type).setVisibility(View.GONE);
        dialog.findViewById(R.id.close).setOnClickListener(
                view ->{
                    dialog.dismiss();
                }
        );
        dialog.findViewById(R.id.submit).setOnClickListener(

                view ->{

                    if(et_amount.getText().toString().equalsIgnoreCase("")){
                        Toast.makeText(getContext(),"Please Enter Valid Amount",Toast.LENGTH_SHORT).show();
                    }else{
                        Utility.enterPinDialog(
                                getActivity(),
                                (
                                        pin,
                                        pinDialog
                                ) -> {
                                    pinDialog.dismiss();
                                    // The PIN dialog is closed before the request starts, and the
                                    // transfer's own loader covers the wait.
                                    WalletExchange(pin);
                                }
                        );
                    }

                }
        );
    }
    /**
     * Sends the transfer as a CREDIT wallet exchange to the Android/WalletExchange path. It takes
     * the amount from et_amount and the target from selectItem, so a row tap and enterAmountDailog
     * must have run first.
     */
    private void WalletExchange(String pin) {
        globalLoader.showLoader();
        Map<String, String> map=new HashMap<>();
        map.put("Amount",""+et_amount.getText().toString());
        map.put("MobileNo",""+selectItem.getMobileNo());
        map.put("Token",""+loginUser.getData().getToken());
        map.put("DeviceId",""+loginUser.getData().getDeviceId());
        map.put("Remark","description");
        map.put("TransferTo",""+selectItem.getTransferTo());
        map.put("mpin",""+pin);
        map.put("Type","Wallet Exchange");
        map.put("cType",""+"CREDIT");
        String url="Android/WalletExchange";
        // pin and session token are kept out of the log
        Map<String, String> logMap=new HashMap<>(map);
        logMap.remove("mpin");
        logMap.remove("Token");
        Log.w("WalletExchange","map>"+new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().WalletExchange(url,map).enqueue(
                new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        try {
                            Log.w("WalletExchange","onResponse>"+new Gson().toJson(response.body()));
                            // The loader is dismissed before the body is checked, so a null body
                            // that reaches the catch below still leaves the overlay closed.
                            globalLoader.dismissLoader();
                            if(response.body().getStatus()){
                                // A successful transfer shows a success dialog whose callback
                                // returns to home.
                                Utility.showAnimatedDialog("SUCCESS", getActivity(), "Transaction successful", () -> {
                                    Utility.gotoHome(getContext());
                                });
                            }else{
                                // Same dead-session rule as the team load; any other failure
                                // message is shown in a dialog.
                                if(response.body().getMessage().equalsIgnoreCase("Customer Not Found")){
                                    Utility.userLogout(getContext());
                                }else{
                                    Utility.showAnimatedDialog("FAILED", getActivity(), "" + response.body().getMessage(), () -> {
                                    });
                                }
                            }
                        }catch (Exception e){
                            // A missing body lands here, and the exception message is shown as the
                            // failure.
                            e.printStackTrace();
                            Utility.showAnimatedDialog("FAILED", getActivity(), "" + e.getMessage(), () -> {
                            });
                        }
                    }
                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        // Network or conversion failures close the loader and show the throwable's
                        // message.
                        globalLoader.dismissLoader();
                        Log.w("WalletExchange","onFailure>"+new Gson().toJson(t));
                        Utility.showAnimatedDialog("FAILED", getActivity(), "" + t.getMessage(), () -> {
                        });
                    }
                }
        );
    }
}
