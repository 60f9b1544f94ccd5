/*
 * Runs a broadband bill payment screen. On creation it loads banner images and the BROADBAND
 * operator list. The submit button checks the input, then fetches the bill for the chosen
 * operator. A fetch with status code TXN opens a dialog showing the bill details with an editable
 * amount; Pay asks for a PIN and sends the payment with the fetch id returned earlier. The fetched
 * bill model, amount and PIN are held in fields, so payment relies on the values from the latest
 * fetch. Spinner positions index straight into the operator list, whose first entry is a
 * placeholder with id 0.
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
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityBroadbandBinding;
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

public class BroadbandActivity extends BaseActivity {

    SliderView image_slider;
    EditText et_consumer, et_mobile;
    /**
     * Set by each parsed bill fetch response, then read again by the details dialog and by the
     * payment request, which takes its fetch id from it.
     */
    BillFatchModel billFatchModel;
    Spinner spi_operater;
    /**
     * Names shown by the spinner, built in the same order as list so that a spinner position is
     * also an index into list.
     */
    String[] operaterArray;
    /**
     * Starts as the placeholder with id 0, which the submit check rejects until the user picks a
     * real operator.
     */
    Datum currentOperater;
    List<Datum> list = new ArrayList<>();

    /**
     * Sent as the Type parameter when loading operators and banners and when paying.
     */
    String TYPE = "BROADBAND";
    ArrayAdapter adapter;
    /**
     * Filled from the fetched bill, then replaced by the amount typed in the dialog when Pay is
     * pressed.
     */
    String AMOUNT = "";
    /**
     * Holds the PIN from the PIN dialog until payBillApi sends it.
     */
    String MPIN = "";
    GlobalLoader globalLoader;
    ActivityBroadbandBinding binding;
    LoginUser loginUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_broadband);

        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());

        // The placeholder must be first in list so that spinner index 0 maps to it after the
        // server's operators are appended.
        currentOperater = new Datum(0, "Select Operator");
        list.add(currentOperater);

        // Views must be bound before the network calls, because the callbacks write into the
        // slider and the spinner.
        initViews();
        getBanners();
        getProducts();

        manageClickLister();
    }

    /**
     * Only called after operaterArray is built. The listener uses the position directly as an
     * index into list, so the array and list must have the same length and order.
     */
    void setOperaterAdapter() {
        adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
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

    private void manageClickLister() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // Checks run in order: network, then operator, then contact details. The first check that
        // fails shows its toast and stops the rest.
        findViewById(R.id.submit).setOnClickListener(v -> {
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
     * Fetches the bill for the selected operator, with the amount sent empty at this stage. On
     * success the flow continues to showInfoDialog.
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

        // The loader is shown before the request and dismissed in both callbacks.
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().checkBBPS(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.w("billFatch", "onResponse>>>" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                // The body is turned back into JSON so that an empty-string data field can be
                // swapped for an empty object. Without this, Gson could not read a string into the
                // object-typed data field.
                String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                try {
                    billFatchModel = new Gson().fromJson(res, BillFatchModel.class);
                    // Only status code TXN counts as a fetched bill; any other code shows the
                    // server's status text. A null body or null status code throws, lands in the
                    // catch and shows nothing.
                    if (billFatchModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        showInfoDialog();
                    } else {
                        Utility.showAnimatedDialog("FAILED", BroadbandActivity.this, "" + billFatchModel.getStatus(), () -> {

                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only dismisses the loader and logs; the user sees no message.
                globalLoader.dismissLoader();
                Log.w("billFatch", "onFailure>>>" + new Gson().toJson(t.getMessage()));
            }
        });
    }

    /**
     * Must only run after a successful fetch, as every field reads billFatchModel.getData().
     */
    private void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        // Not cancelable, so only Cancel or a successful payment closes it.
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
        txt_amt.setText(getString(R.string.rupees) + " " + billFatchModel.getData().getBillamount());
        AMOUNT = billFatchModel.getData().getBillamount();

        dialog.findViewById(R.id.pay).setOnClickListener(v -> {
            // The amount field may have been edited, so it is read back with the rupees string and
            // its following space removed, leaving just the number typed after the prefix. If the
            // user deleted the prefix, the trimmed text is taken as typed.
            AMOUNT = txt_amt.getText().toString().replace(getString(R.string.rupees) + " ", "").trim();
            Utility.enterPinDialog(this, (p, d) -> {
                d.dismiss();
                MPIN = p;
                // The bill dialog closes only when payBillApi reports success; on failure it stays
                // open for another attempt.
                payBillApi(res -> dialog.dismiss());
            });
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Sends the payment with the operator id as ProductId and the fetch id from the last bill
     * fetch, so getBillApi must have succeeded first.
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
        map.put("biller_billfetchId", "" + billFatchModel.getData().getIpayId());

        // Extra biller options come from the layout binding, while option3 is always sent empty.
        map.put("biller_option1", "" + binding.option1.getText().toString());
        map.put("biller_option2", "" + binding.option2.getText().toString());
        map.put("biller_option3", "");
        map.put("Type", "" + TYPE);

        RetrofitClient.getRetrofitInstance().doBBPS(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    // A null body throws inside the try, after the loader is already dismissed,
                    // and is reported through the catch as a failed dialog with the exception
                    // message.
                    if (response.body().getStatus()) {
                        anInterface.onResponseReturn("SUCCESS");
                        // The receipt opens only when the success dialog's callback runs, using
                        // the transaction id from the response.
                        Utility.showAnimatedDialog("SUCCESS", BroadbandActivity.this, "" + response.body().getMessage(), () -> Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId()));
                    } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                        Utility.userLogout(getApplicationContext());
                    } else {
                        Utility.showAnimatedDialog("FAILED", BroadbandActivity.this, "" + response.body().getMessage(), () -> {

                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", BroadbandActivity.this, "" + e.getMessage(), () -> {});
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Utility.showAnimatedDialog("FAILED", BroadbandActivity.this, "" + t.getMessage(), () -> {});
            }
        });
    }

    private void initViews() {
        et_consumer = findViewById(R.id.et_consumer);
        et_mobile = findViewById(R.id.et_mobile);
        spi_operater = findViewById(R.id.spi_operater);
        image_slider = findViewById(R.id.image_slider);
    }

    /**
     * Loads the operators for TYPE and appends them behind the placeholder. Only then is the
     * spinner adapter attached, so the spinner stays empty until this call succeeds.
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
                        // Appended after the placeholder, so server operator k ends up at index
                        // k+1. With three operators, list and the array both hold four entries.
                        list.addAll(response.body().getData());

                        operaterArray = new String[list.size()];
                        // The loop below overwrites this slot with the placeholder's own name,
                        // which is the same text.
                        operaterArray[0] = "Select Operator";
                        for (int i = 0; i < list.size(); i++) {
                            operaterArray[i] = list.get(i).getName();
                        }

                        setOperaterAdapter();
                    } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                        Utility.userLogout(getApplicationContext());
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
     * Loads banner images for TYPE into the slider without showing the loader. A failure or a null
     * body leaves the slider empty.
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
                    BannerAdapter sliderAdapter = new BannerAdapter(getApplicationContext(), response.body().getData());
                    image_slider.setSliderAdapter(sliderAdapter);
                    image_slider.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
                    image_slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    // Auto cycling starts only after the adapter and animations are set.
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
