/*
 * Runs a gas cylinder bill-payment screen: the user picks an operator, fetches a bill, confirms
 * the amount and pays with an MPIN. onCreate seeds the operator list with a placeholder, binds the
 * views, then starts the banner and product requests; the product response fills the spinner.
 * Submit validates the input and calls getBillApi, and a "TXN" status opens showInfoDialog. The
 * pay button there collects the MPIN and calls payBillApi. The steps pass data through shared
 * fields: currentOperater, billFatchModel, AMOUNT and MPIN are written by earlier steps and read
 * by later ones.
 */
package com.pelnevio.krecharge.activity.bbps;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.BannerAdapter;
import com.pelnevio.krecharge.adapters.SliderAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityGasCyclenderBinding;
import com.pelnevio.krecharge.interfaces.ResponseReturnInterface;
import com.pelnevio.krecharge.models.banner_model.BannerModel;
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
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GasCyclenderActivity extends BaseActivity {
    ActivityGasCyclenderBinding binding;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    Spinner spi_operater;
    String operaterArray[];
    ArrayAdapter adapter;
    /**
     * Index 0 always holds the placeholder with id 0, and server operators are appended after it,
     * so spinner positions match list indices.
     */
    List<Datum> list = new ArrayList<>();
    /**
     * An id of 0 means no operator is chosen yet, and submit rejects it.
     */
    Datum currentOperater;
    /**
     * Set by getBillApi; showInfoDialog reads the bill details from it and payBillApi reads the
     * fetch id.
     */
    BillFatchModel billFatchModel;
    EditText et_mobile, et_consumer;
    /**
     * Sent as the Type in the product, banner and payment requests.
     */
    String TYPE = "CYLINDER";
    /**
     * Starts as the fetched bill amount, then is replaced by the edited dialog amount when pay is
     * pressed.
     */
    String AMOUNT = "";
    /**
     * Filled from the PIN dialog just before payBillApi runs.
     */
    String MPIN = "";
    SliderView image_slider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The placeholder must be in the list before getProducts, because its response appends
        // after it. initViews must run before any callback touches the spinner or slider.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(GasCyclenderActivity.this, R.layout.activity_gas_cyclender);
        globalLoader = new GlobalLoader(GasCyclenderActivity.this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        currentOperater = new Datum(0, "Select Operator");
        list.add(currentOperater);
        initViews();
        getBanners();
        getProducts();
        manageClickLister();
    }

    /**
     * Feeds four bundled banner drawables to the slider and starts auto-cycling.
     */
    private void initSliderAdapter() {
        ArrayList<Integer> offerList = new ArrayList<>();
        offerList.add(R.drawable.banner1);
        offerList.add(R.drawable.banner2);
        offerList.add(R.drawable.banner3);
        offerList.add(R.drawable.banner4);

        SliderAdapter sliderAdapter = new SliderAdapter(getApplicationContext(), offerList);

        image_slider.setSliderAdapter(sliderAdapter);

        image_slider.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
        image_slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        image_slider.startAutoCycle();
    }


    /**
     * Needs operaterArray already built from list. The selected position indexes list directly, so
     * position 2 picks list.get(2), the second operator from the server.
     */
    void setOperaterAdapter() {
        adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
        spi_operater.setAdapter(adapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentOperater = list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Submit checks run in order: network, then operator, then input.
     */
    private void manageClickLister() {
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.submit).setOnClickListener(view -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (currentOperater.getId() == 0) {
                Toast.makeText(getApplication(), "Please select a operator", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().length() != 10 && et_consumer.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
            } else {
                getBillApi();
            }
        });
    }

    /**
     * Sends a bill-fetch request for the selected operator. The amount is left blank because it is
     * not known until the fetch returns.
     */
    private void getBillApi() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("biller_id", "" + currentOperater.getId());
        map.put("amount", "");
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("AccountNo", "" + et_consumer.getText().toString());
        // Log the request without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("billFatch", "map>>>" + new Gson().toJson(logMap));
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().checkBBPS(map).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.w("billFatch", "onResponse>>>" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                // The body is turned back into JSON so that it can be patched before typed
                // parsing.
                String res = new Gson().toJson(response.body());
                // An empty-string data is replaced with an empty object so Gson can map it onto
                // the data type. For example, {"statuscode":"ERR","data":""} becomes
                // {"statuscode":"ERR","data":{}}.
                res = res.replace("\"data\":\"\"", "\"data\":{}");
                try {
                    billFatchModel = new Gson().fromJson(res, BillFatchModel.class);
                    // Only "TXN" counts as a fetched bill. Any other code shows the server's
                    // status text in a FAILED dialog.
                    if (billFatchModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        showInfoDialog();
                    } else {
                        Utility.showAnimatedDialog("FAILED", GasCyclenderActivity.this, "" + billFatchModel.getStatus(), () -> { });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only closes the loader and logs the message; the user sees
                // nothing.
                globalLoader.dismissLoader();
                Log.w("billFatch", "onFailure>>>" + new Gson().toJson(t.getMessage()));
            }
        });
    }

    private void showInfoDialog() {
        // Shows the fetched bill and lets the user adjust the amount before paying.
        Dialog dialog = new Dialog(GasCyclenderActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        // Not cancelable, so only the pay and cancel buttons close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.show();
        TextView txt_due = dialog.findViewById(R.id.txt_due);
        TextView txt_bill = dialog.findViewById(R.id.txt_bill);
        TextView txt_period = dialog.findViewById(R.id.txt_period);
        TextView txt_bill_no = dialog.findViewById(R.id.txt_bill_no);
        TextView txt_name = dialog.findViewById(R.id.txt_name);
        EditText txt_amt = dialog.findViewById(R.id.txt_amt);
        txt_due.setText("" + billFatchModel.getData().getBillduedate());
        txt_bill.setText("" + billFatchModel.getData().getBilldate());
        txt_period.setText("" + billFatchModel.getData().getBillperiod());
        txt_bill_no.setText("" + billFatchModel.getData().getBillnumber());
        txt_name.setText("" + billFatchModel.getData().getCustomername());
        // The amount field shows the rupees string, a space, then the bill amount.
        txt_amt.setText(getString(R.string.rupees)+" "+billFatchModel.getData().getBillamount());
        AMOUNT = billFatchModel.getData().getBillamount();
        dialog.findViewById(R.id.pay).setOnClickListener(view -> {
            // Strips that prefix so the edited figure is sent. For example, "<rupees> 850.00"
            // becomes "850.00".
            AMOUNT=txt_amt.getText().toString().replace(getString(R.string.rupees)+" ","").trim();
            // The PIN dialog closes first, then the payment starts. The bill dialog closes only
            // through the callback, which payBillApi calls only on a successful status.
            Utility.enterPinDialog(this, (s, dialog1) -> {
            dialog1.dismiss();
            MPIN = s;
            payBillApi(res -> dialog.dismiss());
        });
    });
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Account, mobile and operator are read again from the fields and the spinner selection when
     * pay is pressed.
     */
    private void payBillApi(ResponseReturnInterface anInterface) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("AccountNo", "" + et_consumer.getText().toString());
        map.put("ProductId", "" + currentOperater.getId());
        map.put("Amount", "" + AMOUNT);
        map.put("mpin", "" + MPIN);
        map.put("biller_Mobile", "" + et_mobile.getText().toString());
        // Links this payment to the bill returned by getBillApi.
        map.put("biller_billfetchId", "" + billFatchModel.getData().getIpayId());
        // Optional biller fields come from the data-bound layout; the third is always sent empty.
        map.put("biller_option1", "" + binding.option1.getText().toString());
        map.put("biller_option2", "" + binding.option2.getText().toString());
        map.put("biller_option3", "");
        map.put("Type", "" + TYPE);
        RetrofitClient.getRetrofitInstance().doBBPS(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    // On success the bill dialog is closed first. The receipt for the returned
                    // transaction id opens from the success dialog's action.
                    if (response.body().getStatus()) {
                        anInterface.onResponseReturn("SUCCESS");
                        Utility.showAnimatedDialog("SUCCESS", GasCyclenderActivity.this, "" + response.body().getMessage(), () -> {
                            Utility.gotoReciept(getApplicationContext(),response.body().getData().getTnxId());
                        });
                    } else {
                        // This specific message logs the user out instead of showing a failure.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", GasCyclenderActivity.this, "" + response.body().getMessage(), () -> { });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", GasCyclenderActivity.this, "" + e.getMessage(), () -> {});
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                // A transport failure closes the loader and shows the error message.
                globalLoader.dismissLoader();
                Utility.showAnimatedDialog("FAILED", GasCyclenderActivity.this, "" + t.getMessage(), () -> {});
            }
        });
    }

    private void initViews() {
        // Binds the fields that later callbacks and click handlers read.
        et_consumer = findViewById(R.id.et_consumer);
        et_mobile = findViewById(R.id.et_mobile);
        spi_operater = findViewById(R.id.spi_operater);
        image_slider = findViewById(R.id.image_slider);

    }

    /**
     * Loads the operators for TYPE and builds the spinner labels from them, with the loader shown
     * until the response arrives.
     */
    private void getProducts() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", TYPE);
        // Log the request without the session token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("getProducts", "mapp>>>>>>" + new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().getProducts(map).enqueue(new Callback<OpratorModel>() {
            @Override
            public void onResponse(Call<OpratorModel> call, Response<OpratorModel> response) {
                try {
                    Log.w("getProducts", "onResponse>>>>>>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // Appends after the placeholder, so list index 0 stays "Select Operator".
                        list.addAll(response.body().getData());
                        // The label array is sized to the whole list. With the placeholder plus
                        // three operators, it has four slots.
                        operaterArray = new String[list.size()];
                        operaterArray[0] = "Select Operator";
                        // The loop overwrites every slot, including index 0, which takes the
                        // placeholder's own name.
                        for (int i = 0; i < list.size(); i++) {
                            operaterArray[i] = list.get(i).getName();
                        }
                        setOperaterAdapter();
                    } else {
                        // A session that the server no longer recognises is logged out. Other
                        // failures are ignored.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        }
                    }
                } catch (Exception e) {
                    // A null body or missing data ends up here, leaving the spinner without an
                    // adapter.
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
     * Replaces the slider contents with server banners for TYPE. No loader is shown.
     */
    void getBanners() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", "" + TYPE);
        RetrofitClient.getRetrofitInstance().Banner(map).enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {
                try {
                    // Any error building the adapter, such as a null body, is only printed and the
                    // slider keeps its previous state.
                    BannerAdapter sliderAdapter = new BannerAdapter(getApplicationContext(), response.body().getData());
                    image_slider.setSliderAdapter(sliderAdapter);
                    image_slider.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
                    image_slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    image_slider.startAutoCycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {

            }
        });
    }

}
