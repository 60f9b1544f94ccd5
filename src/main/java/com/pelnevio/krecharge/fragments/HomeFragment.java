/*
 * Builds the home screen. It inflates the layout, starts an alert request whose read messages
 * become a scrolling ticker and a banner request that fills an auto-cycling slider, then wires
 * each tile to open its screen. Every request sends the stored login token and device id. The AEPS
 * (FINO) and micro ATM tiles run a chain: customerKycFino, then on a negative answer
 * getPaySprintKey, then onBoardingPaysPrint, whose activity result reaches onActivityResult. That
 * chain depends on the pspKycModel, paysKeyModel and TYPE fields being set in that order before
 * the later steps read them.
 */
package com.pelnevio.krecharge.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.AddMoneyActivity;
import com.pelnevio.krecharge.activity.MyQrActivity;
import com.pelnevio.krecharge.activity.PayoutActivity;
import com.pelnevio.krecharge.activity.PurchaseOrderActivity;
import com.pelnevio.krecharge.activity.SendMoneyDigiToDigi;
import com.pelnevio.krecharge.activity.SendMoneyUpiActivity;
import com.pelnevio.krecharge.activity.TransferHistoryActivity;
import com.pelnevio.krecharge.activity.banking_services.AEPSActivity;
import com.pelnevio.krecharge.activity.banking_services.MicroAtmActivity;
import com.pelnevio.krecharge.activity.banking_services.RemitterActivity;
import com.pelnevio.krecharge.activity.bbps.BBPSAllActivity;
import com.pelnevio.krecharge.activity.bbps.DTHActivity;
import com.pelnevio.krecharge.activity.bbps.PostpaidActivity;
import com.pelnevio.krecharge.activity.bbps.PrepaidActivity;
import com.pelnevio.krecharge.activity.bussiness_ledger.LedgerActivity;
import com.pelnevio.krecharge.activity.bussiness_ledger.MarginRateActivity;
import com.pelnevio.krecharge.activity.credit_card.CreditCardPayActivity;
import com.pelnevio.krecharge.activity.support.ContactUsActivity;
import com.pelnevio.krecharge.activity.support.FeedbackActivity;
import com.pelnevio.krecharge.adapters.BannerAdapter;
import com.pelnevio.krecharge.models.alert_model.AlertModel;
import com.pelnevio.krecharge.models.alert_model.Datum;
import com.pelnevio.krecharge.models.banner_model.BannerModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.models.pays_key_model.PaysKeyModel;
import com.pelnevio.krecharge.models.psp_kyc_model.PspKycModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;
import com.paysprint.onboardinglib.activities.HostActivity;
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

