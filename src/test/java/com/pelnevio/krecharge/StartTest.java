package com.pelnevio.krecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnevio.krecharge.activity.LoginActivity;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.SplashActivity;
import com.pelnevio.krecharge.util.Utility;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutSavedUserOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        open(LoginActivity.class);
    }

    @Test
    public void loginSavesUserAndOpensMainWithWallet() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(RETAILER);
        ((EditText) login.findViewById(R.id.et_password)).setText("ravi@123");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = open(MainActivity.class);
        assertEquals("tok-retailer-1", Utility.getLoginUser(context()).getData().getToken());
        TextView wallet = main.findViewById(R.id.txt_wallet);
        waitUntil(() -> wallet.getText().toString().contains("5000"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(RETAILER);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Invalid mobile number or password", sweetText());
        assertTrue(Utility.getLoginUser(context()) == null);
    }
}
