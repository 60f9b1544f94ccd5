/*
 * Collects sign-up details, validates them and posts them to the CustomerSignUp endpoint together
 * with the device id and the stored location and FCM token. The register button checks, in order,
 * network, non-empty name, 10-character mobile, email format and 10-character PAN, stopping with a
 * toast at the first failure. A response whose status is true leaves the screen; otherwise only
 * the server message is shown.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityRegisterBinding;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {
    ActivityRegisterBinding binding;
    String IMEI;
    CommonDB commonDB;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(RegisterActivity.this, R.layout.activity_register);
        // Device id read once at start and sent as DeviceId with the request.
        IMEI = Utility.getDeviceId(getApplicationContext());
        commonDB = new CommonDB(getApplicationContext());
        manageClickListener();
    }

    private void manageClickListener() {
        binding.signin.setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_register).setOnClickListener(v -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else {
                // Only an empty name is rejected; a name of spaces passes.
                if (binding.etName.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getApplication(), "Please enter valid name", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the length is checked here, not that every character is a digit.
                    if (binding.etMobile.getText().toString().length() != 10) {
                        Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only well-formed addresses pass.
                        if (!Utility.isEmailValid(binding.etEmail.getText().toString())) {
                            Toast.makeText(getApplication(), "Please enter valid email", Toast.LENGTH_SHORT).show();
                        } else if (binding.etPan.getText().toString().length() != 10) {
                            Toast.makeText(getApplication(), "Please enter valid pan card number", Toast.LENGTH_SHORT).show();

                        } else {
                            doRegister();
                        }
                    }
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(v -> onBackPressed());
    }

    private void doRegister() {
        Map<String, String> map = new HashMap<>();
        map.put("DeviceId", "" + IMEI);
        // Location and FCM token come from values stored earlier in CommonDB under these keys.
        map.put("Lat", "" + commonDB.getString("latitude"));
        map.put("Log", "" + commonDB.getString("longitude"));
        map.put("fcm_token", "" + commonDB.getString("FCM_TOKEN"));
        map.put("MobileNo", "" + binding.etMobile.getText().toString());
        // Aadhaar is not validated and is sent as typed, possibly empty.
        map.put("AadhaarNo", "" + binding.etAadhaar.getText().toString());
        map.put("Name", "" + binding.etName.getText().toString());
        map.put("PanNo", "" + binding.etPan.getText().toString());
        map.put("EmailId", "" + binding.etEmail.getText().toString());
        // Outlet name is always sent empty.
        map.put("OutlateName", "");
        RetrofitClient.getRetrofitInstance().CustomerSignUp(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    // The server message is shown whatever the status. A null body throws here and
                    // its message is shown instead.
                    Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // Only a true status leaves the screen; a false one keeps the form filled so
                    // it can be corrected.
                    if (response.body().getStatus()) {
                        onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A transport failure shows the throwable's message; the form stays as entered.
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
