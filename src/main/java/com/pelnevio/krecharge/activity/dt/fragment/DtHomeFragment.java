/*
 * Builds the distributor home screen: onCreateView inflates the data-bound layout, reads the
 * stored login user, fires three independent Retrofit requests for banners, alert text and
 * dashboard totals, then wires the four action tiles. Every request sends the same Token and
 * DeviceId from that login user, so loginUser must be set before any of them runs. The callbacks
 * arrive later on the main thread and write straight into the shared binding. Each callback wraps
 * its work in a try/catch that only prints the stack trace, so a missing body leaves that part of
 * the screen unchanged instead of crashing.
 */
package com.pelnevio.krecharge.activity.dt.fragment;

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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.PayoutActivity;
import com.pelnevio.krecharge.activity.PurchaseOrderActivity;
import com.pelnevio.krecharge.activity.SendMoneyUpiActivity;
import com.pelnevio.krecharge.activity.dt.FundToRtActivity;
import com.pelnevio.krecharge.activity.dt.adapter.DtDasahboardAdapter;
import com.pelnevio.krecharge.activity.dt.model.home_services.Datum;
import com.pelnevio.krecharge.adapters.BannerAdapter;
import com.pelnevio.krecharge.databinding.FragmentDtHomeBinding;
import com.pelnevio.krecharge.models.alert_model.AlertModel;
import com.pelnevio.krecharge.models.banner_model.BannerModel;
import com.pelnevio.krecharge.models.dashboard_sale_model.DashboardSaleModel;
import com.pelnevio.krecharge.models.dashboard_sale_model.Data;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DtHomeFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    FragmentDtHomeBinding binding;
    LoginUser loginUser;

    /**
     * Card rows for the dashboard grid. They are cleared and refilled on each successful dashboard
     * response, so a repeated response does not stack duplicate cards.
     */
    List<Datum> list = new ArrayList<>();

    public DtHomeFragment() {

    }

    /**
     * Stores both strings in the arguments bundle, which the framework keeps when it recreates the
     * fragment, unlike constructor arguments.
     */
    public static DtHomeFragment newInstance(String param1, String param2) {
        DtHomeFragment fragment = new DtHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to
        // container itself.
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_dt_home, container, false);

        // Must run before the three requests below, which all dereference loginUser.getData().
        loginUser= Utility.getLoginUser(getContext());
        getBanners();
        getAlert();
        getDashboardApi();
        manageClickListaner();
        return binding.getRoot();
    }


    /**
     * Joins the message text of every alert whose isRead flag is true into one HTML string for the
     * ticker, skipping alerts with the flag false. Messages are concatenated with no separator, so
     * items "A" and "B" render as "AB".
     */
    void getAlert(){
        List<com.pelnevio.krecharge.models.alert_model.Datum>datumList=new ArrayList<>();
        Map<String,String>map=new HashMap<>();
        map.put("Token",""+loginUser.getData().getToken());
        map.put("DeviceId",""+loginUser.getData().getDeviceId());
        // Logs only the key names, not the token or device values.
        Log.w("getAlert","map>>>>>>"+new Gson().toJson(map.keySet()));
        RetrofitClient.getRetrofitInstance().getAlert(map).enqueue(new Callback<AlertModel>() {
            @Override
            public void onResponse(Call<AlertModel> call, Response<AlertModel> response) {
           try{
               Log.w("getAlert>>>","onResponse:"+new Gson().toJson(response.body()));
               String msg="";
               // A null body throws here and is swallowed by the catch, leaving the ticker text
               // unchanged.
               for(com.pelnevio.krecharge.models.alert_model.Datum ob:response.body().getData()){
                   if(ob.getIsRead()){
                       msg+=(ob.getMessage());
                   }

               }
               binding.txtMarque.setText(Html.fromHtml(msg));
               // Android runs a TextView marquee only while the view is selected or focused, hence
               // both calls.
               binding.txtMarque.setSelected(true);
               binding.txtMarque.requestFocus();
               // short messages don't marquee on their own, so scroll them manually
               if(msg.length()<60) {
                   // Example: a 40-character msg takes this branch. The length counts the raw HTML
                   // string, tags included, before fromHtml strips them.
                   setTickerAnimation(binding.txtMarque);
               }


           }catch (Exception e){
               e.printStackTrace();
           }
            }

            @Override
            public void onFailure(Call<AlertModel> call, Throwable t) {
                Log.w("getAlert","onFailure>>>>>>"+new Gson().toJson(t));
            }
        });
    }

    /**
     * Slides the view from one own-width to the right to one own-width to the left over 10 seconds
     * at constant speed, then jumps back and repeats forever, with no vertical movement. For a
     * 300px-wide view, it moves from +300px to -300px.
     */
    public void setTickerAnimation(View view) {
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setDuration(10000);
        view.startAnimation(translateAnimation);
    }

    /**
     * Each tile opens its screen from the host activity, and the intents carry no extras.
     */
    private void manageClickListaner() {
        binding.llAddWallet.setOnClickListener(v -> startActivity(new Intent(getActivity(), PurchaseOrderActivity.class)));
        binding.llMoveToBank.setOnClickListener(v -> startActivity(new Intent(getActivity(), PayoutActivity.class)));
        binding.lllSendUpi.setOnClickListener(v -> startActivity(new Intent(getActivity(), SendMoneyUpiActivity.class)));
        binding.llTransferRt.setOnClickListener(v -> {
            // FundToRtActivity reads DRAWER_TITLE; a stale "Downline Ledger" would open the ledger mode.
            new CommonDB(getContext()).putString("DRAWER_TITLE", "");
            startActivity(new Intent(getActivity(), FundToRtActivity.class));
        });


    }

    /**
     * Requests totals from a fixed start date up to today. On status true, it turns them into
     * eight cards.
     */
    void getDashboardApi(){
        // Today's date in the same dd/MM/yyyy form as StartDate, so the server receives both ends
        // of the range in one format.
        String strEndDate= Utility.getTodaydateWithFormat("dd/MM/yyyy");
        Map<String,String>map=new HashMap<>();
        map.put("Token",""+loginUser.getData().getToken());
        map.put("DeviceId",""+loginUser.getData().getDeviceId());
        map.put("StartDate","01/10/2021");
        map.put("EndDate",""+strEndDate);
        Log.e("getDashboardApi","map>>>>"+new Gson().toJson(map.keySet()));
        RetrofitClient.getRetrofitInstance().getDashBoard(map).enqueue(new Callback<DashboardSaleModel>() {
            @Override
            public void onResponse(Call<DashboardSaleModel> call, Response<DashboardSaleModel> response) {
                Log.e("getDashboardApi","onResponse>>>>"+new Gson().toJson(response.body()));

                try {
                    // A null body throws NullPointerException into the catch, so no cards are
                    // shown.
                    if(response.body().getStatus()) {
                        Data data = response.body().getData();
                        list.clear();
                        // Amounts are shown as the R.string.rupees text, a space, then the raw
                        // server value. For example, a sales value of 1500 shows as that prefix
                        // followed by " 1500".
                        list.add(new Datum(R.drawable.ic_sales, "Total Sales", getString(R.string.rupees) +" "+data.getSales(), "Sales"));
                        list.add(new Datum(R.drawable.ic_purchase, "Total Purchase", getString(R.string.rupees) +" "+data.getPurchase(), "Purchase"));
                        list.add(new Datum(R.drawable.ic_commission, "Total Commission", getString(R.string.rupees) +" "+data.getCommission(), "Commission"));
                        list.add(new Datum(R.drawable.ic_failed, "Total Failed", getString(R.string.rupees) +" "+data.getFailed(), "Commission"));
                        list.add(new Datum(R.drawable.ic_pending, "Total Pending", getString(R.string.rupees) +" "+data.getPending(), "Commission"));
                        list.add(new Datum(R.drawable.ic_transfer, "Total Transfer", getString(R.string.rupees) +" "+data.getWalletTransfer(), "Commission"));
                        list.add(new Datum(R.drawable.ic_revert, "Total Revert", getString(R.string.rupees) +" "+data.getWalletRevert(), "Commission"));
                        // Customer count is the only card without the currency prefix.
                        list.add(new Datum(R.drawable.team, "Total Customer", data.getCustomer()+"", "Commission"));
                        // The item click callback is empty, so the cards only display values.
                        DtDasahboardAdapter dtDasahboardAdapter = new DtDasahboardAdapter("DT", getContext(), list, pos -> {
                        });
                        // Hands the adapter to the layout through its data-binding variable.
                        binding.setDtDashboardAdapter(dtDasahboardAdapter);
                    }else{
                        // Only this message, compared case-insensitively, signs the user out.
                        // Other failure messages leave the screen as it is, and a null message
                        // throws into the catch.
                        if(response.body().getMessage().equalsIgnoreCase("Customer Not Found")){
                            Utility.userLogout(getContext());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashboardSaleModel> call, Throwable t) {
                Log.e("getDashboardApi","onFailure>>>>"+new Gson().toJson(t));
            }
        });
    }

    /**
     * Loads the home_banner set into an auto-cycling image slider. On failure the callback does
     * nothing, so no slider content appears.
     */
    void getBanners(){
        Map<String,String>map=new HashMap<>();
        map.put("Token",""+loginUser.getData().getToken());
        map.put("DeviceId",""+loginUser.getData().getDeviceId());
        map.put("Type","home_banner");

        RetrofitClient.getRetrofitInstance().Banner(map).enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {

                try {

                    // A null body throws here before the slider is touched.
                    BannerAdapter sliderAdapter = new BannerAdapter(getContext(), response.body().getData());
                    binding.imageSlider.setSliderAdapter(sliderAdapter);
                    binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.SLIDE); //set indicator animation
                    binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    binding.imageSlider.startAutoCycle();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {

            }
        });


    }
}
