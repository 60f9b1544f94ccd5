/*
 * Loads the signed-in user's down-team from the server, shows it as a list the user can search by
 * name, and on a row click either opens that member's ledger or collects an amount and PIN to send
 * a wallet transfer or revert to them. getDownTeam fills both the shown list and the full allList,
 * and the search watcher rebuilds the shown list from allList on every keystroke. The CommonDB
 * value under DRAWER_TITLE decides both the screen title and what a row click does. The click sets
 * selectItem and the amount dialog sets et_amount, and WalletExchange reads both, so a transfer
 * can only follow a row click and a filled dialog.
 */
package com.pelnevio.krecharge.activity.dt;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.UserLedgerActivity;
import com.pelnevio.krecharge.activity.dt.adapter.UserAdapter;
import com.pelnevio.krecharge.activity.dt.model.downteam_model.Datum;
import com.pelnevio.krecharge.activity.dt.model.downteam_model.DownTeamModel;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityFundToRtBinding;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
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

public class FundToRtActivity extends BaseActivity {
    ActivityFundToRtBinding binding;
    LoginUser loginUser;
    GlobalLoader globalLoader;
    /**
     * Backing list handed to UserAdapter; it is cleared and refilled in place, so
     * notifyDataSetChanged shows the filtered rows without a new adapter.
     */
    List<Datum> list=new ArrayList<>();
    /**
     * Unfiltered copy of the server list, used only as the source for search filtering.
     */
    List<Datum> allList=new ArrayList<>();
    /**
     * Reassigned each time the amount dialog opens; WalletExchange reads the amount from whichever
     * dialog was opened last.
     */
    EditText et_amount;
    /**
     * Member from the last row click; it is read for the ledger hand-off and for the transfer's
     * MobileNo and TransferTo fields.
     */
    Datum selectItem;
    CommonDB commonDB;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fund_to_rt);
        loginUser=Utility.getLoginUser(getApplicationContext());
        globalLoader=new GlobalLoader(this);
        commonDB=new CommonDB(getApplicationContext());
        binding.back.setOnClickListener(view -> onBackPressed());
        // The same case-insensitive DRAWER_TITLE check is repeated in the row-click callback, so
        // the title and the click action always agree.
        if (commonDB.getString("DRAWER_TITLE").equalsIgnoreCase(getString(R.string.downline_ledger))){
            binding.txtTitle.setText(getString(R.string.downline_ledger));
        }
        getDownTeam();
        manageClickListener();
    }

    private void manageClickListener() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The list is rebuilt on every change. Both sides are lowercased, so typing "RA"
                // keeps a member named "Bharat", and an empty box restores every member from
                // allList.
                list.clear();
                if (binding.etSearch.getText().toString().equalsIgnoreCase("")){
                    list.addAll(allList);
                }else {
                    for (Datum item:allList){
                        if (item.getName().toLowerCase().contains(binding.etSearch.getText().toString().toLowerCase()))
                            list.add(item);
                    }
                }
                // the adapter only exists once the team list has loaded
                if (binding.getUserAdapter()!=null){
                    binding.getUserAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getDownTeam() {
        Map<String, String> map=new HashMap<>();
        map.put("Token",""+loginUser.getData().getToken());
        map.put("DeviceId",""+loginUser.getData().getDeviceId());
        RetrofitClient.getRetrofitInstance().getDownTeam(map).enqueue(new Callback<DownTeamModel>() {
            @Override
            public void onResponse(Call<DownTeamModel> call, Response<DownTeamModel> response) {
                try {
                    // If the body is null, the call throws inside the try and the exception is
                    // only printed, so no list is shown.
                    if (response.body().isStatus()){
                        // Both lists get the same items, so the first filter starts from the full
                        // set.
                        list.addAll(response.body().getList());
                        allList.addAll(response.body().getList());
                        binding.setUserAdapter(new UserAdapter(list, getApplicationContext(), position -> {
                            // The position indexes the filtered list, so the chosen member is the
                            // one shown at that row even while a search is active.
                            selectItem=list.get(position);
                            if (commonDB.getString("DRAWER_TITLE").equalsIgnoreCase(getString(R.string.downline_ledger))){
                                // The chosen member is stored as JSON under SELECT_USER before the
                                // ledger screen is started.
                                commonDB.putString("SELECT_USER",new Gson().toJson(selectItem));
                                startActivity(new Intent(getApplicationContext(),UserLedgerActivity.class));
                            }else {
                                enterAmountDailog();
                            }
                        }));
                    }else {
                        // The server message "Customer Not Found" logs the user out; any other
                        // failure message is ignored here.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found"))
                            Utility.userLogout(getApplicationContext());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DownTeamModel> call, Throwable t) {

            }
        });
    }
    /**
     * Builds and shows the amount sheet, hiding both spinners and wiring close and submit.
     */
    private void enterAmountDailog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FundToRtActivity.this);
        bottomSheetDialog.setContentView(R.layout.enter_amonut_dialog);
        bottomSheetDialog.show();
        TextView title = bottomSheetDialog.findViewById(R.id.title);
        TextView txt_description = bottomSheetDialog.findViewById(R.id.txt_description);
        txt_description.setText("A Fund transfer is a sequence of events that results in the movement of funds from the wallet to the retailor wallet");
        et_amount = bottomSheetDialog.findViewById(R.id.et_amount);
        title.setText("Amount Confirm");
        bottomSheetDialog.findViewById(R.id.spi_type).setVisibility(View.GONE);
        bottomSheetDialog.findViewById(R.id.spi_trans_type).setVisibility(View.GONE);
        // The hidden spinner is still looked up because its selected item becomes the transfer
        // type passed to WalletExchange.
        Spinner spi_trans_type=bottomSheetDialog.findViewById(R.id.spi_trans_type);
        bottomSheetDialog.findViewById(R.id.close).setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.findViewById(R.id.submit).setOnClickListener(view -> {
            // Only an empty box is rejected; any other text is sent as typed.
            if (et_amount.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(getApplicationContext(), "Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
            }else {
                // After the PIN dialog returns, it is closed and the transfer starts with that
                // PIN.
                Utility.enterPinDialog(this, (pin, dialog) -> {
                    dialog.dismiss();
                    WalletExchange(spi_trans_type.getSelectedItem().toString(),pin);
                });
            }
        });
    }

    private void WalletExchange(String type,String pin) {
        // a DEBIT selection reverts funds instead of transferring them
        String transferType="WALLET TRANSFER";
        if (type.equalsIgnoreCase("DEBIT")){
            transferType="WALLLET REVERT";
        }
        globalLoader.showLoader();
        Map<String, String> map=new HashMap<>();
        // MobileNo and TransferTo both carry the selected member's getTransferTo value.
        map.put("Amount",""+et_amount.getText().toString());
        map.put("MobileNo",""+selectItem.getTransferTo());
        map.put("Token",""+loginUser.getData().getToken());
        map.put("DeviceId",""+loginUser.getData().getDeviceId());
        map.put("Remark","description" );
        map.put("TransferTo",""+selectItem.getTransferTo());
        map.put("mpin",""+pin);
        // Type holds the derived label and cType the raw spinner text: "DEBIT" gives Type "WALLLET
        // REVERT" and cType "DEBIT"; "CREDIT" would give "WALLET TRANSFER" and "CREDIT".
        map.put("Type",""+transferType);
        map.put("cType",""+type);
        String url= "Android/WalletExchange";
        // credentials are kept out of the log
        Map<String, String> logMap=new HashMap<>(map);
        logMap.remove("mpin");
        logMap.remove("Token");
        Log.w("WalletExchange","map>"+new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().WalletExchange(url,map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    Log.w("WalletExchange", "onResponse>" + new Gson().toJson(response.body()));
                    // The loader is dismissed before the body is read. A null body still logs
                    // "null" above, then throws on getStatus and reaches the catch below, which
                    // shows FAILED.
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // On success, closing the dialog sends the user to the home screen.
                        Utility.showAnimatedDialog("SUCCESS", FundToRtActivity.this, "Transaction successful", () -> Utility.gotoHome(getApplicationContext()));
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found"))
                            Utility.userLogout(getApplicationContext());
                        else
                            Utility.showAnimatedDialog("FAILED", FundToRtActivity.this, "" + response.body().getMessage(), () -> {
                            });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", FundToRtActivity.this, "" + e.getMessage(), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // On a network failure the loader is cleared and the throwable's message is shown
                // in a FAILED dialog.
                globalLoader.dismissLoader();
                Log.w("WalletExchange","onFailure>"+new Gson().toJson(t));
                Utility.showAnimatedDialog("FAILED", FundToRtActivity.this, "" + t.getMessage(), () -> {
                });
            }
        });
    }
}
