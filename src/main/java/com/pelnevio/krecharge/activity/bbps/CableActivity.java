/*
 * Runs a cable bill payment screen. On create it loads banners and the operator list from the
 * server, and the user then picks an operator and enters a consumer and mobile number. Submit
 * fetches the bill, a dialog shows its details with an editable amount, and Pay asks for a PIN
 * before sending the payment. Fields carry state from step to step: the chosen operator, the
 * fetched bill model, the amount and the PIN. The bill dialog and the payment both read the bill
 * model, which is set only by a fetch.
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
import com.pelnevio.krecharge.databinding.ActivityCableBinding;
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

public class CableActivity extends BaseActivity {


    Spinner spi_operater;
    EditText et_consumer;
    EditText et_mobile;
    ActivityCableBinding binding;
    LoginUser loginUser;
    SliderView image_slider;
    ArrayAdapter adapter;
    String[] operaterArray;
    /**
     * Starts as the placeholder with id 0, so the submit check rejects it until the user picks a
     * real operator.
     */
    Datum currentOperater;
    /**
     * Spinner positions index straight into this list, because the spinner's labels are built from
     * it in the same order, with the placeholder at index 0.
     */
    List<Datum> list = new ArrayList<>();
    GlobalLoader globalLoader;
    /**
     * Sent as Type with the banner, product and payment requests, so the server returns and
     * records cable billers.
     */
    String TYPE = "CABLE";
    /**
     * Set first from the fetched bill amount, then replaced by whatever the dialog's amount field
     * holds when Pay is tapped.
     */
    String AMOUNT = "";
    /**
     * Filled from the PIN dialog just before the payment call reads it.
     */
    String MPIN = "";
    /**
     * Result of the latest bill fetch; the dialog displays its data and the payment sends its
     * IpayId as biller_billfetchId.
     */
    BillFatchModel billFatchModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cable);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        // The placeholder goes in before any server operators are appended, which keeps it at
        // spinner position 0.
        currentOperater = new Datum(0, "Select Operator");
        list.add(currentOperater);

        // Views are looked up before the network calls start, since their callbacks use the slider
        // and spinner fields.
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


    /**
     * Must run only after operaterArray is filled; the products callback calls it once the array
     * is built.
     */
    void setOperaterAdapter() {

        adapter = new ArrayAdapter<>(
                getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
        spi_operater.setAdapter(adapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly to the list; for example, position 2 selects
                // list.get(2), the second operator from the server.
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

        // Checks run in order: network first, then the operator, then the entered numbers; only
        // when every check passes is the bill fetched.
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
     * Asks the server for the bill of the chosen operator and account, sending an empty amount. On
     * status TXN it opens the bill dialog; any other status shows a failure dialog with the
     * server's status text.
     */
    private void getBillApi() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("biller_id", "" + currentOperater.getId());
        map.put("amount", "");
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("AccountNo", "" + et_consumer.getText().toString());

        // keep the session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("billFatch","map>>>"+new Gson().toJson(logMap));

        globalLoader.showLoader();
        // The response type is Object, so the body arrives as a generic tree and is rebuilt into a
        // model below.
        RetrofitClient.getRetrofitInstance().checkBBPS(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.w("billFatch","onResponse>>>"+new Gson().toJson(response.body()));

                globalLoader.dismissLoader();
                // The tree is turned back into JSON text so the string replacement below can act
                // on it before parsing it into BillFatchModel.
                String res = new Gson().toJson(response.body());
                // an empty "data" string would not parse as an object
                res = res.replace("\"data\":\"\"", "\"data\":{}");
                // A parse error or a missing status code throws here and is only printed, so the
                // user sees no dialog; the loader was already dismissed above.
                try {
                    billFatchModel = new Gson().fromJson(res, BillFatchModel.class);
                    if (billFatchModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        showInfoDialog();
                    } else {
                        Utility.showAnimatedDialog("FAILED", CableActivity.this, "" + billFatchModel.getStatus(), () -> { });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                globalLoader.dismissLoader();
                // A network failure is only logged, and no message is shown to the user.
                Log.w("billFatch","onFailure>>>"+new Gson().toJson(t.getMessage()));

            }
        });


    }

    /**
     * Shows the fetched bill in a non-cancelable dialog whose Pay button runs the PIN and payment
     * steps. It must only be called after billFatchModel holds data from a successful fetch.
     */
    private void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Clears the blur-behind flag so the screen behind the dialog is not blurred.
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
        // The amount is shown with the rupee string and a space in front, and Pay strips that
        // exact prefix. For example, if the field reads the rupee string, a space and 450, AMOUNT
        // becomes "450".
        txt_amt.setText(getString(R.string.rupees) + " " + billFatchModel.getData().getBillamount());
        AMOUNT = billFatchModel.getData().getBillamount();

        dialog.findViewById(R.id.pay).setOnClickListener(view -> {
            // Reading the field again lets a user-edited amount replace the fetched one; if the
            // prefix was edited away, the replace does nothing and the text is sent as typed.
            AMOUNT = txt_amt.getText().toString().replace(getString(R.string.rupees) + " ", "").trim();
            Utility.enterPinDialog(this, (p, d) -> {
                d.dismiss();
                MPIN = p;
                // The bill dialog closes only when payBillApi calls back, which it does on a
                // successful payment; on failure the dialog stays open for another try.
                payBillApi(res -> {
                    dialog.dismiss();
                });
            });

        });

        dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });

    }

    /**
     * Sends the payment with the operator as ProductId, the amount and PIN gathered in the dialog,
     * and the fetch id from billFatchModel. On success it reports back to the caller and shows a
     * success dialog that leads to the receipt.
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
        // The option fields come through the data binding rather than findViewById.
        map.put("biller_option1", "" + binding.option1.getText().toString());
        map.put("biller_option2", "" + binding.option2.getText().toString());
        map.put("biller_option3", "");
        map.put("Type", "" + TYPE);


        RetrofitClient.getRetrofitInstance().doBBPS(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();

                    // The caller's callback runs before the success dialog, so the bill dialog is
                    // closed first; confirming the success dialog opens the receipt for the
                    // returned transaction id.
                    if (response.body().getStatus()) {
                        anInterface.onResponseReturn("SUCCESS");
                        Utility.showAnimatedDialog("SUCCESS", CableActivity.this, "" + response.body().getMessage(), () -> {
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        });

                    } else {
                        // This exact message, ignoring case, logs the user out instead of showing
                        // a failure dialog.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else
                            Utility.showAnimatedDialog("FAILED", CableActivity.this, "" + response.body().getMessage(), () -> {
                            });

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", CableActivity.this, "" + e.getMessage(), () -> {});
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                // Transport errors show the throwable's message in the same failure dialog as a
                // server-side failure.
                Utility.showAnimatedDialog("FAILED", CableActivity.this, "" + t.getMessage(), () -> {});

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
     * Loads the operators for TYPE and appends them after the placeholder, then builds the spinner
     * labels and adapter. A "Customer Not Found" reply logs the user out.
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
        Log.w("getProducts","mapp>>>>>>" + new Gson().toJson(logMap));

        RetrofitClient.getRetrofitInstance().getProducts(map).enqueue(new Callback<OpratorModel>() {
            @Override
            public void onResponse(Call<OpratorModel> call, Response<OpratorModel> response) {
                try {


                    Log.w("getProducts","onResponse>>>>>>" + new Gson().toJson(response.body()));

                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // Appends to the existing list, so each successful response adds its
                        // operators after those already there.
                        list.addAll(response.body().getData());
                        // The array matches the list size; for example, the placeholder plus three
                        // operators gives four labels.
                        operaterArray = new String[list.size()];
                        operaterArray[0] = "Select Operator";
                        // The loop starts at 0, so index 0 is filled again from list.get(0), the
                        // placeholder entry.
                        for (int ik = 0; ik < list.size(); ik++) {
                            operaterArray[ik] = list.get(ik).getName();
                        }
                        setOperaterAdapter();
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        }
                    }

                } catch (Exception e) {
                    // An empty or failed body is only printed, which leaves the spinner without an
                    // adapter.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OpratorModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.w("getProducts","onFailure>>>>>>" + new Gson().toJson(t.toString()));

            }
        });

    }

    /**
     * Replaces the slider's content with server banners for TYPE and starts auto-cycling; failures
     * and null bodies are ignored, apart from printing the exception.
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
