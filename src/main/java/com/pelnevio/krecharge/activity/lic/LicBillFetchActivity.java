/*
 * Lets a signed-in user look up an LIC bill by card number and email, shows the bill in a dialog,
 * and pays it after a PIN is entered. The fetch button checks the input, then billFetchLIC fills
 * the shared map with session and form values and posts it. On a true status, showInfoDialog
 * displays the returned billFetch. Its pay button adds the bill JSON, the amount and empty extra
 * fields to the same map, asks for the PIN, then payBillApi posts the whole map, so a fetch must
 * succeed before any payment. Both requests show the global loader while they run.
 */
package com.pelnevio.krecharge.activity.lic;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.SliderAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.interfaces.CommonInterface;
import com.pelnevio.krecharge.models.common_transaction_model.CommonTransactionModel;
import com.pelnevio.krecharge.models.lic_fetch_model.LicFetchModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LicBillFetchActivity extends BaseActivity {
    EditText et_card, et_email;
    SliderView imageSlider;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    /**
     * Holds the last fetched bill. billFetchLIC's response sets it, and showInfoDialog and its pay
     * button read it, so it must be set before the dialog opens.
     */
    LicFetchModel licFetchModel;
    /**
     * Request parameters shared by the fetch and pay calls. Nothing clears it, so the fetch keys
     * (Token, DeviceId, canumber, ad1) are also sent with the pay request.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lic_bill_fetch);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        initViews();
        manageClcikListener();
    }

    private void manageClcikListener() {
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });
        // Checks run in order and only the first failing one shows a toast. An empty card field is
        // rejected, and the email must be a well-formed address.
        findViewById(R.id.btn_fetch).setOnClickListener(v -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (et_card.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid card number", Toast.LENGTH_SHORT).show();
            } else if (!Utility.isEmailValid(et_email.getText().toString())) {
                Toast.makeText(getApplication(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
            } else {
                billFetchLIC();
            }
        });
    }

    // Copy of the request params without the session token and PIN, for logging
    private Map<String, String> loggableMap() {
        // Changing only the copy keeps Token and mpin in the real map, which the requests still
        // send.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        logMap.remove("mpin");
        return logMap;
    }

    private void billFetchLIC() {
        // The "" + prefix stores a null value as the text "null" rather than as null.
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("canumber", "" + et_card.getText().toString());
        map.put("ad1", "" + et_email.getText().toString());
        Log.w("billFetchLIC", "map>>>>" + new Gson().toJson(loggableMap()));
        globalLoader.showLoader();
        // The call is asynchronous; one of the callbacks runs later and closes the loader shown
        // just above.
        RetrofitClient.getRetrofitInstance().billFetchLIC(map).enqueue(new Callback<LicFetchModel>() {
            @Override
            public void onResponse(Call<LicFetchModel> call, Response<LicFetchModel> response) {
                // If the body is null, licFetchModel becomes null and the status check throws. The
                // catch only prints the trace, and the loader has already been closed.
                try {
                    Log.w("billFetchLIC", "onResponse>>>>" + new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    licFetchModel = response.body();
                    if (licFetchModel.status) {
                        showInfoDialog();
                    } else {
                        Utility.showAnimatedDialog("FAILED", LicBillFetchActivity.this, "" + response.body().message, () -> {

                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LicFetchModel> call, Throwable t) {
                // A network or conversion failure only closes the loader; the user sees no
                // message.
                Log.w("billFetchLIC", "onFailure>>>>" + new Gson().toJson(t));
                globalLoader.dismissLoader();

            }
        });

    }

    private void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        // The dialog cannot be cancelled, so only the cancel button or a successful payment
        // callback closes it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clears the blur-behind flag before the attributes are written back to the window.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.show();

        TextView txt_due = dialog.findViewById(R.id.txt_due);
        TextView txt_bill = dialog.findViewById(R.id.txt_bill);
        TextView txt_period = dialog.findViewById(R.id.txt_period);
        TextView txt_bill_no = dialog.findViewById(R.id.txt_bill_no);
        TextView txt_name = dialog.findViewById(R.id.txt_name);
        EditText txt_amt = dialog.findViewById(R.id.txt_amt);
        txt_due.setText("" + licFetchModel.billFetch.dueDate);
        txt_bill.setText("" + licFetchModel.billFetch.dueDate);
        // The period is always shown as a fixed dash.
        txt_period.setText("--");
        txt_bill_no.setText("" + licFetchModel.billFetch.cellNumber);
        txt_name.setText("" + licFetchModel.billFetch.userName);
        // The amount is shown in an editable field, but the pay step sends billFetch.billAmount,
        // not this field's text.
        txt_amt.setText("" + licFetchModel.billFetch.billAmount);
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.pay).setOnClickListener(v -> {
            // The whole fetched bill is sent back as JSON, together with the fetch keys already in
            // map.
            map.put("jsonFile", "" + new Gson().toJson(licFetchModel.billFetch));
            map.put("Amount", "" + licFetchModel.billFetch.billAmount);
            map.put("ad2", "");
            map.put("ad3", "");
            map.put("referenceid", "");
            // The PIN callback closes the PIN dialog, stores the PIN in map, then calls
            // payBillApi. The bill dialog closes only when payBillApi reports success through the
            // callback.
            Utility.enterPinDialog(LicBillFetchActivity.this, (pin, pinDialog) -> {
                pinDialog.dismiss();
                map.put("mpin", "" + pin);
                payBillApi(pos -> {
                    dialog.dismiss();
                });
            });
        });
    }


    /**
     * anInterface is called with position 0 only on a true status, before the success dialog, so
     * the caller can close its own UI.
     */
    private void payBillApi(CommonInterface anInterface) {
        globalLoader.showLoader();
        Log.w("payBillApi", "map>>>>" + new Gson().toJson(loggableMap()));
        RetrofitClient.getRetrofitInstance().payLICBill(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    Log.w("billFetchLIC", "onResponse>>>>" + new Gson().toJson(response.body()));

                    // A null body throws here and is shown as a failure by the catch.
                    if (response.body().getStatus()) {
                        anInterface.onItemClickedOnPosition(0);
                        Utility.showAnimatedDialog("SUCCESS", LicBillFetchActivity.this, "" + response.body().getMessage(), () -> {
                            // Opens the receipt for the returned transaction id when the success
                            // dialog's action runs.
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        });

                    } else {
                        // A failure whose message equals "Customer Not Found", ignoring case, logs
                        // the user out instead of showing the message.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", LicBillFetchActivity.this, "" + response.body().getMessage(), () -> {

                            });

                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Utility.showAnimatedDialog("FAILED", LicBillFetchActivity.this, "" + e.getMessage(), () -> {});
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                Log.w("billFetchLIC", "onFailure>>>>" + new Gson().toJson(t));
                globalLoader.dismissLoader();
                // Transport failures close the loader and show the throwable's message in a
                // failure dialog.
                Utility.showAnimatedDialog("FAILED", LicBillFetchActivity.this, "" + t.getMessage(), () -> {});

            }
        });

    }

    private void initViews() {
        et_card = findViewById(R.id.et_card);
        et_email = findViewById(R.id.et_email);
        imageSlider = findViewById(R.id.imageSlider);
        // Banner images for the slider, in display order; startAutoCycle then rotates them on its
        // own.
        ArrayList<Integer> offerList = new ArrayList<>();
        offerList.add(R.drawable.lic_one);
        offerList.add(R.drawable.lic_two);
        offerList.add(R.drawable.banner2);
        offerList.add(R.drawable.banner3);
        offerList.add(R.drawable.banner4);
        SliderAdapter sliderAdapter = new SliderAdapter(getApplicationContext(), offerList);
        imageSlider.setSliderAdapter(sliderAdapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.startAutoCycle();

    }


}
