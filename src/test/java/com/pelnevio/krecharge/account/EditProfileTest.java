/*
 * Tests profile editing. The first test covers changing the mobile number, which needs an OTP for
 * both the old and the new number and moves the account and its transactions on the server. The
 * second covers validation when the list of states cannot be loaded. openFromSplash reaches the
 * screen the way a resumed session does: it saves EditProfileActivity as the screen to reopen and
 * lets SplashActivity route there.
 */
package com.pelnevio.krecharge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import backend.State;
import com.google.gson.JsonObject;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.SplashActivity;
import com.pelnevio.krecharge.activity.kyc.EditProfileActivity;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Constants;
import com.pelnevio.krecharge.util.Utility;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class EditProfileTest extends AccountTestBase {

    /**
     * The method waits until the states spinner has an adapter and checks that the saved
     * retailer's state is preselected. Callers therefore get a fully loaded form.
     */
    EditProfileActivity openFromSplash() {
        loginAs(RETAILER);
        new CommonDB(context()).putString(Constants.db_open_activity, "EditProfileActivity");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        EditProfileActivity edit = open(EditProfileActivity.class);
        Spinner states = edit.findViewById(R.id.et_state);
        waitUntil(() -> states.getAdapter() != null);
        assertEquals("Delhi", states.getSelectedItem());
        return edit;
    }

    @Test
    public void mobileChangeNeedsBothOtpsAndMovesTheAccount() {
        JsonObject user = backend.state.userByMobile(RETAILER);
        // A transaction is recorded before the change so the test can check that it moves to the
        // new number.
        State.Txn earlier = backend.state.record(user, "RECHARGE", "Airtel", "9811122233", 199, "SUCCESS");
        EditProfileActivity edit = openFromSplash();
        edit.findViewById(R.id.btn_change).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText mobile = sheet.findViewById(R.id.et_mobile);
        mobile.setText(DISTRIBUTOR);
        // No button is tapped: entering a number alone triggers the check. A number that already
        // belongs to another account is rejected, and the field stays editable.
        confirmSweet("Mobile number already registered");
        assertTrue(mobile.isEnabled());
        mobile.setText("9000000001");
        // Once the number is accepted and both OTPs have been sent, the field is locked.
        confirmSweet("OTP sent to your old and new mobile numbers");
        assertFalse(mobile.isEnabled());
        // The old-number OTP has only five digits, so submit fails with a toast. Only that field
        // is corrected afterwards.
        type(sheet.getWindow().getDecorView(), R.id.et_otp, "12345");
        type(sheet.getWindow().getDecorView(), R.id.et_new_otp, "123456");
        sheet.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter valid old mobile OTP", toast());
        type(sheet.getWindow().getDecorView(), R.id.et_otp, "123456");
        sheet.findViewById(R.id.btn_submit).performClick();
        confirmSweet("Mobile number changed successfully");
        assertEquals("9000000001", ((EditText) edit.findViewById(R.id.et_mobile)).getText().toString());
        assertEquals("9000000001", Utility.getLoginUser(context()).getData().getMobileNumber());
        // The old number no longer finds the account. The same user object and the earlier
        // transaction now carry the new number.
        assertNull(backend.state.userByMobile(RETAILER));
        assertEquals("9000000001", user.get("Mobile_Number").getAsString());
        assertEquals("9000000001", earlier.mobile);
    }

    /** Without the states list, submit asks for the state; an email at any domain passes. */
    @Test
    public void submitWithoutStatesAsksForTheState() {
        // The getStates handler throws, so the spinner never gets states and submit stops at the
        // state check.
        backend.register("getStates", (form, state) -> { throw new IllegalStateException("down"); });
        loginAs(RETAILER);
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        type(edit.getWindow().getDecorView(), R.id.et_email, "ravi.kumar@outlook.com");
        type(edit.getWindow().getDecorView(), R.id.et_city, "New Delhi");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter valid state", toast());
    }
}
