/*
 * Runs the money-transfer remitter login for a 10-digit mobile number, choosing one of two backend
 * flows by the MODE_TYPE value stored in CommonDB. In PAYS_PRINT mode, doLogin posts the number
 * through the shared map field and builds a RemitterLoginModel locally from the reply.
 * fetchBeneficiary then adds the beneficiary list, stores the model as JSON under
 * REMITTER_JSON_DATA and opens BeneficiaryActivity. An unregistered number instead opens a sign-up
 * dialog that adds its fields to the same map and retries the login. In any other mode, loginCheck
 * parses a loosely typed reply and then stores it and moves on, asks for an OTP, or shows a
 * sign-up dialog; a verified OTP restarts loginCheck.
 */
package com.pelnevio.krecharge.activity.banking_services;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.interfaces.StatusInterface;
import com.pelnevio.krecharge.models.aa_dmt.dmt_login_model.Beneficiary;
import com.pelnevio.krecharge.models.aa_dmt.dmt_login_model.Data;
import com.pelnevio.krecharge.models.aa_dmt.dmt_login_model.Remitter;
import com.pelnevio.krecharge.models.aa_dmt.dmt_login_model.RemitterLoginModel;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemitterActivity extends BaseActivity {
    EditText et_mobile;
    CommonDB commonDB;
    GlobalLoader globalLoader;
    /**
     * remitterLoginModel and remData are set by doLogin and read by fetchBeneficiary, so
     * fetchBeneficiary must only run after a successful doLogin reply; the local variables of the
     * same name in the other callbacks do not touch these fields.
     */
    RemitterLoginModel remitterLoginModel;
    Remitter remitter;
    Data remData;
    String MODE_TYPE;
    /**
     * Request map shared by doLogin, fetchBeneficiary and enterDetailPaysPrintDialog. Keys are
     * added and never removed, so each later request also carries earlier keys such as Number,
     * stateresp and the sign-up fields.
     */
    Map<String, String> map = new HashMap<>();
    LoginUser loginUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitter);

        commonDB = new CommonDB(getApplication());
        globalLoader = new GlobalLoader(this);
        // MODE_TYPE is read once here, before any click can reach loginCheck, so a change to the
        // stored value takes effect only when the activity is created again.
        MODE_TYPE = commonDB.getString("MODE_TYPE");
        initViews();
        manageClickListener();
    }

    private void manageClickListener() {

        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });

        findViewById(R.id.btn_login).setOnClickListener(view -> {
            // The network check comes first, then the length check: the entry must have exactly 10
            // characters, so a 9- or 11-character entry only shows the toast and sends nothing.
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else {
                loginCheck(et_mobile.getText().toString());
            }
        });

    }

    private void initViews() {
        et_mobile = findViewById(R.id.et_mobile);
    }

    private void loginCheck(String number) {
        // The comparison ignores case, so a stored "pays_print" also takes the doLogin path; every
        // other value, including an empty string, takes the generic flow below.
        if (MODE_TYPE.equalsIgnoreCase("PAYS_PRINT")) {
            doLogin(number);
        } else {
            globalLoader.showLoader();
            // This local map hides the field of the same name, so this path never adds Number to
            // the shared map used by the PAYS_PRINT calls.
            Map<String, String> map = new HashMap<>();
            map.put("Number", "" + number);
            Log.e("loginCheck", "map>>>>>" + new Gson().toJson(map.toString()));
            RetrofitClient.getRetrofitInstance().doLoginDMTString(map).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        globalLoader.dismissLoader();
                        Log.w("loginCheck", "onResponse>>>>>" + new Gson().toJson(response.body()));
                        // The body arrives as an untyped Object and is re-serialized by Gson as
                        // compact JSON. An empty data sent as "" or [] is rewritten to {} so it
                        // parses into the Data object. For example, {"statuscode":"ERR","data":""}
                        // becomes {"statuscode":"ERR","data":{}}.
                        String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                        String res1 = res.replace("\"data\":[]", "\"data\":{}");
                        RemitterLoginModel remitterLoginModel = new Gson().fromJson(res1, RemitterLoginModel.class);
                        // TXN stores the whole parsed model for the next screen and navigates; OTP
                        // opens the OTP sheet with the reference from data; any other status code
                        // opens the sign-up dialog. A null body or status code throws, which is
                        // caught below after the loader is already dismissed.
                        if (remitterLoginModel.getStatuscode().equalsIgnoreCase("TXN")) {
                            commonDB.putString("REMITTER_JSON_DATA", new Gson().toJson(remitterLoginModel));
                            startActivity(new Intent(getApplicationContext(), BeneficiaryActivity.class));
                            Utility.animationChangeActivity(RemitterActivity.this);
                        } else if (remitterLoginModel.getStatuscode().equalsIgnoreCase("OTP")) {
                            enterOtpDialog(remitterLoginModel.getData().getOtpReference(), number);
                        } else {
                            enterDetailDialog();
                        }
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
    }

    /**
     * Shows a non-cancelable dialog that asks for first name, last name and pincode, with checks
     * only for empty fields. The mobile number is read from et_mobile at submit time, so an edit
     * to the main field made after login changes the number that is registered.
     */
    private void enterDetailDialog() {
        Dialog dialog = new Dialog(RemitterActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_wallet_user_popup);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so the screen behind the dialog is not blurred; gravity CENTER
        // places the dialog in the middle of the screen.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        EditText fName = dialog.findViewById(R.id.etUserFirstName);
        EditText lName = dialog.findViewById(R.id.etUserLastName);
        EditText pin = dialog.findViewById(R.id.etUserPincode);
        dialog.findViewById(R.id.rr_submit).setOnClickListener(view -> {
            if (fName.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid First Name", Toast.LENGTH_SHORT).show();
            } else if (lName.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Last Name", Toast.LENGTH_SHORT).show();
            } else if (pin.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Zipcode", Toast.LENGTH_SHORT).show();
            } else {
                globalLoader.showLoader();
                Map<String, String> map = new HashMap<>();
                map.put("Number", "" + et_mobile.getText().toString());
                map.put("fName", "" + fName.getText().toString());
                map.put("lName", "" + lName.getText().toString());
                map.put("pin", "" + pin.getText().toString());
                Log.e("addRemeterAccount", "map>>>>" + new Gson().toJson(map));
                RetrofitClient.getRetrofitInstance().doSignupDMT(map).enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        try {
                            Log.e("addRemeterAccount", "onResponse>>>>" + new Gson().toJson(response.body()));
                            globalLoader.dismissLoader();
                            String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                            String res1 = res.replace("\"data\":[]", "\"data\":{}");
                            RemitterLoginModel addRemitterModel = new Gson().fromJson(res1, RemitterLoginModel.class);
                            // The server's status text is shown whatever the status code. TXN
                            // closes the dialog, OTP opens the OTP sheet while this dialog stays
                            // open, and any other code leaves the dialog open for another try.
                            Toast.makeText(RemitterActivity.this, "" + addRemitterModel.getStatus(), Toast.LENGTH_SHORT).show();
                            if (addRemitterModel.getStatuscode().equalsIgnoreCase("TXN")) {
                                dialog.dismiss();
                            } else if (addRemitterModel.getStatuscode().equalsIgnoreCase("OTP")) {
                                enterOtpDialog("" + addRemitterModel.getData().getOtpReference(), et_mobile.getText().toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        globalLoader.dismissLoader();
                        Log.e("addRemeterAccount", "onFailure>>>>" + new Gson().toJson(t));
                    }
                });
            }
        });
        dialog.findViewById(R.id.rr_lg_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Bottom sheet with no submit button: verification starts automatically from the text watcher.
     * On success, the login is rerun for the same mobile so the now-verified remitter follows the
     * TXN path.
     */
    private void enterOtpDialog(String otp_ref, String mobile) {
        BottomSheetDialog dialog = new BottomSheetDialog(RemitterActivity.this);
        dialog.setContentView(R.layout.otp_popup);
        dialog.show();
        EditText et_otp = dialog.findViewById(R.id.et_otp);
        et_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on each change that leaves exactly 6 characters. For example, typing a 7th
                // digit and then deleting it brings the length back to 6 and sends the request
                // again.
                if (et_otp.getText().toString().length() == 6) {
                    Map<String, String> map = new HashMap<>();
                    map.put("Number", "" + mobile);
                    map.put("remId", "" + mobile);
                    map.put("otc", "" + et_otp.getText().toString());
                    map.put("otpReferenceID", "" + otp_ref);
                    map.put("Number", "" + otp_ref);
                    map.put("remId", "" + otp_ref);
                    // The callback runs only when verification returns TXN; it starts a new
                    // loginCheck before closing the sheet.
                    VerifyRemeterOtp(map, () -> {
                        loginCheck(mobile);
                        dialog.dismiss();
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dialog.findViewById(R.id.close).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Posts the OTP map and calls statusInterface.onSucess only for status code TXN. Any other
     * code only shows a toast, and a network failure only logs, so the caller's sheet stays open
     * for another attempt.
     */
    void VerifyRemeterOtp(Map<String, String> map, StatusInterface statusInterface) {
        Log.e("VerifyRemeterOtp", "map>>>" + new Gson().toJson(map));
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().remitter_validate(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The loader is dismissed before parsing, so a parse exception below cannot leave
                // it showing.
                globalLoader.dismissLoader();
                try {
                    Log.e("VerifyRemeterOtp", "onResponse" + new Gson().toJson(response.body()));
                    String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                    String res1 = res.replace("\"data\":[]", "\"data\":{}");
                    RemitterLoginModel remitterLoginModel = new Gson().fromJson(res1, RemitterLoginModel.class);
                    String msg = remitterLoginModel.getStatus();
                    // The provider's "Service Provider Error" text is replaced by an OTP message,
                    // and every other status text is shown as received; the comparison ignores
                    // case.
                    if (msg.equalsIgnoreCase("Service Provider Error")) {
                        msg = "Please enter valid OTP";
                    }
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                    if (remitterLoginModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        statusInterface.onSucess();
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.e("VerifyRemeterOtp", "onFailure" + new Gson().toJson(t));
            }
        });
    }

    /**
     * Opens BeneficiaryActivity with the same transition as the TXN path, but writes nothing to
     * REMITTER_JSON_DATA first.
     */
    private void checkKycStatus() {
        startActivity(new Intent(getApplicationContext(), BeneficiaryActivity.class));
        Utility.animationChangeActivity(RemitterActivity.this);
    }

    /**
     * On success the loader stays visible through the chained fetchBeneficiary call, which
     * dismisses it. Every other branch, including an exception, dismisses it here.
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
                        // The mobile number fills both the first and the last argument, and the
                        // display name joins first and last name with one space; this object is
                        // not attached to remitterLoginModel.
                        remitter = new Remitter("" + response.body().getData().getMobile(), response.body().getData().getFname() + " " + response.body().getData().getLname(), "" + response.body().getData().getMobile());
                        // The Data record keeps the mobile, the names and both bank limits; the
                        // remaining string arguments are empty, both flags are false, and the
                        // beneficiary list starts empty until fetchBeneficiary fills it.
                        remData = new Data("" + response.body().getData().getMobile(), "" + response.body().getData().getFname(), "" + response.body().getData().getLname(), "", "", "", "", "" + response.body().getData().getBank1Limit(), "" + response.body().getData().getBank2Limit(), false, false, new ArrayList<>());
                        remitterLoginModel.setData(remData);
                        fetchBeneficiary();
                    } else if (response.body().getMessage().equalsIgnoreCase("Remitter not registered OTP sent for new registration.")) {
                        globalLoader.dismissLoader();
                        map.put("stateresp", "" + response.body().getStateresp());
                        enterDetailPaysPrintDialog();
                    } else {
                        globalLoader.dismissLoader();
                        Toast.makeText(getApplication(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // An exception here, for example from a null body, dismisses the loader so the
                    // screen does not stay blocked.
                    e.printStackTrace();
                    globalLoader.dismissLoader();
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
     * Sends the shared map, which by now holds the Number set by doLogin, and finishes the
     * PAYS_PRINT login chain.
     */
    private void fetchBeneficiary() {
        Log.e("fetchBeneficiary", "map>>>>>" + new Gson().toJson(map));
        RetrofitClient.getRetrofitInstance().fetchBeneficiary(map).enqueue(new Callback<BenListPaySModel>() {
            @Override
            public void onResponse(Call<BenListPaySModel> call, Response<BenListPaySModel> response) {
                try {
                    Log.e("fetchBeneficiary", "onResponse>>>>>" + new Gson().toJson(response.body()));
                    // This dismissal ends the loader that doLogin started. If status is false,
                    // nothing further happens and the user stays on this screen with no message.
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        List<Beneficiary> benList = new ArrayList<>();
                        // Each DatumPays becomes one Beneficiary in the same order. Because every
                        // value is joined with "", a null field becomes the text "null" rather
                        // than a null reference.
                        for (DatumPays datum : response.body().getData()) {
                            benList.add(new Beneficiary("" + datum.getBeneId(), "" + datum.getName(), "" + datum.getAccno(), "" + datum.getIfsc(), "" + datum.getBankname(), "" + datum.getVerified()));
                        }
                        remData.setBeneficiaries(benList);
                        remitterLoginModel.setData(remData);
                        // This overwrites any REMITTER_JSON_DATA saved earlier, so
                        // BeneficiaryActivity is opened only after the new model with its
                        // beneficiary list is stored.
                        commonDB.putString("REMITTER_JSON_DATA", new Gson().toJson(remitterLoginModel));
                        startActivity(new Intent(getApplicationContext(), BeneficiaryActivity.class));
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
     * PAYS_PRINT sign-up dialog built on the same layout as enterDetailDialog. It also shows the
     * lin_pasy_print section for OTP and address. Its fields are added to the shared map, and on
     * success the whole login restarts.
     */
    void enterDetailPaysPrintDialog() {
        Dialog dialog = new Dialog(RemitterActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_wallet_user_popup);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // The dialog is shown before the extra section is made visible and the fields are looked
        // up; visibility then changes within the dialog already on screen.
        dialog.show();
        dialog.findViewById(R.id.lin_pasy_print).setVisibility(View.VISIBLE);
        EditText fName = dialog.findViewById(R.id.etUserFirstName);
        EditText lName = dialog.findViewById(R.id.etUserLastName);
        EditText pin = dialog.findViewById(R.id.etUserPincode);
        EditText otp = dialog.findViewById(R.id.et_otp);
        EditText address = dialog.findViewById(R.id.et_address);
        dialog.findViewById(R.id.rr_submit).setOnClickListener(view -> {
            if (fName.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid First Name", Toast.LENGTH_SHORT).show();
            } else if (lName.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Last Name", Toast.LENGTH_SHORT).show();
            } else if (pin.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Zipcode", Toast.LENGTH_SHORT).show();
            } else if (otp.getText().toString().length() != 6) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid OTP", Toast.LENGTH_SHORT).show();
            } else if (address.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid address", Toast.LENGTH_SHORT).show();
            } else {
                // These entries join Number and stateresp already in the shared map, so the
                // sign-up request carries the number and state response from the earlier login
                // reply.
                map.put("fName", fName.getText().toString());
                map.put("lName", lName.getText().toString());
                map.put("address", address.getText().toString());
                map.put("otp", otp.getText().toString());
                map.put("pincode", pin.getText().toString());
                map.put("gst_state", "07");
                map.put("dob", "2014-10-04");
                Log.e("enterDetailPaysPrintDialog", "mapp>>>>>" + new Gson().toJson(map));
                globalLoader.showLoader();
                RetrofitClient.getRetrofitInstance().doSignUpPAYS(map).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        try {
                            globalLoader.dismissLoader();
                            Log.e("enterDetailPaysPrintDialog", "onResponse>>>>>" + new Gson().toJson(response.body()));
                            // On success, loginCheck in PAYS_PRINT mode calls doLogin again, and
                            // that request now also carries the sign-up keys left in the shared
                            // map. On failure the dialog stays open and shows the server message.
                            if (response.body().getStatus()) {
                                dialog.dismiss();
                                loginCheck(et_mobile.getText().toString());
                            } else {
                                Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        globalLoader.dismissLoader();
                        Log.e("enterDetailPaysPrintDialog", "onFailure>>>>>" + new Gson().toJson(t));
                    }
                });
            }
        });
        // The dialog is not cancelable, so this button is the only way to close it without a
        // successful sign-up.
        dialog.findViewById(R.id.rr_lg_cancel).setOnClickListener(view -> dialog.dismiss());
    }

}