public class HomeFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the argument bundle in onCreate; they stay null when the fragment has no
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Stores both strings in the arguments bundle rather than in constructor parameters, because
     * the framework restores arguments when it re-creates the fragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so it has to stay
     * public and take no parameters.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Root of the inflated layout; initViews and manageClickListener find their children through
     * it, so it must be assigned first.
     */
    View view;
    /**
     * Key-value store used to hand mode strings to the banking screens started from this fragment.
     */
    CommonDB commonDB;
    TextView txt_marque;
    /**
     * Read once in onCreateView; its token and device id go into every request, and
     * customerKycFino writes a new merchant code into it.
     */
    LoginUser loginUser;
    SliderView imageSlider;
    /**
     * Cached by getPaySprintKey and read by onBoardingPaysPrint for the partner id and key.
     */
    PaysKeyModel paysKeyModel;
    /**
     * Cached by customerKycFino and read by onBoardingPaysPrint for merchant code, mobile, firm
     * and email.
     */
    PspKycModel pspKycModel;
    GlobalLoader globalLoader;
    /**
     * Holds "AEPS" or "MATM" across the onboarding round trip, so onActivityResult knows which
     * screen to open after activation.
     */
    String TYPE;
    /**
     * Request code that onActivityResult matches to recognise the onboarding result.
     */
    int PAYS_REQUEST_CODE = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // The helpers and the login user are set up before the requests below, because each
        // request reads the token and device id from loginUser.
        commonDB = new CommonDB(getContext());
        globalLoader = new GlobalLoader(getActivity());
        loginUser = Utility.getLoginUser(getContext());
        // initViews runs before the requests so the callbacks find txt_marque and imageSlider
        // already assigned.
        initViews();
        getAlert();
        getBanners();
        manageClickListener();

        return view;
    }

    void getAlert() {
        List<Datum> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // The "" + prefix turns a null token or device id into the text "null" instead of
        // throwing.
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        // Only the key names are logged, so the token value is not written to the log.
        Log.w("getAlert", "map>>>>>>" + new Gson().toJson(map.keySet()));
        RetrofitClient.getRetrofitInstance().getAlert(map).enqueue(new Callback<AlertModel>() {
            @Override
            public void onResponse(Call<AlertModel> call, Response<AlertModel> response) {
                try {
                    Log.w("getAlert>>>", "onResponse:" + new Gson().toJson(response.body()));
                    String marqueeMsg = "";
                    // Concatenates, in list order and with no separator, the messages whose read
                    // flag is true. For example, read messages "A" and "B" give "AB". Any
                    // exception here is caught below, which leaves the ticker unchanged.
                    for (Datum data : response.body().getData()){
                        if (data.getIsRead()){
                            marqueeMsg = marqueeMsg + data.getMessage();
                        }
                    }
                    // Html.fromHtml renders any markup inside the messages. A TextView marquee
                    // only scrolls while the view is selected, which is why it is selected and
                    // focused here.
                    txt_marque.setText(Html.fromHtml(marqueeMsg));
                    txt_marque.setSelected(true);
                    txt_marque.requestFocus();
                    // Text under 60 characters may not overflow the view width, so the built-in
                    // marquee would not move. Such text gets the translate animation instead. A
                    // 40-character message is animated; an 80-character one relies on the marquee.
                    if (marqueeMsg.length() < 60) {
                        setTickerAnimation(txt_marque);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AlertModel> call, Throwable t) {
                Log.w("getAlert", "onFailure>>>>>>" + new Gson().toJson(t));
            }
        });
    }

    /**
     * Moves the view from one of its own widths to the right (1.0) to one width to the left
     * (-1.0), with no vertical offset. The text therefore enters at the right edge and leaves at
     * the left. Each pass is linear, lasts 10 s and restarts without end.
     */
    public void setTickerAnimation(View textView) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(10000);
        textView.startAnimation(anim);
    }

    /**
     * Several tiles share a target: ll_toBankAccount and ll_walletToBank both open PayoutActivity,
     * and the bill tiles all open BBPSAllActivity, differing only in the "Type" extra.
     */
    private void manageClickListener() {
        view.findViewById(R.id.ll_upiPayment).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), AddMoneyActivity.class)));

        view.findViewById(R.id.ll_toBankAccount).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), PayoutActivity.class)));

        view.findViewById(R.id.ll_walletToBank).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), PayoutActivity.class)));

        view.findViewById(R.id.ll_digitodigi).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), SendMoneyUpiActivity.class)));

        view.findViewById(R.id.ll_azunetoazun).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), SendMoneyDigiToDigi.class)));

        view.findViewById(R.id.ll_credit_card).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), CreditCardPayActivity.class)));

        view.findViewById(R.id.ll_DMTHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TransferHistoryActivity.class));
            }
        });

        view.findViewById(R.id.ll_AccountHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LedgerActivity.class));
            }
        });

        view.findViewById(R.id.ll_requestOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PurchaseOrderActivity.class));
            }
        });

        view.findViewById(R.id.ll_myQrCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyQrActivity.class));
            }
        });

        // The three mode strings are written to commonDB before RemitterActivity starts, so they
        // are already stored when that screen opens. Both fade transitions replace the default
        // activity animation.
        view.findViewById(R.id.ll_Dmt).setOnClickListener(v -> {
            commonDB.putString("MODE_TYPE", "INSTANT");
            commonDB.putString("URL_MODE", "ExpressMoney");
            commonDB.putString("PAYMENT_TYPE", "PAYOUT");
            startActivity(new Intent(getContext(), RemitterActivity.class));
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        view.findViewById(R.id.ll_Aeps).setOnClickListener(v -> {
            // selectBankMode returns the chosen bank name through the callback, and the name is
            // stored with AEPS_TYPE. Only the FINO choice goes through the KYC check first; any
            // other name opens AEPSActivity directly.
            Utility.selectBankMode(getActivity(), name -> {
                commonDB.putString("SELECT_BANK_MODE", name);
                commonDB.putString("AEPS_TYPE", "AEPS");
                if (name.equalsIgnoreCase("FINO")) {
                    customerKycFino("AEPS");
                } else {
                    startActivity(new Intent(getActivity(), AEPSActivity.class));
                }
            });
        });

        // Micro ATM skips the bank choice and always starts with the KYC check.
        view.findViewById(R.id.micro_atm).setOnClickListener(v -> {
            customerKycFino("MATM");
        });

        view.findViewById(R.id.ll_prepaid).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), PrepaidActivity.class)));

        view.findViewById(R.id.ll_postpaid).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), PostpaidActivity.class)));

        view.findViewById(R.id.ll_dth).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), DTHActivity.class)));

        // The "Type" extra tells BBPSAllActivity which bill category to show.
        view.findViewById(R.id.ll_Electricity).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), BBPSAllActivity.class)
                        .putExtra("Type", "ELECTRICITY")));

        view.findViewById(R.id.ll_WaterBill).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), BBPSAllActivity.class)
                        .putExtra("Type", "WATER")));

        view.findViewById(R.id.ll_FasTag).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), BBPSAllActivity.class)
                .putExtra("Type", "FASTTAG")));

        view.findViewById(R.id.ll_BroadbandBill).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), BBPSAllActivity.class)
                        .putExtra("Type", "BROADBAND")));

        view.findViewById(R.id.ll_GasBill).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), BBPSAllActivity.class)
                        .putExtra("Type", "GAS")));

        view.findViewById(R.id.ll_InsurancePremium).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), BBPSAllActivity.class)
                        .putExtra("Type", "INSURANCE")));

        view.findViewById(R.id.ll_LoanEmi).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), BBPSAllActivity.class)
                        .putExtra("Type", "LOAN")));

        view.findViewById(R.id.ll_EarningSlab).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), MarginRateActivity.class)));

        view.findViewById(R.id.ll_ContactUs).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), ContactUsActivity.class)));

        view.findViewById(R.id.ll_feedback).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), FeedbackActivity.class)));
    }

    private void initViews() {
        imageSlider = view.findViewById(R.id.imageSlider);
        txt_marque = view.findViewById(R.id.txt_marque);
    }

    /**
     * Shows the loader and asks the server for KYC status. A true status opens MicroAtmActivity
     * for "MATM" and AEPSActivity otherwise. A false status caches the response, copies its
     * merchant code into the stored login user, records the type and starts the key fetch. The
     * loader is dismissed on both response and failure, and getPaySprintKey then shows its own
     * loader.
     */
    void customerKycFino(String type) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        RetrofitClient.getRetrofitInstance().customerKycFino(map).enqueue(new Callback<PspKycModel>() {
            @Override
            public void onResponse(Call<PspKycModel> call, Response<PspKycModel> response) {
                try {
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        if (type.equalsIgnoreCase("MATM")) {
                            startActivity(new Intent(getActivity(), MicroAtmActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), AEPSActivity.class));
                        }
                    } else {
                        // Must be cached before getPaySprintKey, because the onboarding intent
                        // later reads its fields.
                        pspKycModel = response.body();
                        loginUser.getData().setMerchantcode(response.body().getData().getMerchantcode());
                        // Persists the user with the new merchant code so later reads of the
                        // stored login see it.
                        Utility.updateUserData(getContext(), loginUser);
                        // Set here and read in onActivityResult once the onboarding activity
                        // returns.
                        TYPE = type;
                        getPaySprintKey();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PspKycModel> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

    /**
     * Fetches the partner credentials needed by the onboarding screen. A true status caches them
     * and launches onboarding. The message "Customer Not Found" logs the user out. Any other
     * failure shows the server message in a dialog.
     */
    void getPaySprintKey() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        Log.w("getPaySprintKey", "map>>>>>" + new Gson().toJson(map.keySet()));
        RetrofitClient.getRetrofitInstance().getPaySprintKey(map).enqueue(new Callback<PaysKeyModel>() {
            @Override
            public void onResponse(Call<PaysKeyModel> call, Response<PaysKeyModel> response) {
                try {
                    globalLoader.dismissLoader();
                    // The body carries the partner key, so only the HTTP code is logged
                    Log.w("getPaySprintKey", "onResponse>>>>>" + response.code());
                    if (response.body().getStatus()) {
                        paysKeyModel = response.body();
                        onBoardingPaysPrint();
                    } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                        Utility.userLogout(getContext());
                    } else {
                        // The empty callback means closing the dialog triggers nothing further.
                        Utility.showAnimatedDialog("FAILED", getActivity(),
                                "" + response.body().getMessage(), () -> {
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PaysKeyModel> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.w("getPaySprintKey", "onFailure>>>>>" + new Gson().toJson(t));
            }
        });
    }

    /**
     * Packs the partner id and JWT key from paysKeyModel and the merchant details from pspKycModel
     * into extras; lat and lng are fixed strings. It is reached only from getPaySprintKey's
     * success path, after customerKycFino has set pspKycModel.
     */
    void onBoardingPaysPrint() {
        try {
            Intent myIntent = new Intent(getActivity(), HostActivity.class);
            myIntent.putExtra("pId", "" + paysKeyModel.getData().getPartnerId());
            myIntent.putExtra("pApiKey", "" + paysKeyModel.getData().getJWTKey());
            myIntent.putExtra("mCode", "" + pspKycModel.getData().getMerchantcode());
            myIntent.putExtra("mobile", "" + pspKycModel.getData().getMobile());
            myIntent.putExtra("lat", "42.10");
            myIntent.putExtra("lng", "76.00");
            myIntent.putExtra("firm", pspKycModel.getData().getFirm());
            myIntent.putExtra("email", pspKycModel.getData().getEmail());
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Started for a result with PAYS_REQUEST_CODE so the outcome comes back to
            // onActivityResult.
            startActivityForResult(myIntent, PAYS_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on PAYS_REQUEST_CODE with RESULT_OK; cancelled or other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.w("onActivityResult", "requestCode" + requestCode);
            if (requestCode == PAYS_REQUEST_CODE &&
                    resultCode == Activity.RESULT_OK) {
                // The status, response code and message extras are read with defaults false and 0
                // when absent.
                boolean status = data.getBooleanExtra("status", false);
                int response = data.getIntExtra("response", 0);
                String message = data.getStringExtra("message");
                String txnStatus = "Status: " + status +
                        ",  Response: " + response +
                        ", Message: " + message + " ";
                Log.w("onActivityResult", "status" + status);
                Log.w("onActivityResult", "response" + response);
                Log.w("onActivityResult", "message" + message);

                // A false status shows the returned message in a toast. A true status acts only
                // when the message is "Account is activated" (case-insensitive), then opens the
                // screen chosen by TYPE. Other true messages do nothing.
                if (!status) {
                    Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();

                } else {
                    if (message.equalsIgnoreCase("Account is activated")) {
                        if (TYPE.equalsIgnoreCase("MATM")) {
                            startActivity(new Intent(getActivity(), MicroAtmActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), AEPSActivity.class));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the "home_banner" set with the usual token and device id. On response it builds the
     * slider from the returned list and starts it cycling; any exception is caught and printed. On
     * failure nothing happens, so the slider stays empty.
     */
    void getBanners() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Type", "home_banner");
        RetrofitClient.getRetrofitInstance().Banner(map).enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {
                try {
                    BannerAdapter sliderAdapter = new BannerAdapter(getContext(), response.body().getData());
                    imageSlider.setSliderAdapter(sliderAdapter);
                    imageSlider.setIndicatorAnimation(IndicatorAnimationType.SLIDE);
                    imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    // Auto-cycling starts only after the adapter is attached, so the slider has
                    // pages to rotate through.
                    imageSlider.startAutoCycle();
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
