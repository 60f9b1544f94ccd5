/*
 * Lets a logged-in user fetch and pay an electricity bill: pick a biller, enter consumer number
 * and mobile, review the fetched bill in a dialog, optionally edit the amount, then pay after
 * entering an MPIN. onCreate puts an id-0 placeholder into list, then loads banners and the
 * electricity billers; the spinner adapter is only created once billers arrive. Submit calls
 * getBillApi, which stores the parsed bill in billFatchModel and shows it through showInfoDialog.
 * That dialog's pay button stores AMOUNT and MPIN in fields that payBillApi reads along with the
 * fetch id, so payment depends on a successful fetch and those fields being set first.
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
import com.pelnevio.krecharge.databinding.ActivityElectricityBinding;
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

public class ElectricityActivity extends BaseActivity {

    Datum currentOperater;
    Spinner spi_operater;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    /**
     * Biller names shown by the spinner, parallel to list; stays null until the biller list loads.
     */
    String[] operaterArray;
    /**
     * Holds the placeholder, then the operators returned by the server. Spinner position i reads
     * list.get(i), so operaterArray must be built in the same order.
     */
    List<Datum> list = new ArrayList<>();
    String TYPE = "ELECTRICITY";
    EditText et_consumer, et_mobile;
    ArrayAdapter adapter;
    /**
     * Last fetched bill; set in getBillApi, then read by showInfoDialog and payBillApi.
     */
    BillFatchModel billFatchModel;
    /**
     * Amount to pay; set to the fetched bill amount, then replaced by the dialog's edited value
     * when pay is tapped.
     */
    String AMOUNT = "";
    /**
     * PIN from the PIN dialog, kept here because payBillApi reads it rather than taking it as a
     * parameter.
     */
    String MPIN = "";
    SliderView image_slider;
    /**
     * Main screen binding; payBillApi reads the option1 and option2 fields through it.
     */
    ActivityElectricityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_electricity);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        // Id 0 blocks submit until the spinner selects an entry from list. This placeholder is
        // list's first entry.
        currentOperater = new Datum(0, "Select Operator");
        list.add(currentOperater);
        initViews();
        getBanners();
        getProducts();
        manageClickLister();
    }

    /**
     * Needs operaterArray to be filled, so it is only called after billers load; until then the
     * spinner has no adapter and currentOperater stays the placeholder.
     */
    void setOperaterAdapter() {
        adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_dropdown_item_1line,
                operaterArray);
        spi_operater.setAdapter(adapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Works only because operaterArray was built in list order; position 0 restores
                // the id-0 placeholder.
                currentOperater = list.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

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
     * Fetches the bill for the chosen biller, consumer number and mobile; amount is sent empty
     * because the server supplies it.
     */
    private void getBillApi() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("biller_id", "" + currentOperater.getId());
        map.put("amount", "");
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("AccountNo", "" + et_consumer.getText().toString());
        Log.w("billFatch", "map>>>" + new Gson().toJson(map));
        globalLoader.showLoader();

        // The response is taken as a raw Object and parsed by hand below, so its JSON can be
        // altered before mapping.
        Call<Object> call = RetrofitClient.getRetrofitInstance().checkBBPS(map);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.w("billFatch", "onResponse>>>" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                // When the server sends "data":"" this turns it into "data":{} so Gson can map
                // data into the bill object instead of failing on a string.
                String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                try {
                    billFatchModel = new Gson().fromJson(res, BillFatchModel.class);
                    // Only statuscode "TXN" counts as a fetched bill; any other code shows the
                    // server's status text as a failure, and a parse error is only logged.
                    if (billFatchModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        showInfoDialog();
                    } else {
                        Utility.showAnimatedDialog("FAILED", ElectricityActivity.this, "" + billFatchModel.getStatus(),
                                () -> {
                                });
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
     * Shows the fetched bill's details and an editable amount, and starts payment from its pay
     * button.
     */
    private void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        // Not cancelable, so it closes only through cancel or a successful payment.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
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
        // The amount field starts as the rupee string, a space, then the bill amount; the user may
        // edit it.
        txt_amt.setText(getString(R.string.rupees) + " " + billFatchModel.getData().getBillamount());

        // Holds the fetched amount until pay is tapped.
        AMOUNT = billFatchModel.getData().getBillamount();


        dialog.findViewById(R.id.pay).setOnClickListener(view -> {
            // Strips the rupee prefix and space and trims, so the prefix followed by " 450.00"
            // becomes "450.00"; this edited value is what gets paid.
            AMOUNT = txt_amt.getText().toString().replace("" + getString(R.string.rupees) + " ", "").trim();
            Utility.enterPinDialog(this, (mpin, dialog_) -> {
                dialog_.dismiss();
                MPIN = mpin;
                // The bill dialog closes only when payment succeeds, because payBillApi calls this
                // callback only in its success branch.
                payBillApi(res ->
                        dialog.dismiss());
            });

        });

        dialog.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());

    }


    /**
     * Pays the fetched bill using AMOUNT, MPIN and billFatchModel's fetch id, then reports the
     * result in a dialog.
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
        // Links the payment to the bill returned by getBillApi; payBillApi has no bill to link to
        // until a fetch has succeeded.
        map.put("biller_billfetchId", "" + billFatchModel.getData().getIpayId());
        // Options come from the main screen's fields; option3 is always sent empty.
        map.put("biller_option1", "" + binding.option1.getText().toString());
        map.put("biller_option2", "" + binding.option2.getText().toString());
        map.put("biller_option3", "");
        map.put("Type", "" + TYPE);
        Call<CommonTransactionModel> call = RetrofitClient.getRetrofitInstance().doBBPS(map);
        call.enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // The callback runs before the success dialog, so the bill dialog is gone
                        // when the receipt flow starts.
                        anInterface.onResponseReturn("SUCCESS");
                        Utility.showAnimatedDialog("SUCCESS", ElectricityActivity.this, "" + response.body().getMessage(),
                                () -> Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId()));

                    } else {
                        // As with product loading, this message logs the user out instead of
                        // showing a failure.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else
                            Utility.showAnimatedDialog("FAILED", ElectricityActivity.this, "" + response.body().getMessage(),
                                    () -> {
                                    });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", ElectricityActivity.this, "" + e.getMessage(), () -> {});
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Utility.showAnimatedDialog("FAILED", ElectricityActivity.this, "" + t.getMessage(), () -> {});

            }
        });

    }

    private void initViews() {
        et_consumer = findViewById(R.id.et_consumer);
        et_mobile = findViewById(R.id.et_mobile);
        spi_operater = findViewById(R.id.spi_operater);
        image_slider = findViewById(R.id.image_slider);
    }

    private void getProducts() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", TYPE);
        Log.w("getProducts", "mapp>>>>>>" + new Gson().toJson(map));
        Call<OpratorModel> call = RetrofitClient.getRetrofitInstance().getProducts(map);
        call.enqueue(new Callback<OpratorModel>() {
            @Override
            public void onResponse(Call<OpratorModel> call, Response<OpratorModel> response) {
                try {
                    Log.w("getProducts", "onResponse>>>>>>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // Appended after the placeholder, so list index 0 stays the id-0 entry.
                        list.addAll(response.body().getData());
                        // The array is sized to the whole list; the placeholder plus 3 billers
                        // gives 4 names.
                        operaterArray = new String[list.size()];
                        operaterArray[0] = "Select Operator";
                        // The loop rewrites index 0 with the placeholder's own name, which is the
                        // same "Select Operator" text.
                        for (int i = 0; i < list.size(); i++) {
                            operaterArray[i] = list.get(i).getName();
                        }
                        // The adapter is created here, after the array exists; a failed load
                        // leaves the spinner empty and submit blocked.
                        setOperaterAdapter();
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        }
                    }

                } catch (Exception e) {
                    // The catch dismisses the loader too, covering a failure thrown before the
                    // dismiss above.
                    globalLoader.dismissLoader();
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
     * Loads banner images for the electricity type into the slider; it shows no loader.
     */
    void getBanners() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", "" + TYPE);

        Call<BannerModel> call = RetrofitClient.getRetrofitInstance().Banner(map);
        call.enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {
                try {
                    // A null body or null data lands in the catch, and the slider stays empty;
                    // network failures are ignored the same way.
                    BannerAdapter sliderAdapter = new BannerAdapter(getApplicationContext(), response.body().getData());

                    image_slider.setSliderAdapter(sliderAdapter);
                    image_slider.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
                    image_slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

                    // to start auto cycle below method has to be called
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
