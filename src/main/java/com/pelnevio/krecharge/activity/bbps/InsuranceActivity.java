/*
 * Runs an insurance bill-payment screen in two stages: fetching the bill, then paying it. On start
 * it loads banners and the operator list for type INSURANCE. Submit validates the input and calls
 * getBillApi. A successful fetch stores billFatchModel and opens a dialog showing the bill. Its
 * pay button asks for a PIN, keeps the amount and PIN in AMOUNT and MPIN, and calls payBillApi,
 * which sends the fetch's ipay id back with the payment. The dialog closes only when the payment
 * succeeds.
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
import com.pelnevio.krecharge.databinding.ActivityInsuranceBinding;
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

/**
 * Screen for looking up and paying an insurance bill; its fields carry state between the fetch,
 * dialog and payment steps.
 */
public class InsuranceActivity extends BaseActivity {


    EditText et_consumer,et_mobile;
    ArrayAdapter adapter;
    Spinner spi_operater;
    GlobalLoader globalLoader;
    /**
     * Operators in spinner order; index 0 is the placeholder added in onCreate, so a spinner
     * position is also an index into this list.
     */
    List<Datum> list = new ArrayList<>();
    /**
     * Display names built from list in the same order, so position i here names list.get(i).
     */
    String operaterArray[];

    LoginUser loginUser;
    SliderView image_slider;
    ActivityInsuranceBinding binding;
    /**
     * Starts as the placeholder with id 0; submit treats id 0 as "no operator chosen".
     */
    Datum currentOperater;
    /**
     * Result of the last bill fetch, read later by showInfoDialog and by payBillApi for the
     * bill-fetch id.
     */
    BillFatchModel billFatchModel;
    /**
     * Sent as the Type parameter by getProducts, getBanners and payBillApi.
     */
    String TYPE = "INSURANCE";
    /**
     * Amount taken from the dialog's editable field just before payment, so the user can pay a
     * value other than the fetched bill amount.
     */
    String AMOUNT = "";
    /**
     * PIN from the PIN dialog, kept until payBillApi puts it in the request.
     */
    String MPIN = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        // The placeholder is added before any server data so that index 0 stays reserved when
        // getProducts appends to list.
        currentOperater = new Datum(0, "Select Operator");
        list.add(currentOperater);
        // Views must be bound before the network calls, because their callbacks write to
        // image_slider and spi_operater.
        initViews();
        getBanners();
        getProducts();
        manageClickLister();
    }



    /**
     * Fills the slider with four bundled drawables and starts auto-cycling.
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
     * Called only after operaterArray is built; it needs that array and list to have the same
     * length and order.
     */
    void setOperaterAdapter() {
        adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
        spi_operater.setAdapter(adapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen row straight to its Datum; picking row 0 restores the id-0
                // placeholder and blocks submit.
                currentOperater = list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void manageClickLister() {
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });

        // Checks run in order: connectivity, then a chosen operator, then the input fields; only
        // when all pass is the bill fetched.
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

    private void getBillApi() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("biller_id", "" + currentOperater.getId());
        // The fetch sends an empty amount; the amount comes from the fetch response instead.
        map.put("amount", "");
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("AccountNo", "" + et_consumer.getText().toString());
        // The map is copied so the Token can be left out of the log line while the full map still
        // goes in the request.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("billFatch", "map>>>" + new Gson().toJson(logMap));
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().checkBBPS(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                Log.w("billFatch", "onResponse>>>" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                // Re-serialises the untyped body and turns an empty-string data value into an
                // empty object so Gson can map it to the data type; for example "data":"" becomes
                // "data":{}.
                String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                try {
                    billFatchModel = new Gson().fromJson(res, BillFatchModel.class);
                    // Only status code TXN counts as a fetched bill; any other code shows the
                    // server's status text as a failure.
                    if(billFatchModel.getStatuscode().equalsIgnoreCase("TXN"))
                    {
                        showInfoDialog();
                    }else {
                        Utility.showAnimatedDialog("FAILED", InsuranceActivity.this, "" + billFatchModel.getStatus(), () -> {});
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

    private void showInfoDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        // The dialog cannot be dismissed by back or outside taps; it closes through Cancel or a
        // successful payment.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clears the blur-behind flag before the attributes are applied back to the window.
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
        // The amount field starts as the rupees string, a space, then the amount, for example
        // "<rupees> 450.00".
        txt_amt.setText("" + getString(R.string.rupees) + " " + billFatchModel.getData().getBillamount());
        AMOUNT = billFatchModel.getData().getBillamount();
        dialog.findViewById(R.id.pay).setOnClickListener(v -> {
            // Removes the rupees-plus-space prefix and trims, so "<rupees> 450.00" yields
            // "450.00"; if the user deletes the prefix, the text is kept as typed.
            AMOUNT = txt_amt.getText().toString().replace("" + getString(R.string.rupees) + " ", "").trim();

            Utility.enterPinDialog(this, (pin, pinDialog) -> {
                pinDialog.dismiss();
                MPIN = pin;
                // The callback that dismisses the bill dialog runs only on a successful payment,
                // so after a failure the dialog stays open for a retry.
                payBillApi(response -> dialog.dismiss());
            });
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Builds the payment from activity state: AMOUNT and MPIN from the dialog, the fetch's ipay
     * id, the operator id as ProductId, and the two option fields from the layout binding.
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
        // The option fields are read through the data binding, unlike the other inputs, which are
        // bound with findViewById.
        map.put("biller_option1", "" + binding.option1.getText().toString());
        map.put("biller_option2", "" + binding.option2.getText().toString());
        map.put("biller_option3", "");
        map.put("Type", "" + TYPE);
        RetrofitClient.getRetrofitInstance().doBBPS(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    // A true status first runs the caller's callback and then shows success;
                    // confirming that dialog opens the receipt for the returned transaction id.
                    if (response.body().getStatus()) {
                        anInterface.onResponseReturn("SUCCESS");
                        Utility.showAnimatedDialog("SUCCESS", InsuranceActivity.this, "" + response.body().getMessage(), () -> {
                            Utility.gotoReciept(getApplicationContext(),response.body().getData().getTnxId());
                        });
                    } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                        Utility.userLogout(getApplicationContext());
                    } else {
                        Utility.showAnimatedDialog("FAILED", InsuranceActivity.this, "" + response.body().getMessage(), () -> {
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", InsuranceActivity.this, "" + e.getMessage(), () -> {});
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Utility.showAnimatedDialog("FAILED", InsuranceActivity.this, "" + t.getMessage(), () -> {});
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
     * Requests the operators for TYPE and appends them after the placeholder; on failure only a
     * log line is written and the spinner gets no adapter.
     */
    private void getProducts() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", "" + TYPE);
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
                        // With the placeholder plus three operators, list holds 4 entries, so
                        // operaterArray has length 4 and index 0 is the placeholder's name.
                        list.addAll(response.body().getData());
                        operaterArray = new String[list.size()];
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
     * Replaces the slider content with server banners and starts cycling them; on failure, or if
     * the body cannot be read, the slider keeps its previous content.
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
