/*
 * Runs the water bill payment screen: onCreate seeds the operator list with a placeholder, binds
 * the views, then requests banners and the operator list asynchronously. Submit validates the
 * inputs and calls getBillApi. A fetch answered with status code "TXN" is stored in
 * billFatchModel, and showInfoDialog displays it. That dialog's pay button asks for an MPIN and
 * calls payBillApi, which sends the fetched bill id with the amount and the screen's inputs. The
 * fields currentOperater, billFatchModel, AMOUNT and MPIN carry state from one step to the next,
 * so fetch must succeed before pay can build its request.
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
import com.pelnevio.krecharge.databinding.ActivityWaterBinding;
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

public class WaterActivity extends BaseActivity {
    ActivityWaterBinding binding;
    EditText et_consumer,et_mobile;
    Spinner spi_operater;
    SliderView image_slider;
    LoginUser loginUser;
    ArrayAdapter adapter;
    String [] operaterArray;
    GlobalLoader globalLoader;
    /**
     * Operators in spinner order: index 0 is the placeholder added in onCreate, and each later
     * index matches the same position in operaterArray.
     */
    List<Datum> list = new ArrayList<>();
    /**
     * Currently selected operator; id 0 marks the placeholder, which submit rejects.
     */
    Datum currentOperater;
    /**
     * Assigned only after a fetch response parses; showInfoDialog and payBillApi read the bill
     * details and fetch id from it.
     */
    BillFatchModel billFatchModel;
    /**
     * Sent as "Type" with the product, banner and payment requests so the server answers for water
     * billers.
     */
    String TYPE = "WATER";
    /**
     * Set first from the fetched bill amount, then overwritten with the dialog's amount field when
     * pay is tapped.
     */
    String AMOUNT = "";
    String MPIN = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(WaterActivity.this,R.layout.activity_water);
        globalLoader = new GlobalLoader(WaterActivity.this);
        loginUser = Utility.getLoginUser(getApplicationContext());

        // The placeholder must be in the list before getProducts appends server operators, so
        // spinner position 0 stays "Select Operator".
        currentOperater = new Datum(0,"Select Operator");
        list.add(currentOperater);
        // Assigns the view fields that the network callbacks below use.
        initViews();
        // Both requests are asynchronous, so their responses may arrive in either order.
        getBanners();

        getProducts();
        manageClickLister();
    }

    /**
     * Fills the slider with four bundled drawables and starts auto-cycling, the same slider setup
     * getBanners applies to server banners.
     */
    private void initSliderAdapter() {

        ArrayList<Integer> offerList = new ArrayList<>();
        offerList.add(R.drawable.banner1);
        offerList.add(R.drawable.banner2);
        offerList.add(R.drawable.banner3);
        offerList.add(R.drawable.banner4);

        SliderAdapter sliderAdapter = new SliderAdapter(getApplicationContext(),offerList);
        image_slider.setSliderAdapter(sliderAdapter);
        image_slider.setIndicatorAnimation(IndicatorAnimationType.SLIDE); //set indicator animation
        image_slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        image_slider.startAutoCycle();
    }

    /**
     * Builds the spinner from operaterArray; the listener maps a position straight into list, so
     * both must keep the same order.
     */
    void setOperaterAdapter(){
        adapter = new ArrayAdapter
                (getApplicationContext(), android.R.layout.simple_dropdown_item_1line, operaterArray);
        spi_operater.setAdapter(adapter);
        spi_operater.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with the placeholder and three operators, choosing position 2 selects
                // the second server operator.
                currentOperater = list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void manageClickLister() {

        findViewById(R.id.back).setOnClickListener((View v) -> onBackPressed());
        findViewById(R.id.submit).setOnClickListener((View v) -> {
            // Checks run in order: network, operator chosen, then the number fields; only when all
            // pass is the bill fetched.
            if (!Utility.isNetworkConnectedMainThred(getApplication()))
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            else if (currentOperater.getId() == 0)
                Toast.makeText(getApplication(), "Please select a operator", Toast.LENGTH_SHORT).show();
            else if (et_mobile.getText().toString().length() != 10  &&  et_consumer.getText().toString().equalsIgnoreCase(""))
                Toast.makeText(getApplication(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
            else {
                /// check customer info
                getBillApi();
            }
        });
    }

    /**
     * Asks the server for the current bill of the selected biller, account and mobile, with an
     * empty amount.
     */
    private void getBillApi() {
        Map<String, String> map = new HashMap<>();

        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("biller_id", "" + currentOperater.getId());
        map.put("amount","");
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("AccountNo", "" + et_consumer.getText().toString());

        // keep the session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("billFatch", "map>>>" + new Gson().toJson(logMap));
        // The loader shown here is dismissed in both callbacks.
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().checkBBPS(map).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.w("billFatch", "onResponse>>>" + new Gson().toJson(response.body()));
                globalLoader.dismissLoader();
                // Re-serialises the body and turns an empty-string data into an empty object, so
                // Gson can map it to the data model: {"data":""} becomes {"data":{}}.
                String res = new Gson().toJson(response.body()).replace("\"data\":\"\"", "\"data\":{}");
                try {
                    billFatchModel = new Gson().fromJson(res, BillFatchModel.class);
                    // Only status code "TXN" opens the bill dialog; any other code shows the
                    // server's status text in a failure dialog.
                    if (billFatchModel.getStatuscode().equalsIgnoreCase("TXN")) {
                        showInfoDialog();
                    } else {
                        Utility.showAnimatedDialog("FAILED", WaterActivity.this, "" + billFatchModel.getStatus(), () -> {

                        });
                    }
                } catch (Exception e) {
                    // Parse errors, including an absent body, are only printed, so the user sees
                    // the loader close and nothing else.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                globalLoader.dismissLoader();
                // A network failure is only logged; no message reaches the user.
                Log.w("billFatch", "onFailure>>>" + new Gson().toJson(t.getMessage()));
            }
        });
    }

    /**
     * Shows the fetched bill in a dialog and lets the user pay from it.
     */
    private void showInfoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biller_info_dialog);
        // With cancel disabled, back does not close the dialog; only the cancel button or a
        // successful payment does.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Full width, wrapped height and centred, with the blur-behind flag cleared before the
        // attributes are applied.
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
        // The amount field is editable and shows a rupee prefix plus a space. The pay handler
        // strips that prefix, so "<rupees> 450" becomes "450", and whatever the user typed is what
        // gets paid.
        txt_amt.setText(getString(R.string.rupees) + " " + billFatchModel.getData().getBillamount());
        AMOUNT = billFatchModel.getData().getBillamount();

        dialog.findViewById(R.id.pay).setOnClickListener((view) -> {
            AMOUNT = txt_amt.getText().toString().replace(getString(R.string.rupees) + " ", "").trim();
            // The pin dialog returns the pin and itself. It is closed and the pin stored before
            // payment, and the bill dialog closes only when payBillApi reports success.
            Utility.enterPinDialog(WaterActivity.this, (p, d) -> {
                d.dismiss();
                MPIN = p;
                payBillApi((res) -> {
                    dialog.dismiss();
                });
            });
        });
        dialog.findViewById(R.id.cancel).setOnClickListener((view) -> dialog.dismiss());

    }


    /**
     * Sends the payment and calls anInterface only on success; every other outcome shows a dialog
     * or logs out.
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
        // Links the payment to the earlier fetch through the fetch id from billFatchModel.
        map.put("biller_billfetchId", "" + billFatchModel.getData().getIpayId());
        // The option fields are read through the binding, not through fields found in initViews.
        map.put("biller_option1", "" + binding.option1.getText().toString());
        map.put("biller_option2", "" + binding.option2.getText().toString());
        map.put("biller_option3", "");
        map.put("Type", "" + TYPE);

        RetrofitClient.getRetrofitInstance().doBBPS(map).enqueue(new Callback<CommonTransactionModel>() {
            @Override
            public void onResponse(Call<CommonTransactionModel> call, Response<CommonTransactionModel> response) {
                try {
                    globalLoader.dismissLoader();
                    // On success the callback runs first, closing the bill dialog; dismissing the
                    // success dialog then opens the receipt for the transaction id.
                    if (response.body().getStatus()) {
                        anInterface.onResponseReturn("SUCCESS");
                        Utility.showAnimatedDialog("SUCCESS", WaterActivity.this, "" + response.body().getMessage(), () -> {
                            Utility.gotoReciept(getApplicationContext(), response.body().getData().getTnxId());
                        });
                    } else {
                        // This server message logs the user out instead of showing the failure
                        // text.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", WaterActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions, such as an absent body, are shown to the user as a failure
                    // dialog with the exception message.
                    Utility.showAnimatedDialog("FAILED", WaterActivity.this, "" + e.getMessage(), () -> {});
                }
            }

            @Override
            public void onFailure(Call<CommonTransactionModel> call, Throwable t) {
                globalLoader.dismissLoader();
                // Network failures show the throwable's message in a failure dialog.
                Utility.showAnimatedDialog("FAILED", WaterActivity.this, "" + t.getMessage(), () -> {});
            }
        });
    }

    private void initViews() {
        et_consumer =  findViewById(R.id.et_consumer);
        et_mobile =  findViewById(R.id.et_mobile);
        spi_operater =  findViewById(R.id.spi_operater);
        image_slider =  findViewById(R.id.image_slider);
    }

    /**
     * Loads the water operators, appends them after the placeholder and builds the spinner names.
     */
    private void getProducts() {
        globalLoader.showLoader();

        Map<String, String> map = new HashMap<>();
        map.put("Token",""+loginUser.getData().getToken());
        map.put("DeviceId",""+loginUser.getData().getDeviceId());
        map.put("Type",TYPE);
        // keep the session token out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("getProducts","mapp>>>>>>"+new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().getProducts(map).enqueue(new Callback<OpratorModel>() {
            @Override
            public void onResponse(Call<OpratorModel> call, Response<OpratorModel> response) {
                try {
                    Log.w("getProducts","onResponse>>>>>>"+new Gson().toJson(response.body()));
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()){
                        list.addAll(response.body().getData());
                        // Example: the placeholder plus three server operators gives an array of
                        // length 4.
                        operaterArray = new String[list.size()];
                        operaterArray[0] = "Select Operator";
                        // The loop starts at 0, so slot 0 is rewritten with the placeholder's own
                        // name, which is the same text.
                        for (int i = 0; i < list.size(); i++)
                            operaterArray[i] = list.get(i).getName();
                        setOperaterAdapter();
                    }else{
                        // Any other failure message is ignored without telling the user.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")){
                            Utility.userLogout(getApplicationContext());
                        }
                    }
                } catch (Exception e) {
                    // Exceptions, for example from an absent body, are only printed, leaving the
                    // spinner without an adapter.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OpratorModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.w("getProducts","onFailure>>>>>>"+new Gson().toJson(t.toString()));
            }
        });
    }


    /**
     * Loads server banners into the slider; no loader is shown, and a failed request leaves the
     * slider unchanged.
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
                    // The response data goes straight to the adapter; an absent body throws here
                    // and is only printed.
                    BannerAdapter sliderAdapter = new BannerAdapter(getApplicationContext(), response.body().getData());
                    image_slider.setSliderAdapter(sliderAdapter);
                    image_slider.setIndicatorAnimation(IndicatorAnimationType.SLIDE); //set indicator animation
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
