/*
 * Checks the password and MPIN screens against the test backend. Each form is first rejected on
 * the screen for a mismatched confirmation, then by the backend for a wrong old value, and is
 * accepted on the last try. The new password is proven by logging out and back in, and the new
 * MPIN by paying a credit card bill with it. The forgot-PIN link must replace the stored PIN with
 * a fresh six-digit one.
 */
package com.pelnevio.krecharge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.ChangePasswordActivity;
import com.pelnevio.krecharge.activity.ChangePinActivity;
import com.pelnevio.krecharge.activity.credit_card.CreditCardPayActivity;
import com.pelnevio.krecharge.activity.LoginActivity;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.util.Utility;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SecurityTest extends AccountTestBase {

    @Test
    public void changedPasswordThenLogsIn() {
        drawer(main(), "Change Password");
        ChangePasswordActivity screen = open(ChangePasswordActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.et_old, "ravi@123");
        type(root, R.id.et_new, "ravi@456");
        // The confirmation swaps two characters of the new password, so the screen rejects it with
        // a toast.
        type(root, R.id.et_con, "ravi@465");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("New password or confirm password not match ", toast());
        // New and confirm now agree but the old password is wrong, so the rejection comes back as
        // a dialog.
        type(root, R.id.et_old, "ravi@321");
        type(root, R.id.et_con, "ravi@456");
        screen.findViewById(R.id.btn_submit).performClick();
        confirmSweet("Old password is incorrect");
        // Only the old field is retyped; new and confirm keep their values from the previous
        // attempt.
        type(root, R.id.et_old, "ravi@123");
        screen.findViewById(R.id.btn_submit).performClick();
        confirmSweet("Password changed successfully");
        open(MainActivity.class);

        // Logs the user out, so the login below must succeed with the new password.
        Utility.userLogout(context());
        LoginActivity login = open(LoginActivity.class);
        type(login.getWindow().getDecorView(), R.id.et_mobile, RETAILER);
        type(login.getWindow().getDecorView(), R.id.et_password, "ravi@456");
        login.findViewById(R.id.btn_login).performClick();
        open(MainActivity.class);
        // The saved login carries the token the backend issues to this retailer.
        assertEquals("tok-retailer-1", Utility.getLoginUser(context()).getData().getToken());
    }

    @Test
    public void changedPinIsTheOneThatPays() throws Exception {
        // This object is taken before the change and read again at the end, so the final check
        // relies on the backend updating this same object.
        JsonObject user = backend.state.userByMobile(RETAILER);
        drawer(main(), "Change Pin");
        ChangePinActivity screen = open(ChangePinActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.et_old, "123456");
        type(root, R.id.et_new, "246810");
        type(root, R.id.re_enter, "246801");
        screen.findViewById(R.id.btn_submit).performClick();
        // A mismatched new and re-entered MPIN is caught on the screen with a toast.
        assertEquals("Your MPIN not Match", toast());
        type(root, R.id.et_old, "111111");
        type(root, R.id.re_enter, "246810");
        screen.findViewById(R.id.btn_submit).performClick();
        confirmSweet("Invalid MPIN");
        type(root, R.id.et_old, "123456");
        screen.findViewById(R.id.btn_submit).performClick();
        confirmSweet("MPIN changed successfully");
        open(MainActivity.class);
        assertEquals("246810", user.get("Pin").getAsString());
        // The new PIN then pays.
        CreditCardPayActivity pay = Robolectric.buildActivity(CreditCardPayActivity.class).setup().get();
        View payRoot = pay.getWindow().getDecorView();
        type(payRoot, R.id.et_card, "4111111111111111");
        type(payRoot, R.id.et_name, "Ravi Kumar");
        type(payRoot, R.id.et_amount, "100");
        pay.findViewById(R.id.submit).performClick();
        enterPin("246810");
        confirmSweet("Credit card bill paid");
        // The wallet ends at 4900 after the bill of 100 typed above.
        assertEquals(4900, wallet(RETAILER), 0.001);
    }

    @Test
    public void forgotPinResetsIt() {
        loginAs(RETAILER);
        ChangePinActivity screen = Robolectric.buildActivity(ChangePinActivity.class).setup().get();
        screen.findViewById(R.id.txt_forgot).performClick();
        assertEquals("A new MPIN has been sent to your registered mobile number", sweetText());
        // Reads the PIN the backend now stores, which must differ from the old one and still be
        // six digits.
        String pin = backend.state.userByMobile(RETAILER).get("Pin").getAsString();
        assertNotEquals("123456", pin);
        assertTrue(pin.matches("[0-9]{6}"));
    }
}
