/*
 * Runs a bill-payment screen for one category, chosen by the "Type" intent extra. It loads a
 * banner slider and the category's operator list, and each time an operator is picked it fetches
 * that biller's input parameters and builds one text field per parameter. Typed text is written
 * back into the Parameter objects, which then feed the fetch-bill request and the payment request.
 * A successful fetch opens a dialog showing the bill, whose pay button asks for a PIN and sends
 * the payment using the amount edited in that dialog. Steps share state through fields:
 * currentOperater and bbpsInfoModel must be set before a fetch, and billFatchModel before a
 * payment.
 */
package com.pelnevio.krecharge.activity.bbps;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.BannerAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityBbpsallBinding;
import com.pelnevio.krecharge.interfaces.ResponseReturnInterface;
import com.pelnevio.krecharge.models.banner_model.BannerModel;
import com.pelnevio.krecharge.models.bbps_info_model.BBPSInfoModel;
import com.pelnevio.krecharge.models.bbps_info_model.Parameter;
import com.pelnevio.krecharge.models.bill_fatch_model.BillFatchModel;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.operator_model.Datum;
import com.pelnevio.krecharge.models.operator_model.OpratorModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the selection and each server response in fields, so that later network callbacks and
 * click handlers can build their requests from earlier results.
 */
