package com.pelnevio.krecharge.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;

/**
 * Parent of the app's activities. Before a subclass's onCreate body runs, loginUser holds the
 * stored session (null when logged out) and globalLoader is ready; CertificateActivity,
 * IdCardActivity and AddMoneyActivity rely on that without setting them.
 */
public class BaseActivity extends AppCompatActivity {
    protected LoginUser loginUser;
    protected GlobalLoader globalLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginUser = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);
    }
}
