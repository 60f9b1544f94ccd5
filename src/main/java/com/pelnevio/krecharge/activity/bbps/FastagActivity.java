/*
 * Handles FASTAG bill payment: the screen loads banners and the FASTAG operator list from the
 * server, lets the user pick an operator and enter account and mobile numbers, fetches the bill,
 * then pays it once an amount and MPIN are confirmed. onCreate seeds list with a placeholder
 * operator of id 0 before getProducts appends the server operators, so spinner positions line up
 * with list indexes. Submit calls getBillApi, whose success stores billFatchModel and opens
 * showInfoDialog; that dialog sets AMOUNT and MPIN and only then calls payBillApi, which reads all
 * three. All requests run asynchronously through Retrofit, with the shared GlobalLoader shown
 * around the product, bill fetch and payment calls.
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
import com.pelnevio.krecharge.databinding.ActivityFastagBinding;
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

public class FastagActivity extends BaseActivity {

    SliderView image_slider;
    Spinner spi_operater;
    String operaterArray[];
    ArrayAdapter adapter;
    /**
     * Operator chosen in the spinner; it starts as the id 0 placeholder, which submit rejects.
     */
    Datum currentOperater;
    /**
     * Operators in spinner order: index 0 is the placeholder added in onCreate, and later entries
     * come from getProducts.
     */
    List<Datum> list = new ArrayList<>();
    EditText et_consumer;
    EditText et_mobile;
    ActivityFastagBinding binding;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    /**
     * Product type sent as Type to the product, banner and payment requests.
     */
    String TYPE = "FASTAG";
    /**
     * Amount to pay: first the fetched bill amount, then whatever the dialog's amount field holds
     * when Pay is tapped.
     */
    String AMOUNT = "";
    /**
     * Last bill-fetch result; showInfoDialog and payBillApi read its data, so both depend on a
     * successful fetch having run first.
     */
    BillFatchModel billFatchModel;
    /**
     * PIN from the pin dialog, kept here so payBillApi can send it as mpin.
     */
    String MPIN = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fastag);
        globalLoader = new GlobalLoader(this);

        loginUser = Utility.getLoginUser(getApplicationContext());

        // The placeholder goes in first so that spinner position 0 maps to it.
        currentOperater = new Datum(0, "Select Operator");
        list.add(currentOperater);

        // Views are bound before the requests start, because the banner and product callbacks use
        // image_slider and spi_operater.
        initViews();

        getBanners();

        getProducts();

        manageClickLister();
    }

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

    void setOperaterAdapter() {
        adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
        spi_operater.setAdapter(adapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes list directly because operaterArray was built from list in
                // the same order.
                currentOperater = list.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Wires the back and submit buttons; submit checks the network, then the operator, then the
     * inputs before it fetches the bill.
     */
    private void manageClickLister() {
        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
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
     * Fetches the bill for the selected operator and the entered numbers; on success it stores
     * billFatchModel and opens the bill dialog.
     */
    private void getBillApi() {
        Map<String, String> map = new HashMap<>();
        // The "" prefix turns a null value into the text "null" instead of throwing.
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("biller_id", "" + currentOperater.getId());
        // Amount is sent empty because this call only fetches the bill.
        map.put("amount", "");
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("AccountNo", "" + et_consumer.getText().toString());

        // Only this Token-free copy is logged; the request itself still carries Token.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("billFatch", "map>>>" + new Gson().toJson(logMap));
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().checkBBPS(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.w("billFatch", "onResponse>>>" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                // The body is turned back into JSON so it can be patched and re-parsed into
                // BillFatchModel; a null body becomes a null model, and the resulting exception is
                // only printed.
                String res = new Gson().toJson(response.body());

                // an empty "data" string would not parse into the model object
                res = res.replace("\"data\":\"\"", "\"data\":{}");
                try {
                    billFatchModel = new Gson().fromJson(res, BillFatchModel.class);

                    // TXN is the only status code that opens the bill dialog; any other code shows
                    // the server status as FAILED.
                    if (billFatchModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        showInfoDialog();
                    } else {
                        Utility.showAnimatedDialog("FAILED", FastagActivity.this, "" + billFatchModel.getStatus(), () -> {
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                globalLoader.dismissLoader();
                // A network failure is only logged, and no dialog is shown.
                Log.w("billFatch", "onFailure>>>" + new Gson().toJson(t.getMessage()));
            }
        });
    }

    /**
     * Shows the fetched bill details with an editable amount; Pay asks for the PIN and starts the
     * payment, and Cancel just closes.
     */
    private void showInfoDialog() {
        Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        // Not cancelable, so only Pay success or Cancel closes it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clears the blur-behind flag so the screen behind the dialog is not blurred.
        wlp.flags = wlp.flags & ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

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
        // The editable amount is prefilled as the rupees string, a space, then the fetched amount.
        txt_amt.setText(getString(R.string.rupees) + " " + billFatchModel.getData().getBillamount());
        AMOUNT = billFatchModel.getData().getBillamount();

        dialog.findViewById(R.id.pay).setOnClickListener(v -> {

            // Strips that prefix so only the number reaches AMOUNT; for example, a field holding
            // the prefix plus " 499" yields "499". An amount the user edited replaces the fetched
            // one.
            AMOUNT = txt_amt.getText().toString().replace(getString(R.string.rupees) + " ", "").trim();
            Log.w("Sdfsdd", "Sdfsdffsdf" + AMOUNT);

            Utility.enterPinDialog(FastagActivity.this, (pin, dialog1) -> {

                // The PIN dialog closes before the payment request starts.
                dialog1.dismiss();

                MPIN = pin;

                // The bill dialog closes only when payBillApi reports SUCCESS; after a failure it
                // stays open for another attempt.
                payBillApi(res -> dialog.dismiss());

            });
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Pays using the fetched bill, AMOUNT and MPIN; anInterface is called only when the server
     * status is true.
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
        // The fetch id ties this payment to the bill returned by getBillApi.
        map.put("biller_billfetchId", "" + billFatchModel.getData().getIpayId());
        // Extra biller options come from the layout's option1 and option2 fields; option3 is
        // always sent empty.
        map.put("biller_option1", "" + binding.option1.getText().toString());
        map.put("biller_option2", "" + binding.option2.getText().toString());
        map.put("biller_option3", "");
        map.put("Type", "" + TYPE);

        RetrofitClient.getRetrofitInstance().doBBPS(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {

                try {

                    // The loader is dismissed first so it closes even if reading the body throws.
                    globalLoader.dismissLoader();

                    // A null body throws here and lands in the catch, which shows the exception
                    // message as FAILED.
                    if (response.body().getStatus()) {
                        anInterface.onResponseReturn("SUCCESS");
                        Utility.showAnimatedDialog("SUCCESS", FastagActivity.this, "" + response.body().getMessage(), () -> {
                            // The receipt opens only after the user closes the success dialog,
                            // using the returned transaction id.
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        });
                    } else {
                        // This message, matched in any case, logs the user out instead of showing
                        // a dialog.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", FastagActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", FastagActivity.this, "" + e.getMessage(), () -> {});
                }

            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Utility.showAnimatedDialog("FAILED", FastagActivity.this, "" + t.getMessage(), () -> {});
            }
        });
    }

    /**
     * Binds the views that later callbacks and listeners use.
     */
    private void initViews() {

        et_consumer = findViewById(R.id.et_consumer);
        et_mobile = findViewById(R.id.et_mobile);
        spi_operater = findViewById(R.id.spi_operater);
        image_slider = findViewById(R.id.image_slider);
    }

    /**
     * Loads the FASTAG operators into list and builds the spinner entries from their names.
     */
    private void getProducts() {

        // The loader stays up until the product response or failure arrives.
        globalLoader.showLoader();

        Map<String, String> map = new HashMap<>();

        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", TYPE);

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
                        // Server operators are appended after the placeholder, so list holds one
                        // more entry than the server returned.
                        list.addAll(response.body().getData());

                        operaterArray = new String[list.size()];
                        operaterArray[0] = "Select Operator";

                        // Names are copied in list order, including index 0 from the placeholder,
                        // which keeps spinner position and list index equal.
                        for (int i = 0; i < list.size(); i++) {
                            operaterArray[i] = list.get(i).getName();
                        }
                        setOperaterAdapter();

                    } else {
                        // Any other failure sets no adapter, so the spinner stays empty,
                        // currentOperater stays at id 0 and submit refuses.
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
                // A network failure leaves the spinner without operators and is only logged.
                Log.w("getProducts", "onFailure>>>>>>" + new Gson().toJson(t.toString()));
            }
        });
    }

    /**
     * Replaces the slider content with server banners for TYPE and starts auto-cycling; failures
     * and exceptions leave the slider as it was and show nothing to the user.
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
                    // A null body or null data throws here and is only printed.
                    final BannerAdapter sliderAdapter = new BannerAdapter(getApplicationContext(), response.body().getData());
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
