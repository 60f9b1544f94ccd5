/*
 * Tests how a user enters the app: where the splash goes with and without a saved login, password
 * login success and failure, password reset by OTP, and storing a new Firebase token. Tests build
 * activities directly and check results through AppTestBase helpers. open asserts that a screen
 * was started and builds it, sweetText and confirmSweet read and close alert dialogs, and
 * backend.state holds the server-side records.
 */
package com.pelnevio.krecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnevio.krecharge.activity.ForgotPassActivity;
import com.pelnevio.krecharge.activity.LoginActivity;
import com.pelnevio.krecharge.firebase.MyFirebaseInstanceIDService;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Constants;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.SplashActivity;
import com.pelnevio.krecharge.util.Utility;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutSavedUserOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash decides where to go only after a delay, so the clock is advanced three
        // seconds before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        open(LoginActivity.class);
        // Offline, the real Firebase package fails the token request; the splash logs it.
        waitUntil(() -> ShadowLog.getLogsForTag("getFCMToken").stream()
                .anyMatch(item -> item.msg.startsWith("FCM registration token failed")));
    }

    @Test
    public void loginSavesUserAndOpensMainWithWallet() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(RETAILER);
        ((EditText) login.findViewById(R.id.et_password)).setText("ravi@123");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = open(MainActivity.class);
        // The saved token must be the one the backend issues for this retailer, which shows the
        // login response was stored.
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
        // The server's own message is shown unchanged, and nothing is saved.
        assertEquals("Invalid mobile number or password", sweetText());
        assertTrue(Utility.getLoginUser(context()) == null);
    }

    @Test
    public void splashResumesTheSavedScreen() {
        loginAs(RETAILER);
        // Each pair maps the stored screen name to the class expected under the .activity package.
        // The kyc screens live one package deeper.
        String[][] cases = {{"MainActivity", "MainActivity"}, {"KycActivity", "kyc.KycActivity"},
                {"EditProfileActivity", "kyc.EditProfileActivity"}};
        for (String[] c : cases) {
            // The screen to resume is rewritten before each new splash, while the same saved login
            // is reused throughout the loop.
            new CommonDB(context()).putString(Constants.db_open_activity, c[0]);
            Robolectric.buildActivity(SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(".activity." + c[1], nextStarted().getComponent().getShortClassName());
        }
    }

    @Test
    public void forgottenPasswordIsResetByOtp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_forgot).performClick();
        ForgotPassActivity forgot = open(ForgotPassActivity.class);
        ((EditText) forgot.findViewById(R.id.et_mobile)).setText(RETAILER);
        forgot.findViewById(R.id.submit).performClick();
        // The OTP sheet appears only once the server has answered the submit.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_pin)).setText("654321");
        ((EditText) sheet.findViewById(R.id.et_pass)).setText("new@pass1");
        ((EditText) sheet.findViewById(R.id.et_re_pass)).setText("new@pass1");
        sheet.findViewById(R.id.submit).performClick();
        // The wrong OTP leaves the sheet open. Only the pin is retyped next, so both password
        // fields keep their values.
        assertEquals("Invalid OTP", sweetText());
        confirmSweet();
        ((EditText) sheet.findViewById(R.id.et_pin)).setText("123456");
        sheet.findViewById(R.id.submit).performClick();
        assertEquals("Password changed successfully", sweetText());
        confirmSweet();
        // On success the reset screen finishes, and the backend now stores the new password.
        assertTrue(forgot.isFinishing());
        assertEquals("new@pass1", backend.state.userByMobile(RETAILER).get("Password").getAsString());
    }

    @Test
    public void newFirebaseTokenIsStored() {
        // The service is created and called directly, so no messaging backend is involved. The
        // token is stored under the key FCM_TOKEN.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", new CommonDB(context()).getString("FCM_TOKEN"));
    }
}
