/*
 * Loads the company e-mail address from getCompanyInfo when the screen opens, then on submit hands
 * the typed feedback to a mail app through a mailto chooser. Only the request callback writes the
 * address, and only the submit handler reads it. The mail subject is built from the stored user's
 * name and mobile number.
 */
package com.pelnevio.krecharge.activity.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.company_info_model.CompanyInfoModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feedback form. The text is sent by e-mail to the company address that getCompanyInfo gives.
 */
public class FeedbackActivity extends BaseActivity {
    EditText et_feedback;
    /**
     * Starts empty and is filled only by a successful getCompanyInfo reply; a submit before that
     * reply arrives builds the mailto URI with no address.
     */
    String emailAddress = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        et_feedback = findViewById(R.id.et_feedback);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        getCompanyInfo();
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trim makes feedback of spaces alone count as empty, while the text sent is the
            // untrimmed original.
            if (et_feedback.getText().toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please enter your feedback", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailAddress));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + loginUser.getData().getName()
                        + " (" + loginUser.getData().getMobileNumber() + ")");
                intent.putExtra(Intent.EXTRA_TEXT, et_feedback.getText().toString());
                startActivity(Intent.createChooser(intent, "Send feedback"));
            }
        });
    }

    private void getCompanyInfo() {
        Map<String, String> map = new HashMap<>();
        // The request carries the stored session's token and device id.
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().getCompanyInfo(map).enqueue(new Callback<CompanyInfoModel>() {
            @Override
            public void onResponse(Call<CompanyInfoModel> call, Response<CompanyInfoModel> response) {
                globalLoader.dismissLoader();
                try {
                    if (response.body().getStatus()) {
                        emailAddress = response.body().getData().getEmailAddress();
                    } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                        // Reached when the reply is refused with the message Customer Not Found in
                        // any letter case. Other refusals leave the address empty.
                        Utility.userLogout(getApplicationContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CompanyInfoModel> call, Throwable t) {
                // A failed request only closes the loader, so the address stays empty.
                globalLoader.dismissLoader();
            }
        });
    }
}
