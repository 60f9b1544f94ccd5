/*
 * Lets a signed-in user look up and pay a piped gas bill. On create it requests promotional
 * banners and the GAS operator list from the server. The operator names fill a spinner whose
 * positions match the shared list, which has a placeholder at index 0. Submitting runs a bill
 * fetch. When the server answers with status code TXN, a dialog that cannot be cancelled shows the
 * bill details and an editable amount. Paying from it asks for the MPIN and posts the payment with
 * the fetch id, so a fetch must succeed before any payment. Every request carries the stored
 * session token and device id.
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
import com.pelnevio.krecharge.databinding.ActivityPipedGasBinding;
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

public class PipedGasActivity extends BaseActivity {

    ActivityPipedGasBinding binding;
    EditText et_consumer, et_mobile;
    Spinner spi_operater;
    ArrayAdapter adapter;
    /**
     * Display names for the spinner, built from list in the same order, so a spinner position is
     * also an index into list.
     */
    String[] operaterArray;
    /**
     * Operators for the spinner: index 0 is the placeholder added in onCreate, and server entries
     * follow.
     */
    List<Datum> list = new ArrayList<>();
    /**
     * Operator chosen in the spinner; while it is the id 0 placeholder, submit is refused.
     */
    Datum currentOperater;

    GlobalLoader globalLoader;
    LoginUser loginUser;
    /**
     * Result of the last successful-parse bill fetch; the info dialog and payBillApi both read its
     * data, including the fetch id.
     */
    BillFatchModel billFatchModel;

    /**
     * Sent as the Type field on the product, banner and payment requests.
     */
    String TYPE = "GAS";
    SliderView image_slider;
    /**
     * Filled just before payBillApi runs: AMOUNT from the dialog's amount field and MPIN from the
     * PIN dialog.
     */
    String MPIN = "", AMOUNT = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_piped_gas);
        globalLoader = new GlobalLoader(this);
        // Source of the Token and DeviceId fields on every request made here.
        loginUser = Utility.getLoginUser(getApplicationContext());
        // Placeholder with id 0 goes first in list, so spinner position 0 maps to it and the
        // submit check can reject it.
        currentOperater = new Datum(0, "Select Operator");
        list.add(currentOperater);

        initViews();
        // Both calls are asynchronous; only getProducts shows the loader.
        getBanners();
        getProducts();
        manageClickLister();
    }

    /**
     * Fills the slider with four bundled drawable banners and starts it cycling, the same setup
     * getBanners applies to server banners.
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

    void setOperaterAdapter() {
        // A new adapter is built on each call from the current operaterArray.
        adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
        spi_operater.setAdapter(adapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Works because operaterArray was built from list in order; for example, position
                // 2 selects list.get(2), the second server operator.
                currentOperater = list.get(position);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });


    }

    private void manageClickLister() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.submit).setOnClickListener(v -> {
            // Checks run in order and only the first failing one shows a toast; the bill fetch
            // starts only if all pass.
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (currentOperater.getId() == 0) {
                Toast.makeText(getApplication(), "Please select a operator", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().length() != 10 && et_consumer.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
            } else
                getBillApi();
        });
    }

    private void getBillApi() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("biller_id", "" + currentOperater.getId());
        // Left blank for the fetch; the amount comes back in the response as billamount.
        map.put("amount", "");
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("AccountNo", "" + et_consumer.getText().toString());
        // keep the session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("billFatch", "map>>>" + new Gson().toJson(logMap));

        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance()
                .checkBBPS(map)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Log.w("billFatch", "onResponse>>>" + new Gson().toJson(response.body()));
                        // The loader is dismissed before parsing, so a parse exception below still
                        // leaves the screen usable.
                        globalLoader.dismissLoader();
                        // An empty-string data field is rewritten as an empty object so Gson can
                        // map it onto the data type. For example, {"statuscode":"ERR","data":""}
                        // becomes {"statuscode":"ERR","data":{}}.
                        String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                        try {
                            billFatchModel = new Gson().fromJson(res, BillFatchModel.class);
                            // Only status code TXN opens the bill dialog; any other code shows a
                            // FAILED dialog with the server's status text.
                            if (billFatchModel.getStatuscode().equalsIgnoreCase("TXN")) {
                                showInfoDialog();
                            } else
                                Utility.showAnimatedDialog("FAILED", PipedGasActivity.this, "" + billFatchModel.getStatus(), () -> {
                                });
                        } catch (Exception e) {
                            // A parse failure, or a null status code, is only printed; the user
                            // sees nothing.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // A network failure is logged only, with no message to the user.
                        globalLoader.dismissLoader();
                        Log.w("billFatch", "onFailure>>>" + new Gson().toJson(t.getMessage()));
                    }
                });
    }

    /**
     * Shows the fetched bill and lets the user confirm or edit the amount before paying. The
     * dialog stays open until payment succeeds or the user presses cancel.
     */
    private void showInfoDialog() {
        Dialog dialog = new Dialog(PipedGasActivity.this);
        //set content
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        // Back and outside taps do not close it; only the pay-success callback or the cancel
        // button dismiss it.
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

        txt_due.setText("" + billFatchModel.getData().getBillduedate());
        txt_bill.setText("" + billFatchModel.getData().getBilldate());
        txt_period.setText("" + billFatchModel.getData().getBillperiod());
        txt_bill_no.setText("" + billFatchModel.getData().getBillnumber());
        txt_name.setText("" + billFatchModel.getData().getCustomername());
        // The amount field is prefilled with the rupee text, a space and the amount; the pay
        // handler strips that prefix back off.
        txt_amt.setText(getString(R.string.rupees) + " " + billFatchModel.getData().getBillamount());
        // Holds the fetched amount until pay is pressed; it is then replaced by whatever is in the
        // editable field.
        AMOUNT = billFatchModel.getData().getBillamount();

        dialog.findViewById(R.id.pay).setOnClickListener(v -> {
            // Strips the rupee prefix and space, then trims. For example, the rupee text followed
            // by " 450.00 " yields "450.00". If the user deletes the prefix, the text is taken as
            // typed.
            AMOUNT = txt_amt.getText().toString().replace(getString(R.string.rupees) + " ", "").trim();
            Utility.enterPinDialog(PipedGasActivity.this, (pin, d) -> {
                d.dismiss();
                MPIN = pin;
                // The callback is invoked only on a successful payment, so on failure the bill
                // dialog stays open for another try.
                payBillApi(res -> {
                    dialog.dismiss();
                });
            });
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Posts the bill payment and calls anInterface with "SUCCESS" only when the server status is
     * true. It relies on billFatchModel, AMOUNT and MPIN being set by the fetch and the dialog
     * first.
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
        // Links the payment to the earlier fetch; this read fails if no fetch has parsed.
        map.put("biller_billfetchId", "" + billFatchModel.getData().getIpayId());
        // Optional biller fields are read from the data-bound layout; option3 is always sent
        // empty.
        map.put("biller_option1", "" + binding.option1.getText().toString());
        map.put("biller_option2", "" + binding.option2.getText().toString());
        map.put("biller_option3", "");
        map.put("Type", "" + TYPE);

        RetrofitClient.getRetrofitInstance()
                .doBBPS(map)
                .enqueue(new Callback<CommonTransactionModel>() {
                    @Override
                    public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                        try {
                            globalLoader.dismissLoader();
                            // On success the bill dialog is closed first, then a SUCCESS dialog
                            // opens the receipt for the returned transaction id when dismissed.
                            if (response.body().getStatus()) {
                                anInterface.onResponseReturn("SUCCESS");
                                Utility.showAnimatedDialog("SUCCESS", PipedGasActivity.this, "" + response.body().getMessage(), () -> {
                                    Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                                });
                            } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                                Utility.userLogout(getApplicationContext());
                            } else
                                Utility.showAnimatedDialog("FAILED", PipedGasActivity.this, "" + response.body().getMessage(), () -> {
                                });
                        } catch (Exception e) {
                            // Exceptions here, such as a null body, surface as a FAILED dialog
                            // with the exception message.
                            e.printStackTrace();
                            Utility.showAnimatedDialog("FAILED", PipedGasActivity.this, "" + e.getMessage(), () -> {});
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                        globalLoader.dismissLoader();
                        Utility.showAnimatedDialog("FAILED", PipedGasActivity.this, "" + t.getMessage(), () -> {});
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
     * Loads the GAS operators, appends them after the placeholder and rebuilds the spinner. It
     * also logs the user out on "Customer Not Found".
     */
    private void getProducts() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", TYPE);
        // keep the session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("getProducts", "mapp>>>>>>" + new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance()
                .getProducts(map)
                .enqueue(new Callback<OpratorModel>() {
                    @Override
                    public void onResponse(Call<OpratorModel> call, Response<OpratorModel> response) {
                        try {
                            Log.w("getProducts", "onResponse>>>>>>" + new Gson().toJson(response.body()));

                            globalLoader.dismissLoader();
                            if (response.body().getStatus()) {
                                // Appends rather than replaces, so each successful call adds to
                                // what list already holds.
                                list.addAll(response.body().getData());
                                // Sized to include the placeholder. For example, 3 server
                                // operators give a list of 4 and an array of 4, with index 0
                                // holding "Select Operator".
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
     * Replaces the slider contents with server banners for GAS and starts auto-cycling. Errors and
     * failures are silently ignored, and no loader is shown.
     */
    void getBanners() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", "" + TYPE);

        RetrofitClient.getRetrofitInstance()
                .Banner(map)
                .enqueue(new Callback<BannerModel>() {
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
