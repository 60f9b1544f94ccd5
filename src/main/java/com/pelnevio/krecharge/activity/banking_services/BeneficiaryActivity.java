/*
 * Shows a remitter's saved beneficiaries and lets the user filter, pay, add and delete them,
 * keeping the list in step with the server. onCreate reads the remitter JSON cached in CommonDB,
 * fills the header and the two beneficiary lists, loads bank names for the add dialog, then wires
 * the listeners. MODE_TYPE "PAYS_PRINT" sends bank lookup, registration, deletion and refresh to a
 * second set of endpoints. A payment runs amount sheet → checkCharges → charges dialog →
 * transactionInit → PIN dialog → payToBeneficiary. Earlier steps set currentClickedItem,
 * et_amount, payment_mode and alertDialog, and later steps read them.
 */
package com.pelnevio.krecharge.activity.banking_services;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.BeneficiaryAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityBeneficiaryBinding;
import com.pelnevio.krecharge.interfaces.ResponseReturnInterface;
import com.pelnevio.krecharge.interfaces.StatusInterface;
import com.pelnevio.krecharge.models.ChargesModel;
import com.pelnevio.krecharge.models.aa_dmt.DmtRequestModel;
import com.pelnevio.krecharge.models.aa_dmt.beneficiary_register_model.BeneficiaryRegistrationModel;
import com.pelnevio.krecharge.models.aa_dmt.dmt_login_model.Beneficiary;
import com.pelnevio.krecharge.models.aa_dmt.dmt_login_model.Data;
import com.pelnevio.krecharge.models.aa_dmt.dmt_login_model.Remitter;
import com.pelnevio.krecharge.models.aa_dmt.dmt_login_model.RemitterLoginModel;
import com.pelnevio.krecharge.models.bankNames.BankNameModel;
import com.pelnevio.krecharge.models.bankNames.Datum;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.dmt_pays.dmt_bank_model.DmtBankListPaySModel;
import com.pelnevio.krecharge.models.dmt_pays.ps_ben_list_model.BenListPaySModel;
import com.pelnevio.krecharge.models.dmt_pays.ps_ben_list_model.DatumPays;
import com.pelnevio.krecharge.models.dmt_pays.ps_rem_login_model.RemLoginModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity state lives in fields because most steps end in an asynchronous Retrofit callback or a
 * dialog listener, and the next step runs later and reads what the previous one left behind.
 */
public class BeneficiaryActivity extends BaseActivity {
    EditText et_search, et_amount;
    RecyclerView rv_beneficiary;
    BeneficiaryAdapter beneficiaryAdapter;
    GlobalLoader globalLoader;
    RemitterLoginModel remitterLoginModel;
    Remitter remitter;
    Data remData;
    /**
     * Shared request map for doLogin, fetchBeneficiary and deleteBeneficiary, and the shown code
     * never clears it. Entries survive between calls, so fetchBeneficiary sends the Number that
     * doLogin put there, and after a delete the map still holds mobile and beneid.
     */
    Map<String, String> map = new HashMap<>();
    boolean load_more = false;
    /**
     * Rows the adapter actually shows, which is the filtered subset of allList; adapter positions
     * index into this list, not into allList.
     */
    List<Beneficiary> list = new ArrayList<>();
    /**
     * Full beneficiary set for the remitter; the search watcher rebuilds list from it, and the
     * refresh and delete paths update both lists together.
     */
    List<Beneficiary> allList = new ArrayList<>();
    /**
     * Remitter id sent with payments, taken from the cached remitter's mobile in onCreate.
     */
    String remId = "";
    /**
     * Transaction id from the last successful transfer; it is written before the success callback
     * runs, so the receipt step opens the new transaction.
     */
    String TNX_ID = "";
    LoginUser loginModel;
    ArrayAdapter<String> adapter;
    /**
     * IFSC resolved by the "get name" button from the chosen bank name and handed to fetchNameApi;
     * if no bank matches, it keeps the value from an earlier lookup.
     */
    String IFSC = "";
    /**
     * Bank list in server order, without the "Select Bank Name" placeholder; every name-to-bank
     * lookup in the add dialog searches this list.
     */
    List<Datum> allBankList = new ArrayList<>();
    /**
     * Beneficiary whose row was tapped last, for pay or delete; the payment, delete and OTP steps
     * all read it after their dialogs close.
     */
    Beneficiary currentClickedItem;
    private ActivityBeneficiaryBinding binding;
    /**
     * The amount bottom sheet, stored on submit so the payment callbacks can close it whatever the
     * outcome.
     */
    Dialog alertDialog;
    CommonDB commonDB;
    ChargesModel chargesModel;
    boolean KYC_CHECKING_STATUS = false;
    /**
     * Read once in onCreate; "PAYS_PRINT" (compared case-insensitively) selects the alternate
     * flows throughout the class.
     */
    String MODE_TYPE = "";
    /**
     * Transfer mode sent as dmtmode: spinner position plus one as a string, e.g. position 0
     * becomes "1" and position 1 becomes "2".
     */
    String payment_mode = "1";
    /**
     * Fields of the amount sheet, kept so transactionInit can read pincode and address in
     * PAYS_PRINT mode.
     */
    EditText et_zipcode, et_address;
    TextView txt_title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must exist before setAdapter binds the RecyclerView, and
        // manageClickListener needs both et_search and beneficiaryAdapter.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_beneficiary);
        commonDB = new CommonDB(getApplicationContext());
        loginModel = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
        MODE_TYPE = commonDB.getString("MODE_TYPE");

