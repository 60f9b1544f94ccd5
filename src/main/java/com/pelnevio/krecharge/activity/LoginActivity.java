/*
 * Checks a mobile number and password on the device, then posts them with the device id and the
 * stored FCM_TOKEN value to the login endpoint. The login button runs the checks and calls doLogin
 * only when all of them pass. The doLogin callback saves the returned user through
 * Utility.updateUserData and restarts the task at MainActivity. When the server refuses the login,
 * the callback shows the server's message in a dialog instead.
 */
package com.pelnevio.krecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login with mobile number and password. The user the server returns is saved as the session
 * (Constants.userResponse), then MainActivity opens. Leads to sign-up and password recovery.
 */
public class LoginActivity extends BaseActivity {
    EditText et_mobile, et_password;
    /**
     * This field hides BaseActivity's globalLoader of the same name, so the loader used here is
     * the one onCreate builds, not the base one.
     */
    GlobalLoader globalLoader;
    CommonDB commonDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_mobile = findViewById(R.id.et_mobile);
        et_password = findViewById(R.id.et_password);
        globalLoader = new GlobalLoader(this);
        commonDB = new CommonDB(getApplicationContext());
        manageClickListener();
    }

    private void manageClickListener() {
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // The checks run in this order and stop at the first failure: network, then a mobile
            // number of exactly 10 characters (98765 fails with length 5), then a non-empty
            // password. The password is not trimmed, so a password of spaces alone passes.
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            } else if (et_mobile.getText().toString().length() != 10) {
                Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (et_password.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplication(), "Please enter valid password", Toast.LENGTH_SHORT).show();
            } else {
                doLogin();
            }
        });
        findViewById(R.id.txt_register).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), RegisterActivity.class)));
        findViewById(R.id.txt_forgot).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), ForgotPassActivity.class)));
    }

    private void doLogin() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        // The empty-string prefix turns a null into the text null rather than a null map entry, so
        // a missing stored token is sent as null.
        map.put("MobileNo", "" + et_mobile.getText().toString());
        map.put("Password", "" + et_password.getText().toString());
        map.put("DeviceId", "" + Utility.getDeviceId(getApplicationContext()));
        map.put("fcm_token", "" + commonDB.getString("FCM_TOKEN"));
        RetrofitClient.getRetrofitInstance().doLogin(map).enqueue(new Callback<LoginUser>() {
            @Override
            public void onResponse(Call<LoginUser> call, Response<LoginUser> response) {
                // The loader is dismissed before the body is read, so it closes whatever happens
                // next; a null body on an unsuccessful HTTP reply throws inside the try and is
                // only printed.
                globalLoader.dismissLoader();
                try {
                    if (response.body().getStatus()) {
                        Utility.updateUserData(getApplicationContext(), response.body());
                        // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so
                        // Back from MainActivity does not return to login.
                        startActivity(new Intent(getApplicationContext(), MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Utility.showAnimatedDialog("FAILED", LoginActivity.this, "" + response.body().getMessage(), () -> {
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginUser> call, Throwable t) {
                globalLoader.dismissLoader();
                Utility.showAnimatedDialog("FAILED", LoginActivity.this, "" + t.getMessage(), () -> {
                });
            }
        });
    }
}
