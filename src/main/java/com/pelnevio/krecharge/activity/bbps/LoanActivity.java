/*
 * Runs the loan-repayment screen: it lists loan operators, fetches a bill for the entered account,
 * shows it in a dialog and pays it after an MPIN prompt. onCreate puts a placeholder operator with
 * id 0 in list, then starts the banner and product requests, whose callbacks fill the slider and
 * the spinner. The spinner selection sets currentOperater. Submit runs getBillApi, and a "TXN"
 * reply opens showInfoDialog, whose pay button calls payBillApi. The steps share state through
 * fields: billFatchModel comes from the fetch, and AMOUNT and MPIN come from the dialog, so
 * payment can only follow a successful fetch.
 */
package com.pelnevio.krecharge.activity.bbps;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelnevio.krecharge.databinding.ActivityLoanBinding;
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

public class LoanActivity extends BaseActivity {
    EditText et_consumer, et_mobile;
    Spinner spi_operater;
    SliderView image_slider;
    /**
     * The operator picked in the spinner; id 0 marks the placeholder, which submit rejects.
     */
    Datum currentOperater;
    /**
     * Index-aligned with operaterArray and the spinner positions; position 0 is the placeholder
     * added in onCreate.
     */
    List<Datum> list = new ArrayList<>();
    ArrayAdapter adapter;
    LoginUser loginUser;
    GlobalLoader globalLoader;
    String[] operaterArray;
    ActivityLoanBinding binding;
    /**
     * Last parsed bill fetch; showInfoDialog and payBillApi both read its data, so they assume a
     * fetch has already succeeded.
     */
    BillFatchModel billFatchModel;
    /**
     * Sent as "Type" to the product, banner and payment requests, so all three are scoped to the
     * same category.
     */
    String TYPE = "LOAN";
    /**
     * Filled by the bill dialog just before payBillApi reads them.
     */
    String AMOUNT = "", MPIN = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loan);
        globalLoader = new GlobalLoader(this);

        loginUser = Utility.getLoginUser(getApplicationContext());
        // The placeholder goes into list before getProducts runs, so fetched operators are
        // appended from index 1 and spinner position 0 maps back to it.
        currentOperater = new Datum(0, "Select Operator");
        list.add(currentOperater);
        // Views are looked up before the network calls because their callbacks write to
        // image_slider and spi_operater; the banner and product replies can arrive in either
        // order.
        initViews();
        getBanners();
        getProducts();
        manageClickLister();
    }

    /**
     * Fills the slider with four bundled drawables, using the same animation and auto-cycle
     * settings that getBanners applies to server banners.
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
        // operaterArray is built from list in the same order, so spinner position i names
        // list.get(i).
        adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
        spi_operater.setAdapter(adapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing position 0 sets the placeholder again, which puts the submit check back
                // into its "select an operator" state.
                currentOperater = list.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void manageClickLister() {

        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });

        findViewById(R.id.submit).setOnClickListener(view -> {
            // Checks run in order: connectivity, then operator choice, then input, and only then
            // the fetch request.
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

        // "amount" is sent empty; the amount comes back in the fetched bill and is shown in the
        // dialog.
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
        Log.w("billFatch", "map>>>" + new Gson().toJson(logMap));
        globalLoader.showLoader();
        // checkBBPS yields an untyped body, so it is reserialized to JSON below and parsed into
        // BillFatchModel by hand.
        RetrofitClient.getRetrofitInstance().checkBBPS(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.w("billFatch", "onResponse>>>" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                // an empty "data" string is turned into an empty object so it parses into the model
                String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                try {
                    billFatchModel = new Gson().fromJson(res, BillFatchModel.class);
                    // Only status code "TXN" opens the bill dialog; any other code shows FAILED
                    // with the reply's status text.
                    if (billFatchModel.getStatuscode().equalsIgnoreCase("TXN")) {

                        showInfoDialog();

                    } else {
                        Utility.showAnimatedDialog("FAILED", LoanActivity.this, "" + billFatchModel.getStatus(), () -> {
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network failure closes the loader and is only logged, so the user sees no
                // message.
                globalLoader.dismissLoader();
                Log.w("billFatch", "onFailure>>>" + new Gson().toJson(t.getMessage()));
            }
        });

    }

    private void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        // Not cancelable, so only the pay or cancel button closes it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clears the blur flag so the screen behind isn't blurred.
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
        // The amount field is editable and starts with the rupees string plus a space before the
        // fetched amount.
        txt_amt.setText(getString(R.string.rupees) + " " + billFatchModel.getData().getBillamount());

        // Defaults to the fetched amount in case the dialog is left unchanged before paying.
        AMOUNT = billFatchModel.getData().getBillamount();

        dialog.findViewById(R.id.pay).setOnClickListener(view -> {
            // Re-reads the possibly edited amount and strips the prefix, e.g. rupees string + "
            // 1500.00" gives "1500.00"; if the user altered the prefix, replace finds nothing and
            // the text is sent as typed.
            AMOUNT = txt_amt.getText().toString().replace(getString(R.string.rupees) + " ", "").trim();
            // The PIN dialog closes first and MPIN is stored before payBillApi reads it.
            Utility.enterPinDialog(LoanActivity.this, (pin, pindialog) -> {
                pindialog.dismiss();
                MPIN = pin;
                // The bill dialog closes only when payBillApi calls back, which happens on a
                // success status alone, so after a failure it stays open for another try.
                payBillApi(res->{
                    dialog.dismiss();

                });

            });
        });

        dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
            dialog.dismiss();

        });
    }

    /**
     * Sends the payment request using the account, operator, AMOUNT, MPIN and the fetch's id. The
     * reply either reports success through anInterface or shows an error.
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
        // Links this payment to the earlier bill fetch via the id it returned.
        map.put("biller_billfetchId", "" + billFatchModel.getData().getIpayId());
        map.put("biller_option1", "" + binding.option1.getText().toString());
        map.put("biller_option2", "" + binding.option2.getText().toString());
        // Only two option fields come from the layout binding; the third is always sent empty.
        map.put("biller_option3", "");
        map.put("Type", "" + TYPE);
        RetrofitClient.getRetrofitInstance().doBBPS(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    // A null body throws here and lands in the catch, which shows FAILED with the
                    // exception message.
                    if (response.body().getStatus()) {
                        // Signalled before the success dialog so the caller can close the bill
                        // dialog straight away.
                        anInterface.onResponseReturn("SUCCESS");
                        Utility.showAnimatedDialog("SUCCESS", LoanActivity.this, "" + response.body().getMessage(), () -> {
                            // The receipt opens only when the success dialog's action runs, keyed
                            // by the returned transaction id.
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        });


                    } else {
                        // This message logs the user out instead of showing an error; getProducts
                        // applies the same rule.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", LoanActivity.this, "" + response.body().getMessage(), () -> {

                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", LoanActivity.this, "" + e.getMessage(), () -> {});
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                // Transport failures close the loader and show the throwable's message.
                Utility.showAnimatedDialog("FAILED", LoanActivity.this, "" + t.getMessage(), () -> {});
            }
        });
    }

    private void initViews() {
        // Fields are found by id here, while option1 and option2 are read through binding in
        // payBillApi.
        et_consumer = findViewById(R.id.et_consumer);
        et_mobile = findViewById(R.id.et_mobile);
        spi_operater = findViewById(R.id.spi_operater);
        image_slider = findViewById(R.id.image_slider);
    }

    private void getProducts() {
        // The loader stays up until this request answers; getBanners shows none.
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", TYPE);
        // keep the session token out of the log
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
                        // Entries are appended, so the spinner stays aligned with list only while
                        // this runs once, after the placeholder.
                        list.addAll(response.body().getData());
                        // Sized to include the placeholder, e.g. three fetched operators give list
                        // size 4 and a 4-entry array.
                        operaterArray = new String[list.size()];
                        // The loop below overwrites index 0 with the placeholder's getName(), so
                        // this value lasts only if the loop doesn't run.
                        operaterArray[0] = "Select Operator";
                        for (int i = 0; i < list.size(); i++) {
                            operaterArray[i] = list.get(i).getName();

                        }
                        // The spinner gets an adapter only on a successful reply; until then it
                        // stays empty, currentOperater remains the placeholder and submit is
                        // blocked.
                        setOperaterAdapter();
                    } else {
                        // Other failure messages are ignored, leaving the spinner empty.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        }
                    }
                } catch (Exception e) {
                    // A null body or null data throws here after the loader has been dismissed, so
                    // the screen stays usable but has no operators.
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
     * Swaps the slider content for server-provided banners with the same animation settings; it
     * runs without a loader.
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
                    // A null body throws here and is caught, leaving the slider as it was.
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
