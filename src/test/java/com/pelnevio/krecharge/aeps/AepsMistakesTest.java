/*
 * Feeds bad input to the AEPS and micro ATM screens and checks each validation toast. It also
 * asserts that nothing is started and that no transaction reaches the backend. The cases of a
 * missing reader and of a reader without its capture app are covered too.
 */
package com.pelnevio.krecharge.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.banking_services.AEPSActivity;
import com.pelnevio.krecharge.activity.banking_services.MicroAtmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AepsMistakesTest extends AepsTestBase {

    /** Clicks the button with the fields as given and returns the toast; nothing may be started. */
    static String press(Activity screen, int button, String mobile, String aadhaar, String amount) {
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        // Null leaves the Aadhaar field alone; the micro ATM checks pass null for it.
        if (aadhaar != null) {
            ((EditText) screen.findViewById(R.id.et_aadhaar)).setText(aadhaar);
        }
        ((EditText) screen.findViewById(R.id.et_amount)).setText(amount);
        screen.findViewById(button).performClick();
        // A rejected press must not start the capture or any other activity for a result.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        return toast();
    }

    @Test
    public void aepsScreenChecks() {
        loginAs(RETAILER);
        AEPSActivity aeps = openAeps("ICICI");
        // No reader attached: the daily authentication cannot scan.
        aeps.findViewById(R.id.btn_authorization).performClick();
        // With no USB reader attached, authentication stops at a toast and the screen stays on the
        // authorization step.
        assertEquals("Device not connected", toast());
        assertNull(shadowOf(aeps).getNextStartedActivityForResult());
        assertTrue(visible(aeps, R.id.btn_authorization));

        attachReader("MANTRA");
        // Each call breaks one rule and keeps the rest valid: a five-digit mobile, an eleven-digit
        // Aadhaar, an empty amount on the money-moving buttons, then a four-digit Aadhaar.
        assertEquals("Please enter valid mobile number", press(aeps, R.id.btn_balance_enquiry, "98123", AADHAAR, ""));
        assertEquals("Please enter valid aadhaar card number", press(aeps, R.id.btn_min_statement, CUSTOMER, "99994105705", ""));
        assertEquals("Please enter valid amount", press(aeps, R.id.btn_withdraw, CUSTOMER, AADHAAR, ""));
        assertEquals("Please enter valid amount", press(aeps, R.id.btn_aadhar_pay, CUSTOMER, AADHAAR, ""));
        assertEquals("Please enter valid aadhaar card number", press(aeps, R.id.btn_scan, CUSTOMER, "9999", "500"));
        assertTrue(backend.state.txns.isEmpty());
    }

    /** The reader is attached but its capture app is not installed. */
    @Test
    public void missingCaptureAppIsShown() {
        loginAs(RETAILER);
        attachReader("MANTRA");
        AEPSActivity aeps = openAeps("ICICI");
        // With activity checks on, Robolectric throws when an intent resolves to no installed
        // activity. The capture start therefore fails, and the screen reports the exception in its
        // toast.
        shadowOf((Application) context()).checkActivities(true);
        assertTrue(press(aeps, R.id.btn_balance_enquiry, CUSTOMER, AADHAAR, "").startsWith("Exception :: "));
    }

    @Test
    public void microAtmScreenChecks() {
        loginAs(RETAILER);
        MicroAtmActivity matm = Robolectric.buildActivity(MicroAtmActivity.class).setup().get();
        assertEquals("Please enter Valid Mobile number", press(matm, R.id.btn_bal, "981234567", null, ""));
        assertEquals("Please enter Valid Mobile number", press(matm, R.id.btn_withdraw, "981234567", null, "500"));
        assertEquals("Please enter valid amount", press(matm, R.id.btn_withdraw, CUSTOMER, null, ""));
        // 99 and 10001 fall just outside the allowed range of 100 to 10,000.
        assertEquals("Please enter amount between 100 to 10,000", press(matm, R.id.btn_withdraw, CUSTOMER, null, "99"));
        assertEquals("Please enter amount between 100 to 10,000", press(matm, R.id.btn_withdraw, CUSTOMER, null, "10001"));
        assertTrue(backend.state.txns.isEmpty());
    }
}