        Log.w("onCreate", "BeneficiaryActivity");
        // The remitter stored by an earlier screen is parsed here; every getData() call below
        // assumes that JSON was present and parsed into a model with data.
        remitterLoginModel = new Gson().fromJson(commonDB.getString("REMITTER_JSON_DATA"), RemitterLoginModel.class);
        remId = remitterLoginModel.getData().getMobile();
        setUserData();
        initViews();
        setAdapter();
        // Starts the bank-name request now, so the add dialog's autocomplete adapter is usually
        // ready before the user opens that dialog.
        getBankList();
        manageClickListener();
    }

    /**
     * Builds the greeting from "Hi," and adds each name part only when it is not null; a first
     * name alone gives "Hi, <first>". loginCheck calls it again after a refresh.
     */
    private void setUserData() {
        String username = "Hi,";
        if (remitterLoginModel.getData().getFirstName() != null)
            username = username + " " + remitterLoginModel.getData().getFirstName();
        if (remitterLoginModel.getData().getLastName() != null)
            username = username + " " + remitterLoginModel.getData().getLastName();
        binding.txtUserName.setText(username);
        binding.txtPhone.setText(remitterLoginModel.getData().getMobile());
        // Both limits are shown with a rupee sign prefixed to the raw value from the model.
        binding.txtTotalLimit.setText("\u20b9 " + remitterLoginModel.getData().getLimitTotal());
        binding.txtRemainingLimit.setText("\u20b9 " + remitterLoginModel.getData().getLimitAvailable());
    }

    private void manageClickListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filtered list is rebuilt from scratch on each keystroke: an empty query
                // restores every row, otherwise rows whose name contains the query, ignoring case,
                // are kept.
                list.clear();
                if (et_search.getText().toString().equalsIgnoreCase("")) {
                    list.addAll(allList);
                } else {
                    for (Beneficiary s : allList)
                        if (s.getName().toLowerCase().contains(et_search.getText().toString().toLowerCase())) {
                            list.add(s);
                        }
                }
                // A full data-set refresh is needed because the list contents are replaced, not
                // edited item by item.
                beneficiaryAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        rv_beneficiary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();

                    // The end counts as reached when the last visible row is within 10 of the item
                    // count; with 25 items and row 15 visible, 15 + 10 >= 25 holds.
                    boolean endHasBeenReached = lastVisible + 10 >= totalItemCount;
                    if (totalItemCount > 0 && endHasBeenReached) {
                        if (load_more) {

                        }
                    }
                } catch (Exception e) {
                    // A layout manager that is not a LinearLayoutManager makes the cast throw; the
                    // exception is only printed.
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.fabAdd).setOnClickListener(v -> addBeneficiaryAccount());

        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
            Utility.animationChangeActivity(this);
        });
        // The logout icon does the same as back here: it leaves this screen with the transition
        // animation.
        binding.ivLogout.setOnClickListener(v -> {
            onBackPressed();
            Utility.animationChangeActivity(this);
        });
    }

    /**
     * PAYS_PRINT uses the second bank endpoint, which shows no loader; the other path passes
     * "loading" so the loader is shown and the response is used.
     */
    private void getBankList() {
        if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT")) {
            getBankDMT();
            return;
        }
        getBankNameWithIFSC("loading");
    }

    /**
     * type controls both the loader and whether the response is used at all; onResponse ignores
     * the body for any other value.
     */
    void getBankNameWithIFSC(String type) {
        if (type.equalsIgnoreCase("loading"))
            globalLoader.showLoader();

        // Sent as an empty body; this local map hides the shared field of the same name.
        Map<String, String> map = new HashMap<>();

        Call<BankNameModel> call = RetrofitClient.getRetrofitInstance().getBankInstant(map);
        call.enqueue(new Callback<BankNameModel>() {
            @Override
            public void onResponse(Call<BankNameModel> call, Response<BankNameModel> response) {
                try {
                    if (type.equalsIgnoreCase("loading")) {
                        globalLoader.dismissLoader();
                        // A null body or a null data list throws here; the exception is caught and
                        // logged, and the autocomplete adapter stays unset.
                        setBankAdapter(response.body().getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BankNameModel> call, Throwable t) {
                if (type.equalsIgnoreCase("loading"))
                    globalLoader.dismissLoader();
            }
        });
    }

    /**
     * Keeps an unsorted copy for name lookups, then sorts the caller's list in place by name, puts
     * a placeholder at index 0 and copies the names into the array the autocomplete shows. Names
     * ["B","A"] become ["Select Bank Name","A","B"], while allBankList stays ["B","A"]. A null
     * bank name makes the sort throw.
     */
    private void setBankAdapter(List<Datum> bankList) {
        allBankList.clear();
        allBankList.addAll(bankList);
        Collections.sort(bankList, new Comparator<Datum>() {
            @Override
            public int compare(Datum datum, Datum t1) {
                return datum.getName().compareTo(t1.getName());
            }
        });

        // The placeholder goes in only after the sort, so it stays first; it is added after the
        // copy, so it is never in allBankList.
        Datum datum = new Datum(0, "Select Bank Name");
        datum.setName("Select Bank Name");
        datum.setIfscGlobal("");
        bankList.add(0, datum);

        String[] banks = new String[bankList.size()];
        for (int i = 0; i < bankList.size(); i++)
            banks[i] = bankList.get(i).getName();

        adapter = new ArrayAdapter<>(this, R.layout.auto_complete, banks);
    }

    private void setAdapter() {
        // Both lists start from the same cached beneficiaries, so they hold the same instances;
        // deleteBeneficiary relies on this when it removes currentClickedItem from each.
        allList.addAll(remitterLoginModel.getData().getBeneficiaries());
        list.addAll(remitterLoginModel.getData().getBeneficiaries());
        // The pay and delete callbacks both resolve the position against the filtered list, so the
        // right row is used even while a search is active.
        beneficiaryAdapter = new BeneficiaryAdapter(list, pos -> {
            currentClickedItem = list.get(pos);
            enterAmmountDialog();
        }, delPos -> {
            currentClickedItem = list.get(delPos);
            wantToDeleteDialog();
        });
        rv_beneficiary.setAdapter(beneficiaryAdapter);
    }


    private void initViews() {
        et_search = findViewById(R.id.et_search);
        rv_beneficiary = findViewById(R.id.rv_beneficiary);
        // The scroll listener casts this manager to LinearLayoutManager, so the layout manager
        // type must stay linear.
        rv_beneficiary.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Opens the amount sheet for currentClickedItem. The sheet's amount, zipcode and address views
     * are put into fields, because transactionInit reads them after the charges dialog and PIN
     * dialog.
     */
    void enterAmmountDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(BeneficiaryActivity.this);
        dialog.setContentView(R.layout.enter_amonut_dialog);
        dialog.show();


        et_amount = dialog.findViewById(R.id.et_amount);
        et_zipcode = dialog.findViewById(R.id.et_zipcode);
        et_address = dialog.findViewById(R.id.et_address);
        Spinner spi_type = dialog.findViewById(R.id.spi_type);
        LinearLayout lyBankDetails = dialog.findViewById(R.id.lyBankDetails);
        TextView txt_acc_no = dialog.findViewById(R.id.txt_acc_no);
        TextView txt_bank_name = dialog.findViewById(R.id.txt_bank_name);
        TextView txt_ifsc = dialog.findViewById(R.id.txt_ifsc);
        TextView txt_user_name = dialog.findViewById(R.id.txt_user_name);

        // For customer role id 6 the sheet also shows the beneficiary's account, bank, IFSC and
        // name; for other roles the block is hidden.
        if (loginUser.getData().getCustomerRoleId() == 6) {
            lyBankDetails.setVisibility(View.VISIBLE);
            txt_acc_no.setText("A/C No : " + currentClickedItem.getAccount());
            txt_bank_name.setText("Bank : " + currentClickedItem.getBank());
            txt_ifsc.setText("IFSC : " + currentClickedItem.getIfsc());
            txt_user_name.setText("Name : " + currentClickedItem.getName());
        } else {
            lyBankDetails.setVisibility(View.GONE);
        }

        // The pincode and address block is shown only in PAYS_PRINT mode; transactionInit reads
        // those fields only in that mode.
        if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT"))
            dialog.findViewById(R.id.lin_pays_detail).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.submit).setOnClickListener(v -> {
            int position = spi_type.getSelectedItemPosition();
            // Captured on submit, so the spinner value chosen at that moment is what
            // transactionInit later sends.
            payment_mode = "" + (position + 1);
            alertDialog = dialog;
            // Only an empty amount is rejected here; a non-numeric amount reaches Float.parseFloat
            // in checkCharges, where the exception is caught and no charges dialog appears.
            if (et_amount.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(BeneficiaryActivity.this, "Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
            else
                checkCharges(et_amount.getText().toString());
        });
    }

    /**
     * Builds the transfer request from the login token, currentClickedItem, the cached remitter,
     * the amount field and payment_mode. It then asks for the PIN before anything is sent.
     */
    void transactionInit() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("benIFSC", "" + currentClickedItem.getIfsc());
        map.put("benAccount", "" + currentClickedItem.getAccount());
        map.put("benName", "" + currentClickedItem.getName());
        // The remitter name is the first and last name joined by a space, with no null check, so a
        // missing part is sent as the text "null".
        map.put("remName", remitterLoginModel.getData().getFirstName() + " " + remitterLoginModel.getData().getLastName());
        map.put("remId", "" + remId);
        map.put("benId", "" + currentClickedItem.getId());
        map.put("amount", "" + et_amount.getText().toString());
        map.put("remMobile", "" + remitterLoginModel.getData().getMobile());
        map.put("bankName", "" + currentClickedItem.getBank());
        map.put("dmtmode", "" + payment_mode);
        // PAYS_PRINT replaces remId with the current model's mobile and adds pincode, address and
        // two fixed values. The block is wrapped so that a failure reading the sheet fields is
        // logged and the rest of the request still goes out.
        if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT")) {
            try {
                map.put("remId", "" + remitterLoginModel.getData().getMobile());
                map.put("pincode", "" + et_zipcode.getText().toString());
                map.put("address", "" + et_address.getText().toString());
                map.put("get_gst", "07");
                map.put("dob", "2014-10-04");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The PIN is added as mpin only here, just before sending. On success an animated dialog
        // appears, and closing it opens the receipt for TNX_ID; on failure the amount sheet is
        // simply closed.
        Utility.enterPinDialog(BeneficiaryActivity.this, (pin, pinDialog) -> {
            map.put("mpin", "" + pin);
            pinDialog.dismiss();
            payToBeneficiary(map, () -> {
                alertDialog.dismiss();
                Utility.showAnimatedDialog("SUCCESS", BeneficiaryActivity.this, "Transaction successful", () -> Utility.gotoReciept(getApplicationContext(), TNX_ID));
            }, () -> {
                alertDialog.dismiss();
            });
        });
    }

    /**
     * Shows the loader and posts the transfer to a URL chosen from URL_MODE, not MODE_TYPE. Then
     * it calls exactly one of the two callbacks, or neither if reading the response throws.
     */
    private void payToBeneficiary(Map<String, String> map, StatusInterface statusInterface, StatusInterface failedInterface) {
        globalLoader.showLoader();
        String url = "Android/doMoneyTransfer";
        // Upper-casing makes the match case-insensitive: the default is "Android/doMoneyTransfer",
        // EXPRESSMONEY gives "Android/ExpressMoney" and PAYS_PRINT gives
        // "Android/doMoneyTransfer2".
        String MODE = commonDB.getString("URL_MODE").toUpperCase();
        switch (MODE) {
            case "EXPRESSMONEY":
                url = "Android/ExpressMoney";
                break;
            case "PAYS_PRINT":
                url = url + "2";
                break;
        }
        RetrofitClient.getRetrofitInstance().doMoneyTransfer(url, map).enqueue(new Callback<DmtRequestModel>() {
            @Override
            public void onResponse(Call<DmtRequestModel> call, Response<DmtRequestModel> response) {
                try {
                    globalLoader.dismissLoader();
                    Log.w("payToBeneficiary>>>", "onResponse:" + new Gson().toJson(response.body()));
                    String msg;
                    // On success the toast shows the operator id, and TNX_ID is stored before
                    // statusInterface runs, so the receipt step sees the new id.
                    if (response.body().isStatus()) {
                        msg = response.body().getData().getOpraterID();
                        TNX_ID = response.body().getData().getTnxId();
                        statusInterface.onSucess();
                    } else {
                        msg = response.body().getMessage();
                        failedInterface.onSucess();
                    }
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<DmtRequestModel> call, Throwable t) {
                try {
                    globalLoader.dismissLoader();
                    // A transport failure is handled like a rejected transfer: the amount sheet is
                    // closed and no message is shown.
                    failedInterface.onSucess();
                    Log.w("payToBeneficiary", "onFailure" + new Gson().toJson(t));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for confirmation first; PAYS_PRINT deletes directly through deleteBeneficiary, and the
     * other mode starts the OTP-based removal.
     */
    private void wantToDeleteDialog() {
        Utility.commonSweetDialog(SweetAlertDialog.ERROR_TYPE
                , "Delete",
                "Are you want to Delete", BeneficiaryActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT")) {
                            deleteBeneficiary();
                            return;
                        }
                        doBeneficiaryRemove();
                    }
                });
    }

    //Do beneficiary Remove
    private void doBeneficiaryRemove() {
        Map<String, String> map = new HashMap<>();
        map.put("benId", "" + currentClickedItem.getId());
        map.put("remId", "" + remitterLoginModel.getData().getMobile());

        Log.e("doBeneficiaryRemove", "map>>>>>" + new Gson().toJson(map.toString()));
        RetrofitClient.getRetrofitInstance().doBeneficiaryRemoveDMT(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("doBeneficiaryRemove", "onResponse>>>>>" + new Gson().toJson(response.body()));
                try {
                    // The body is turned back into JSON text, and "data":"" and "data":[] are both
                    // rewritten to "data":{}, so Gson can map data into an object. For example
                    // {"status":"x","data":""} becomes {"status":"x","data":{}}.
                    String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                    String res1 = res.replace("\"data\":[]", "\"data\":{}");
                    RemitterLoginModel remitterLoginModel = new Gson().fromJson(res1, RemitterLoginModel.class);
                    // Statuscode "OTP" (ignoring case) opens the OTP sheet with the server's
                    // reference; any other statuscode only toasts the status text.
                    if (remitterLoginModel.getStatuscode().equalsIgnoreCase("OTP")) {
                        enterOtpdialog(remitterLoginModel.getData().getOtpReference());
                        return;
                    }

                    Toast.makeText(getApplicationContext(), "" + remitterLoginModel.getStatus(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e("doBeneficiaryRemove", "onFailure>>>>>" + new Gson().toJson(t));
            }
        });
    }

    /**
     * OTP sheet for removing a beneficiary. The request fires each time the input length becomes
     * exactly 6, so deleting one digit and typing again resends it.
     */
    private void enterOtpdialog(String otpRef) {
        BottomSheetDialog dialog = new BottomSheetDialog(BeneficiaryActivity.this);
        dialog.setContentView(R.layout.otp_popup);
        dialog.show();

        EditText et_otp = dialog.findViewById(R.id.et_otp);
        TextView txt_description = dialog.findViewById(R.id.txt_description);
        txt_description.setText("Enter Otp send to mobile number " + remitterLoginModel.getData().getMobile());
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        et_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_otp.getText().toString().length() == 6) {

                    Map<String, String> map = new HashMap<>();
                    map.put("benId", "" + currentClickedItem.getId());
                    map.put("remId", "" + remitterLoginModel.getData().getMobile());
                    map.put("otp", "" + et_otp.getText().toString());
                    map.put("otc", "" + et_otp.getText().toString());
                    // The OTP reference goes in as both Number and remId; the second remId put
                    // replaces the mobile set a few lines above. The code goes in as both otp and
                    // otc.
                    map.put("Number", "" + otpRef);
                    map.put("remId", "" + otpRef);
                    // On TXN the list is refreshed from the server and the sheet is closed; on any
                    // other result the sheet stays open for another try.
                    doBeneficiaryRemove_otp(map, () -> {
                        loginCheck();
                        dialog.dismiss();
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Same OTP sheet for confirming a new beneficiary, opened by doBeneficiaryRegistration. It
     * differs only in sending no benId and calling doBeneficiaryadd_otp.
     */
    private void enterOtpdialog1(String otpRef) {
        BottomSheetDialog dialog = new BottomSheetDialog(BeneficiaryActivity.this);
        dialog.setContentView(R.layout.otp_popup);
        dialog.show();

        EditText et_otp = dialog.findViewById(R.id.et_otp);
        TextView txt_description = dialog.findViewById(R.id.txt_description);
        txt_description.setText("Enter Otp send to mobile number " + remitterLoginModel.getData().getMobile());
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        et_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (et_otp.getText().toString().length() == 6) {

                    Map<String, String> map = new HashMap<>();
                    map.put("remId", "" + remitterLoginModel.getData().getMobile());
                    map.put("otp", "" + et_otp.getText().toString());
                    map.put("otc", "" + et_otp.getText().toString());
                    map.put("Number", "" + otpRef);
                    map.put("remId", "" + otpRef);
                    doBeneficiaryadd_otp(map, () -> {
                        loginCheck();
                        dialog.dismiss();
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Validates the OTP of a new beneficiary through the remitter_validate endpoint and calls
     * statusInterface only for statuscode TXN.
     */
    void doBeneficiaryadd_otp(Map<String, String> map, StatusInterface statusInterface) {
        Log.e("doBeneficiaryRemove_otp", "map>>>" + new Gson().toJson(map));
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().remitter_validate(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                globalLoader.dismissLoader();
                try {
                    Log.e("doBeneficiaryRemove_otp", "onResponse" + new Gson().toJson(response.body()));
                    // Besides an empty data string, "data":"Success" is also rewritten to an empty
                    // object, so the parse into RemitterLoginModel does not fail on a plain-text
                    // data value.
                    String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                    String res1 = res.replace("\"data\":\"Success\"", "\"data\":{}");
                    RemitterLoginModel remitterLoginModel = new Gson().fromJson(res1, RemitterLoginModel.class);
                    Toast.makeText(getApplicationContext(), "" + remitterLoginModel.getStatus(), Toast.LENGTH_SHORT).show();
                    if (remitterLoginModel.getStatuscode().equalsIgnoreCase("TXN"))
                        statusInterface.onSucess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.e("doBeneficiaryRemove_otp", "onFailure" + new Gson().toJson(t));
            }
        });
    }


    /**
     * Same request and parsing as doBeneficiaryadd_otp, used for the removal OTP; a failed parse
     * is logged and the callback is skipped.
     */
    void doBeneficiaryRemove_otp(Map<String, String> map, StatusInterface statusInterface) {
        Log.e("doBeneficiaryRemove_otp", "map>>>" + new Gson().toJson(map));
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().remitter_validate(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                globalLoader.dismissLoader();
                try {
                    Log.e("doBeneficiaryRemove_otp", "onResponse" + new Gson().toJson(response.body()));
                    String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                    String res1 = res.replace("\"data\":\"Success\"", "\"data\":{}");
                    RemitterLoginModel remitterLoginModel = new Gson().fromJson(res1, RemitterLoginModel.class);
                    Toast.makeText(getApplicationContext(), "" + remitterLoginModel.getStatus(), Toast.LENGTH_SHORT).show();
                    if (remitterLoginModel.getStatuscode().equalsIgnoreCase("TXN"))
                        statusInterface.onSucess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.e("doBeneficiaryRemove_otp", "onFailure" + new Gson().toJson(t));
            }
        });
    }

    /**
     * Reloads the remitter and beneficiaries after a change. PAYS_PRINT goes through doLogin and
     * fetchBeneficiary; the other mode replaces remitterLoginModel here.
     */
    private void loginCheck() {
        if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT")) {
            doLogin(remitterLoginModel.getData().getMobile());
            return;
        }
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Number", "" + remitterLoginModel.getData().getMobile());
        Log.e("loginCheck", "map>>>>>" + new Gson().toJson(map.toString()));
        RetrofitClient.getRetrofitInstance().doLoginDMTString(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    globalLoader.dismissLoader();
                    // Only an empty data string is rewritten before parsing. The new model
                    // replaces the field even when statuscode is not TXN, so later calls read the
                    // new response.
                    String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                    remitterLoginModel = new Gson().fromJson(res, RemitterLoginModel.class);

                    // Both lists are reset to the full server set and the search text is not
                    // applied again, so every row shows until the next keystroke. This path does
                    // not write the new data back to CommonDB.
                    if (remitterLoginModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        list.clear();
                        allList.clear();
                        allList.addAll(remitterLoginModel.getData().getBeneficiaries());
                        list.addAll(remitterLoginModel.getData().getBeneficiaries());
                        beneficiaryAdapter.notifyDataSetChanged();
                        setUserData();
                    }
                    Log.e("loginCheck", "onResponse>>>>>" + new Gson().toJson(response.body()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e("loginCheck", "onFailure>>>>>" + new Gson().toJson(t));
                globalLoader.dismissLoader();
            }
        });
    }

    /**
     * Centered dialog with no title that cannot be cancelled, used to add a beneficiary. Bank
     * names autocomplete from adapter, which is still unset if the bank request has not finished.
     */
    void addBeneficiaryAccount() {
        Dialog dialog = new Dialog(BeneficiaryActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_beneficiary_dialog);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.show();

        EditText et_acc = dialog.findViewById(R.id.et_acc);
        EditText re_acc = dialog.findViewById(R.id.etAccount);

        AutoCompleteTextView bank_name = dialog.findViewById(R.id.bank_name);
        EditText et_ifsc = dialog.findViewById(R.id.et_ifsc);
        EditText fName = dialog.findViewById(R.id.fName);
        EditText lName = dialog.findViewById(R.id.lName);
        Button get_name = dialog.findViewById(R.id.get_name);
        bank_name.setAdapter(adapter);

        EditText et_zipcode = dialog.findViewById(R.id.et_zipcode);
        EditText et_address = dialog.findViewById(R.id.et_address);

        if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT"))
            dialog.findViewById(R.id.lin_pays_details).setVisibility(View.VISIBLE);

        // Picking a bank looks it up by name, ignoring case, in allBankList. Outside PAYS_PRINT it
        // fills the IFSC field with that bank's IFSC; the placeholder matches nothing, so choosing
        // it changes nothing.
        bank_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Log.w("addBeneficiaryAccount", "allBankList" + new Gson().toJson(parent.getItemAtPosition(pos)));
                for (Datum datum : allBankList) {
                    if (datum.getName().equalsIgnoreCase((bank_name.getText().toString()))) {
                        if (!MODE_TYPE.equalsIgnoreCase("PAYS_PRINT"))
                            et_ifsc.setText("" + datum.getIfscGlobal());
                    }
                }
            }
        });

        // Checks the account and bank name, resolves IFSC from the bank name, then asks for the
        // PIN and runs the name lookup. The returned name is written into the first-name field.
        get_name.setOnClickListener(v -> {
            if (et_acc.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(getApplicationContext(), "Please Enter Valid Account Number", Toast.LENGTH_SHORT).show();
            else if (bank_name.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(getApplicationContext(), "Please Enter Valid Bank Name", Toast.LENGTH_SHORT).show();
            else {
                for (Datum datum : allBankList) {
                    if (datum.getName().equalsIgnoreCase((bank_name.getText().toString()))) {
                        IFSC = datum.getIfscGlobal();
                    }
                }

                Utility.enterPinDialog(BeneficiaryActivity.this, (pin, pinDialog) -> {
                    pinDialog.dismiss();
                    fetchNameApi(pin, et_acc.getText().toString(), bank_name.getText().toString(), IFSC, name -> fName.setText("" + name));
                });
            }
        });


        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        // Checks run in this order: account present, account matches the re-entry, first name,
        // bank name, then zipcode and address in PAYS_PRINT only. The first failing check shows
        // its toast and stops.
        dialog.findViewById(R.id.submit).setOnClickListener(v -> {
            if (et_acc.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(BeneficiaryActivity.this, "Please Enter Valid Account Number", Toast.LENGTH_SHORT).show();
            } else if (!et_acc.getText().toString().equalsIgnoreCase(re_acc.getText().toString())) {
                Toast.makeText(BeneficiaryActivity.this, "Your Account Number not match", Toast.LENGTH_SHORT).show();
            } else if (fName.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(BeneficiaryActivity.this, "Please Enter Valid Name", Toast.LENGTH_SHORT).show();
            else if (bank_name.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(BeneficiaryActivity.this, "Please Enter Valid Bank Name", Toast.LENGTH_SHORT).show();
            else if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT") && et_zipcode.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(getApplicationContext(), "Please Enter Zipcode", Toast.LENGTH_SHORT).show();
            else if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT") && et_address.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(getApplicationContext(), "Please Enter Address", Toast.LENGTH_SHORT).show();
            else {
                // Both values start as the typed IFSC text. A bank name match replaces bankid with
                // the bank's id, and outside PAYS_PRINT it also replaces IFSC with the bank's
                // IFSC. With no match, both stay the typed text.
                String bankid = et_ifsc.getText().toString();
                String IFSC = et_ifsc.getText().toString();
                for (Datum datum : allBankList) {
                    if (datum.getName().equalsIgnoreCase((bank_name.getText().toString()))) {
                        if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT"))
                            bankid = "" + datum.getBankId();
                        else {
                            bankid = "" + datum.getBankId();
                            IFSC = datum.getIfscGlobal();
                        }
                    }
                }
                Map<String, String> map = new HashMap<>();
                map.put("bankid", "" + bankid);
                // The two modes send different key sets. Outside PAYS_PRINT the resolved bankid is
                // sent under remId as well as bankid.
                if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT")) {
                    map.put("Number", "" + remitterLoginModel.getData().getMobile());
                    map.put("benename", "" + fName.getText().toString());
                    map.put("accno", "" + et_acc.getText().toString());
                    map.put("ifsccode", "" + IFSC);
                    map.put("pincode", "" + et_zipcode.getText().toString());
                    map.put("gst_state", "07");
                    map.put("dob", "2014-10-04");
                    map.put("address", "" + et_address.getText().toString());
                } else {
                    map.put("Number", "" + remitterLoginModel.getData().getMobile());
                    map.put("remId", "" + bankid);
                    map.put("Name", "" + fName.getText().toString());
                    map.put("lName", "" + lName.getText().toString());
                    map.put("benAccount", "" + et_acc.getText().toString());
                    map.put("benIFSC", "" + IFSC);
                }

                // The dialog is closed before the request, so a failed registration leaves nothing
                // open to correct; the callback's second dismiss has no further effect.
                dialog.dismiss();
                doBeneficiaryRegistration(map, () -> {
                    loginCheck();
                    dialog.dismiss();
                });

            }
        });
    }


    /**
     * Verifies the account with the penny-drop endpoint. On success it passes the response's
     * operator id to res as the account holder name; the server message is toasted either way.
     */
    private void fetchNameApi(String pin, String acc, String bank_name, String ifsc, ResponseReturnInterface res) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("benIFSC", "" + ifsc);
        map.put("benAccount", "" + acc);
        map.put("mpin", "" + pin);
        map.put("bankName", "" + bank_name);
        map.put("remId", remitterLoginModel.getData().getMobile());
        map.put("remMobile", remitterLoginModel.getData().getMobile());
        map.put("remName", remitterLoginModel.getData().getFirstName() + " " + remitterLoginModel.getData().getLastName());
        map.put("remId", remitterLoginModel.getData().getMobile());
        // benId is always "0" because the beneficiary does not exist yet; remId is put twice with
        // the same mobile.
        map.put("benId", "0");

        // keep the PIN and token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("mpin");
        logMap.remove("Token");
        Log.e("fetchNameApi", "mapp>>>" + new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().doPenyDrop(map).enqueue(new Callback<DmtRequestModel>() {
            @Override
            public void onResponse(Call<DmtRequestModel> call, Response<DmtRequestModel> response) {
                Log.e("fetchNameApi", "onResponse" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                try {
                    Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().isStatus()) {
                        res.onResponseReturn("" + response.body().getData().getOpraterID());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DmtRequestModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.e("drmRequest", "onFailure>>>" + t.getMessage());
            }
        });
    }

    /**
     * PAYS_PRINT goes to regBeneficiary. The other mode calls statusInterface on TXN, or opens the
     * confirmation OTP sheet on OTP, so the list refreshes only after the OTP step.
     */
    void doBeneficiaryRegistration(Map<String, String> map, StatusInterface statusInterface) {
        Log.e("doBeneficiaryRegistration", "map" + new Gson().toJson(map));
        if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT")) {
            regBeneficiary(map, statusInterface);
            return;
        }
        globalLoader.showLoader();
        Call<BeneficiaryRegistrationModel> call = RetrofitClient.getRetrofitInstance().doBeneficiaryRegistrationDMT(map);
        call.enqueue(new Callback<BeneficiaryRegistrationModel>() {
            @Override
            public void onResponse(Call<BeneficiaryRegistrationModel> call, Response<BeneficiaryRegistrationModel> response) {
                globalLoader.dismissLoader();
                try {
                    Log.e("doBeneficiaryRegistration", "onResponse" + new Gson().toJson(response.body()));
                    Toast.makeText(getApplicationContext(), "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatuscode().equalsIgnoreCase("TXN"))
                        statusInterface.onSucess();
                    else if (response.body().getStatuscode().equalsIgnoreCase("OTP")) {
                        enterOtpdialog1(response.body().getData().getOtpReference());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BeneficiaryRegistrationModel> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }


    /**
     * Loads the PAYS_PRINT bank list and turns each entry into a Datum with its id parsed as an
     * int. One non-numeric id throws, so no adapter is built. These entries carry no IFSC.
     */
    private void getBankDMT() {
        RetrofitClient.getRetrofitInstance().getBankDMT(new HashMap<>()).enqueue(new Callback<List<DmtBankListPaySModel>>() {
            @Override
            public void onResponse(Call<List<DmtBankListPaySModel>> call, Response<List<DmtBankListPaySModel>> response) {
                try {
                    List<Datum> bankList = new ArrayList<>();
                    for (DmtBankListPaySModel model : response.body())
                        bankList.add(new Datum(Integer.parseInt(model.getId()), "" + model.getName()));
                    setBankAdapter(bankList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<DmtBankListPaySModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Registers a beneficiary in PAYS_PRINT mode and calls statusInterface only when the response
     * status is true; the server message is always toasted.
     */
    private void regBeneficiary(Map<String, String> map, StatusInterface statusInterface) {
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().regBeneficiary(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    Log.e("regBeneficiary", "onResponse" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus())
                        statusInterface.onSucess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.e("regBeneficiary", "onFailure" + new Gson().toJson(t));
            }
        });
    }

    /**
     * Logs in the remitter again in PAYS_PRINT mode through the shared map. It builds a new
     * RemitterLoginModel from the mobile, the names and the two bank limits, with an empty
     * beneficiary list, then chains to fetchBeneficiary. The loader shown here is dismissed by
     * fetchBeneficiary.
     */
    private void doLogin(String number) {
        globalLoader.showLoader();
        map.put("Number", "" + number);
        Log.e("doLogin", "map>>>>>" + new Gson().toJson(map));
        RetrofitClient.getRetrofitInstance().doLoginDMT(map).enqueue(new Callback<RemLoginModel>() {
            @Override
            public void onResponse(Call<RemLoginModel> call, Response<RemLoginModel> response) {
                try {
                    Log.e("doLogin", "onResponse>>>>>" + new Gson().toJson(response.body()));
                    if (response.body().getStatus()) {
                        remitterLoginModel = new RemitterLoginModel();
                        remitter = new Remitter("" + response.body().getData().getMobile(), response.body().getData().getFname() + " " + response.body().getData().getLname(), "" + response.body().getData().getMobile());
                        remData = new Data("" + response.body().getData().getMobile(), "" + response.body().getData().getFname(), "" + response.body().getData().getLname(), "", "", "", "", "" + response.body().getData().getBank1Limit(), "" + response.body().getData().getBank2Limit(), false, false, new ArrayList<>());
                        remitterLoginModel.setData(remData);
                        fetchBeneficiary();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RemLoginModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.e("doLogin", "onFailure>>>>>" + new Gson().toJson(t));
            }
        });
    }


    /**
     * Fetches the PAYS_PRINT beneficiaries with the shared map, which still carries the Number set
     * by doLogin. It turns each entry into a Beneficiary, stores the list in remData, writes the
     * model back to CommonDB for the next onCreate and resets both lists.
     */
    private void fetchBeneficiary() {
        Log.e("fetchBeneficiary", "map>>>>>" + new Gson().toJson(map));
        RetrofitClient.getRetrofitInstance().fetchBeneficiary(map).enqueue(new Callback<BenListPaySModel>() {
            @Override
            public void onResponse(Call<BenListPaySModel> call, Response<BenListPaySModel> response) {
                try {
                    Log.e("fetchBeneficiary", "onResponse>>>>>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        List<Beneficiary> benList = new ArrayList<>();
                        for (DatumPays datum : response.body().getData())
                            benList.add(new Beneficiary("" + datum.getBeneId(), "" + datum.getName(), "" + datum.getAccno(), "" + datum.getIfsc(), "" + datum.getBankname(), "" + datum.getVerified()));
                        remData.setBeneficiaries(benList);
                        remitterLoginModel.setData(remData);
                        commonDB.putString("REMITTER_JSON_DATA", new Gson().toJson(remitterLoginModel));
                        list.clear();
                        allList.clear();
                        allList.addAll(benList);
                        list.addAll(benList);
                        beneficiaryAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BenListPaySModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.e("fetchBeneficiary", "onFailure>>>>>" + new Gson().toJson(t));
            }
        });
    }


    /**
     * Deletes currentClickedItem in PAYS_PRINT mode. On success it removes that same instance from
     * both lists instead of fetching the list again.
     */
    private void deleteBeneficiary() {
        globalLoader.showLoader();
        map.put("Number", "" + remitterLoginModel.getData().getMobile());
        map.put("mobile", "" + remitterLoginModel.getData().getMobile());
        map.put("beneid", currentClickedItem.getId());
        Log.e("deleteBeneficiary", "map>>>>>" + new Gson().toJson(map.toString()));
        RetrofitClient.getRetrofitInstance().deleteBeneficiary(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    globalLoader.dismissLoader();
                    Log.e("deleteBeneficiary", "onResponse>>>>>" + new Gson().toJson(response.body()));
                    Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus()) {
                        list.remove(currentClickedItem);
                        allList.remove(currentClickedItem);
                        beneficiaryAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.e("deleteBeneficiary", "onFailure>>>>>" + new Gson().toJson(t));
            }
        });
    }

    /**
     * Sends only the login token and device id, logs the response and dismisses the loader;
     * checkCharges calls it before showing the charges dialog and does not wait for it.
     */
    private void dootp() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        Call<CommonResponse> call = RetrofitClient.getRetrofitInstance().dootp(map);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    Log.e("doOTP", "onResponse" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

    /**
     * Gets the charges for an amount. Type is EXPRESSTTRANSFER when URL_MODE equals "ExpressMoney"
     * ignoring case, otherwise REMITTENCE. On success it fills chargesModel and shows the charges
     * dialog, whose confirm step calls transactionInit.
     */
    private void checkCharges(String amt) {
        String Type = "REMITTENCE";
        if (commonDB.getString("URL_MODE").equalsIgnoreCase("ExpressMoney"))
            Type = "EXPRESSTTRANSFER";
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("Amount", "" + amt);
        map.put("Type", "" + Type);
        Call<ChargesModel> call = RetrofitClient.getRetrofitInstance().checkCharges(map);
        call.enqueue(new Callback<ChargesModel>() {
            @Override
            public void onResponse(Call<ChargesModel> call, Response<ChargesModel> response) {
                try {
                    globalLoader.dismissLoader();
                    chargesModel = response.body();
                    if (response.body().getStatus()) {
                        chargesModel.setAmount("" + amt);
                        chargesModel.setProduct("Money Transfer");

                        float amountValue = Float.parseFloat(amt);
                        // The response data is the total payable, so the charge is total minus
                        // amount: amount 1000 and data 1010.0 give a charge of 10.0. The
                        // arithmetic is in float.
                        float charges = response.body().getData() - amountValue;
                        chargesModel.setCharge_amt(charges);

                        Log.e("VALUES_OF_FLOAT", String.valueOf(chargesModel.getCharge_amt()));

                        dootp();
                        Utility.showChargesDialog(BeneficiaryActivity.this, chargesModel, () -> {
                            transactionInit();
                        });

                    } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                        Utility.userLogout(getApplicationContext());
                    } else
                        Utility.showAnimatedDialog("FAILED", BeneficiaryActivity.this, "" + response.body().getMessage(), () -> {

                        });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ChargesModel> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }
}
