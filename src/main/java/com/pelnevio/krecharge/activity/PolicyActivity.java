/*
 * Shows one of three policy pages in a WebView, picked by the "TYPE" intent extra, and sets the
 * matching title through a CommonResponse that the layout binding reads. A second path asks the
 * server for policy text through Retrofit, turns HTML entities back into markup, wraps the result
 * in html and body tags and loads it into the same WebView as data.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityPolicyBinding;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PolicyActivity extends BaseActivity {

    ActivityPolicyBinding binding;
    String Type = "";
    CommonResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_policy);
        response = new CommonResponse();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The caller must supply the "TYPE" extra: if it is missing, Type is null and the
        // comparison below throws.
        Type = getIntent().getStringExtra("TYPE");
        if (Type.equalsIgnoreCase("privacy_policy")) {
            response.setMessage("Privacy Policy");
            binding.webView.loadUrl("https://company.example/PrivacyPolicy.html");
        } else if (Type.equalsIgnoreCase("terms_conditions")) {
            response.setMessage("Terms & Conditions");
            binding.webView.loadUrl("https://company.example/Term.html");
        } else {
            response.setMessage("Refund Policy");
            binding.webView.loadUrl("https://company.example/Refund.html");
        }
        // The model is handed to the binding only after its message is set, so the layout shows
        // the chosen title.
        binding.setResposeModel(response);
        manageClick();
    }

    private void manageClick() {
        binding.back.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void getPolicy() {
        Map<String, String> map = new HashMap<>();
        // The server field "type" gets the same "TYPE" extra that picks the page in onCreate.
        map.put("type", getIntent().getStringExtra("TYPE"));

        RetrofitClient.getRetrofitInstance().getPolicy(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // A null body, as on an error status, throws at getMessage and is caught, so the
                // WebView keeps what it already showed.
                try {
                    binding.webView.getSettings().setJavaScriptEnabled(true);
                    String mimeType = "text/html";
                    String encoding = "utf-8";
                    // "&amp;" is replaced last, so a double-escaped "&amp;lt;" ends as the text
                    // "&lt;" rather than becoming "<". Each "&#39;" is removed.
                    String htmlText = "<html><body>" + response.body().getMessage().replace("&lt;", "<").replace("&gt;", ">").replace("&#39;", "").replace("&amp;", "&") + "</body></html>";
                    binding.webView.loadData(htmlText, mimeType, encoding);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }
}