public class BBPSAllActivity extends BaseActivity {
    ActivityBbpsallBinding binding;
    LoginUser loginModel;
    BBPSInfoModel bbpsInfoModel;
    BillFatchModel billFatchModel;
    String TYPE = "";
    GlobalLoader globalLoader;
    /**
     * Operators returned by the server; spinner positions index straight into this list, so its
     * order must match operaterArray.
     */
    List<Datum> list = new ArrayList<>();
    String[] operaterArray;
    ArrayAdapter adapter;
    Datum currentOperater;
    /**
     * Amount taken from the bill dialog with the currency prefix removed; billPay reads it, so it
     * must be set before the PIN prompt finishes.
     */
    String AMOUNT = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bbpsall);
        // Category key, used both to pick the title and as the Type value sent to the server.
        TYPE = getIntent().getStringExtra("Type");
        globalLoader = new GlobalLoader(this);
        loginModel = Utility.getLoginUser(getApplicationContext());
        binding.back.setOnClickListener(v -> onBackPressed());

        // Known keys are matched case-insensitively, so "water" and "WATER" give the same title;
        // an unrecognised key leaves the title empty.
        binding.txtTitle.setText(TYPE.equalsIgnoreCase("ELECTRICITY") ? "Electricity" :
                TYPE.equalsIgnoreCase("CYLINDER") ? "Book Cyclender" :
                        TYPE.equalsIgnoreCase("WATER") ? "Water Bill" :
                                TYPE.equalsIgnoreCase("FASTTAG") ? "Fastag" :
                                        TYPE.equalsIgnoreCase("BROADBAND") ? "Broadband" :
                                                TYPE.equalsIgnoreCase("GAS") ? "Gas Bill" :
                                                        TYPE.equalsIgnoreCase("CABLE") ? "Cable TV" :
                                                                TYPE.equalsIgnoreCase("INSURANCE") ? "Insurance" :
                                                                        TYPE.equalsIgnoreCase("LOAN") ? "Loan Payment" : "");
        // Both loads are asynchronous and the click listener is attached at once, so a fetch tap
        // before any operator details arrive is stopped by the null check in manageClickListener.
        getBanners();

        getProducts();

        manageClickListener();
    }

    // Copy of a request map with credentials hidden, for logging
    private Map<String, String> maskedForLog(Map<String, String> map) {
        // Works on a copy so the map actually sent in the request keeps its real Token and mpin.
        Map<String, String> copy = new HashMap<>(map);
        // Keys are masked only when present, so the logged copy never gains entries the request
        // did not have.
        if (copy.containsKey("Token")) copy.put("Token", "***");
        if (copy.containsKey("mpin")) copy.put("mpin", "***");
        return copy;
    }

    /**
     * Fills the top slider with "home_banner" images; a network failure is ignored and the slider
     * simply stays empty.
     */
    void getBanners() {
        Map<String, String> map = new HashMap<>();
        // The "" + prefix turns each value into a String, so a null token is sent as the text
        // "null".
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("Type", "home_banner");
        RetrofitClient.getRetrofitInstance().Banner(map).enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {
                // A missing body or data makes this block throw, and the catch only prints the
                // trace, leaving the slider without an adapter.
                try {
                    BannerAdapter sliderAdapter = new BannerAdapter(getApplicationContext(), response.body().getData());
                    binding.imageSlider.setSliderAdapter(sliderAdapter);
                    binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
                    binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    binding.imageSlider.startAutoCycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {

            }
        });
    }

    private void getProducts() {
        // The loader shown here is dismissed in both callbacks, so one request shows and hides it
        // exactly once.
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        // The server uses the spelling "FASTAG" for this category, so the key is translated here;
        // billPay repeats the same mapping.
        if (TYPE.equalsIgnoreCase("FASTTAG")) {
            map.put("Type", "FASTAG");
        } else {
            map.put("Type", TYPE);
        }
        Log.w("getProducts", "mapp>>>>>>" + new Gson().toJson(maskedForLog(map)));
        RetrofitClient.getRetrofitInstance().getProducts(map).enqueue(new Callback<OpratorModel>() {
            @Override
            public void onResponse(Call<OpratorModel> call, Response<OpratorModel> response) {
                try {
                    Log.w("getProducts", "onResponse>>>>>>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // Results are appended, so list keeps every operator from each successful
                        // response of this screen.
                        list.addAll(response.body().getData());
                        operaterArray = new String[list.size()];
                        operaterArray[0] = "Select Operator";
                        // Writes each operator name at the same index it has in list, so spinner
                        // position i always names list.get(i).
                        for (int i = 0; i < list.size(); i++) {
                            operaterArray[i] = list.get(i).getName();
                        }
                        setOperaterAdapter();
                    } else {
                        // Only this message ends the session; any other failure message is dropped
                        // without notice.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OpratorModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.w("getProducts", "onFailure>>>>>>" + new Gson().toJson(t.toString()));
            }
        });
    }

    /**
     * Binds the operator names to the spinner and turns each selection into a biller-details
     * request.
     */
    void setOperaterAdapter() {
        adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
        binding.spiOperater.setAdapter(adapter);
        binding.spiOperater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner also reports its initial selection, so the operator at position 0 is
                // normally loaded without a tap; every later pick replaces currentOperater and
                // rebuilds the fields.
                currentOperater = list.get(position);
                getBillerDetails();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requests the input parameters of the currently chosen biller; initViews runs only when the
     * status code is "TXN".
     */
    private void getBillerDetails() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("biller_id", "" + currentOperater.getId());
        Log.w("getBillerDetails", "map" + new Gson().toJson(maskedForLog(map)));
        RetrofitClient.getRetrofitInstance().getBillerDetails(map).enqueue(new Callback<BBPSInfoModel>() {
            @Override
            public void onResponse(Call<BBPSInfoModel> call, Response<BBPSInfoModel> response) {
                try {
                    globalLoader.dismissLoader();
                    Log.w("getBillerDetails", "onResponse" + new Gson().toJson(response.body()));
                    // Stored before the status check, so a non-"TXN" reply still replaces the old
                    // model and the fetch button then rejects with "Please select a operator".
                    bbpsInfoModel = response.body();
                    if (bbpsInfoModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        initViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BBPSInfoModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.w("getBillerDetails", "onFailure" + new Gson().toJson(t));
            }
        });
    }

    /**
     * Rebuilds the parameter inputs in the content_view layout from the current bbpsInfoModel.
     */
    private void initViews() {
        LinearLayout content_view = findViewById(R.id.content_view);
        content_view.setOrientation(LinearLayout.VERTICAL);

        // Clears the previous operator's fields first, so switching operators never stacks two
        // sets of inputs.
        content_view.removeAllViews();
        for (Parameter perameter : bbpsInfoModel.getData().getParameters()) {

            EditText editText = new EditText(this);
            editText.setHint("" + perameter.getDesc());
            // NUMERIC parameters use the phone keypad; every other input type gets plain text
            // entry.
            editText.setInputType(perameter.getInputType().equalsIgnoreCase("NUMERIC") ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
            // Caps input at the parameter's maxLength, so a parameter with maxLength 10 accepts at
            // most 10 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(perameter.getMaxLength())});
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Saves the value on every change, making the Parameter object the single
                    // source that fatchBill and billPay read.
                    perameter.setValue(editText.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            content_view.addView(editText);
        }
    }

    /**
     * Validates in order: a loaded biller, then each mandatory parameter, then the customer
     * number, and only then fetches the bill.
     */
    private void manageClickListener() {
        binding.fetchBill.setOnClickListener(v -> {
            boolean allValid = true;
            // A null or non-"TXN" model means no usable parameter list has arrived yet.
            if (bbpsInfoModel == null || !"TXN".equalsIgnoreCase(bbpsInfoModel.getStatuscode())) {
                Toast.makeText(getApplicationContext(), "Please select a operator", Toast.LENGTH_SHORT).show();
                return;
            }
            for (Parameter perameter : bbpsInfoModel.getData().getParameters()) {
                // Stops at the first mandatory (value 1) parameter left empty and names it in the
                // toast; optional parameters may stay blank.
                if (perameter.getValue().equalsIgnoreCase("") && perameter.getMandatory().equals(1)) {
                    Toast.makeText(getApplicationContext(), "Please Enter valid " + perameter.getDesc(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (allValid) {
                // The customer number is checked only when its field is visible and must be
                // exactly 10 characters; a 9-digit entry shows a toast and sends nothing.
                if (binding.etCustomerNumber.getVisibility() == View.VISIBLE) {
                    if (binding.etCustomerNumber.getText().toString().length() != 10) {
                        Toast.makeText(getApplicationContext(), "Please Enter valid Customer Number", Toast.LENGTH_SHORT).show();
                    } else {
                        fatchBill();
                    }
                } else {
                    fatchBill();
                }
            }
        });
    }

    /**
     * Sends a bill-fetch request built from the chosen biller and every parameter's current value.
     */
    void fatchBill() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("biller_id", "" + currentOperater.getId());
        // The amount is sent empty because this call asks the server for the bill amount rather
        // than paying one.
        map.put("amount", "");
        for (Parameter perameter : bbpsInfoModel.getData().getParameters()) {
            // Each parameter is sent under its own server-given name, for example param1 with the
            // typed account number.
            map.put("" + perameter.getName(), "" + perameter.getValue());
        }
        map.put("MobileNo", "" + binding.etCustomerNumber.getText().toString());
        Log.w("billFatch", "map>>>" + new Gson().toJson(maskedForLog(map)));
        RetrofitClient.getRetrofitInstance().getDoBillFetch(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.w("billFatch", "onResponse>>>" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                // The body arrives as a generic Object and is re-serialised, so an empty-string
                // data can be swapped for an empty object before typed parsing;
                // {"statuscode":"ERR","data":""} becomes {"statuscode":"ERR","data":{}}, which
                // Gson can map onto the data object instead of throwing.
                String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                try {
                    billFatchModel = new Gson().fromJson(res, BillFatchModel.class);
                    if (billFatchModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        showBiller();
                    } else {
                        // For a failed fetch the status field supplies the error text shown to the
                        // user.
                        Utility.commonSweetDialog(SweetAlertDialog.ERROR_TYPE, "Error", "" + billFatchModel.getStatus(), BBPSAllActivity.this, s -> s.dismiss());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.w("billFatch", "onFailure>>>" + new Gson().toJson(t.getMessage()));
            }
        });
    }

    /**
     * Shows the fetched bill in a non-cancelable dialog whose pay button leads to the PIN prompt
     * and then billPay.
     */
    private void showBiller() {
        Dialog dialog = new Dialog(BBPSAllActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clears the blur flag so the screen behind the dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.show();

        TextView txt_due = dialog.findViewById(R.id.txt_due);
        TextView txt_bill = dialog.findViewById(R.id.txt_bill);
        TextView txt_period = dialog.findViewById(R.id.txt_period);
        TextView txt_bill_no = dialog.findViewById(R.id.txt_bill_no);
        TextView txt_name = dialog.findViewById(R.id.txt_name);
        EditText txt_amt = dialog.findViewById(R.id.txt_amt);

        txt_due.setText("" + billFatchModel.getData().billDueDate);
        txt_bill.setText("" + billFatchModel.getData().billDate);
        txt_bill_no.setText("" + billFatchModel.getData().enquiryReferenceId);
        txt_name.setText("" + billFatchModel.getData().customerName);
        // The amount field is editable, so the user may change the fetched bill amount before
        // paying.
        txt_amt.setText(getString(R.string.rupees) + " " + billFatchModel.getData().billAmount);

        dialog.findViewById(R.id.pay).setOnClickListener(v -> {
            // Strips the same prefix added above, so a field holding the rupees string, a space
            // and 450.00 yields "450.00"; if the user deletes the prefix, only trimming applies.
            AMOUNT = txt_amt.getText().toString().replace(getString(R.string.rupees) + " ", "").trim();

            // The PIN dialog is closed first, while the bill dialog stays open until billPay
            // reports success through its callback.
            Utility.enterPinDialog(BBPSAllActivity.this, (p, d) -> {
                d.dismiss();
                billPay(p, res -> dialog.dismiss());
            });
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Sends the payment and calls anInterface with "SUCCESS" only when the response status is
     * true.
     */
    private void billPay(String pin, ResponseReturnInterface anInterface) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        // The operator id is sent under both ProductId and biller_id.
        map.put("ProductId", "" + currentOperater.getId());
        map.put("biller_id", "" + currentOperater.getId());
        map.put("Amount", "" + AMOUNT);
        map.put("mpin", "" + pin);
        // Only parameters named param1 to param4 are forwarded, renamed to AccountNo and
        // biller_option1 to biller_option3; any other name is left out of the payment.
        for (Parameter perameter : bbpsInfoModel.getData().getParameters()) {
            if (perameter.getName().equalsIgnoreCase("param1")) {
                map.put("AccountNo", "" + perameter.getValue());
            } else if (perameter.getName().equalsIgnoreCase("param2")) {
                map.put("biller_option1", "" + perameter.getValue());
            } else if (perameter.getName().equalsIgnoreCase("param3")) {
                map.put("biller_option2", "" + perameter.getValue());
            } else if (perameter.getName().equalsIgnoreCase("param4")) {
                map.put("biller_option3", "" + perameter.getValue());
            }
        }
        map.put("biller_Mobile", "" + binding.etCustomerNumber.getText().toString());
        // Ties the payment to the bill fetched earlier through its enquiry reference id.
        map.put("biller_billfetchId", "" + billFatchModel.getData().enquiryReferenceId);
        if (TYPE.equalsIgnoreCase("FASTTAG")) {
            map.put("Type", "FASTAG");
        } else {
            map.put("Type", TYPE);
        }
        // Milliseconds since the epoch, so two payment attempts always carry different stamps.
        map.put("time_stamp", "" + System.currentTimeMillis());
        Log.w("billPay", "map >>>" + new Gson().toJson(maskedForLog(map)));
        RetrofitClient.getRetrofitInstance().doBBPS(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                globalLoader.dismissLoader();
                Log.w("billPay", "onResponse>>>" + new Gson().toJson(response.body()));
                try {
                    String title = "Failed";
                    int type = SweetAlertDialog.ERROR_TYPE;
                    String msg = "";
                    // On success the callback closes the bill dialog before the success alert is
                    // shown.
                    if (response.body().getStatus()) {
                        anInterface.onResponseReturn("SUCCESS");
                        title = "Sucessfully";
                        type = SweetAlertDialog.SUCCESS_TYPE;
                        msg = "" + response.body().getMessage();
                    } else {
                        // This message logs the user out at once and leaves msg empty, so a
                        // "Failed" alert without text is still shown.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            msg = "" + response.body().getMessage();
                        }
                    }
                    // The alert's button repeats the status check: success opens the receipt for
                    // the returned transaction id, while "Customer Not Found" logs out.
                    Utility.commonSweetDialog(type, "" + title, "" + msg, BBPSAllActivity.this, s -> {
                        s.dismiss();
                        if (response.body().getStatus()) {
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        } else {
                            if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                                Utility.userLogout(getApplicationContext());
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception here, such as a missing body, is shown to the user as a
                    // "Failed" alert carrying the exception text.
                    Utility.commonSweetDialog(SweetAlertDialog.ERROR_TYPE, "Failed", "" + e.getMessage(), BBPSAllActivity.this, s -> s.dismiss());
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                // A network failure shows its message in a "Failed" alert and leaves the bill
                // dialog open so the user can try again.
                Utility.commonSweetDialog(SweetAlertDialog.ERROR_TYPE, "Failed", "" + t.getMessage(), BBPSAllActivity.this, s -> s.dismiss());
                Log.w("billPay", "onResponse>>>" + new Gson().toJson(t));
            }
        });
    }

}
