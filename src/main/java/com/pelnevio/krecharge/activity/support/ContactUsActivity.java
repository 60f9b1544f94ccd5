/*
 * Shows company contact details fetched from the server and embeds the company map in a web view.
 * onCreate binds the layout and requests the info once, using the saved token and device id. On a
 * true status, the response is bound to the layout, and its map address is wrapped in an iframe
 * and loaded into the web view. On any other outcome the loader closes and the layout stays as
 * inflated.
 */
package com.pelnevio.krecharge.activity.support;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityContactUsBinding;
import com.pelnevio.krecharge.models.company_info_model.CompanyInfoModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends BaseActivity {
    ActivityContactUsBinding binding;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    /**
     * Default map address, replaced by the server's value once getCompanyInfo gets a true status.
     */
    String mapLink = "https://www.google.com/maps/embed?pb=!1m18!1m12!1m3!1d890.0!2d0.0!3d0.0!2m3!1f0!2f0!3f0!3m2!1i1024!2i768!4f13.1!3m3!1m2!1s0x0%3A0x0!2sSample%20Store!5e0!3m2!1sen!2sin!4v0!5m2!1sen!2sin";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        getCompanyInfo();
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
        });
    }


    private void getCompanyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().getCompanyInfo(map).enqueue(new Callback<CompanyInfoModel>() {
            @Override
            public void onResponse(Call<CompanyInfoModel> call, Response<CompanyInfoModel> response) {
                try {
                    // Closing the loader first means an exception thrown later, such as from a
                    // null body, cannot leave it showing. The catch only prints the error.
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        binding.setCompanyInfo(response.body());
                        mapLink = response.body().getData().getGoogleMap();
                        // The address is HTML-escaped before it goes into the src attribute, so a
                        // quote in it cannot end the attribute early. A null address gives an
                        // empty src.
                        String iframe = "<iframe    src=\"" + TextUtils.htmlEncode(mapLink == null ? "" : mapLink) + "\">\n" +
                                "</iframe>";
                        // JavaScript is enabled before loadData so the embedded map page can run
                        // its scripts.
                        binding.googlemapWebView.getSettings().setJavaScriptEnabled(true);
                        binding.googlemapWebView.loadData(iframe, "text/html", "utf-8");

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CompanyInfoModel> call, Throwable t) {
                // A failed request only closes the loader; the contact fields stay unbound.
                globalLoader.dismissLoader();

            }
        });
    }
}
