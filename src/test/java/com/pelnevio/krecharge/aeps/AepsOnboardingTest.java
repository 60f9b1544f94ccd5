/*
 * Walks an agent who has never registered, in one bank mode, through registration and then daily
 * authentication. Each step is answered with a fingerprint capture, and the test checks which
 * views each step shows and hides.
 */
package com.pelnevio.krecharge.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.banking_services.AEPSActivity;

import org.junit.Test;

public class AepsOnboardingTest extends AepsTestBase {

    /** FINO mode, agent never registered: registration, then the daily authentication, each with a scan. */
    @Test
    public void registrationThenDailyLoginOpenTransactionView() {
        loginAs(RETAILER);
        attachReader("MANTRA");
        AEPSActivity aeps = openAeps("FINO");
        // A new agent sees only the registration view and its button.
        assertTrue(visible(aeps, R.id.aepsRegView));
        assertTrue(visible(aeps, R.id.btn_registration));
        assertFalse(visible(aeps, R.id.btn_authorization));

        aeps.findViewById(R.id.btn_registration).performClick();
        capture(aeps);
        waitUntil(() -> visible(aeps, R.id.btn_authorization));
        assertEquals("AEPS registration successful", toast());
        assertFalse(visible(aeps, R.id.btn_registration));
        // Registration alone does not open the transaction view; authentication is still due.
        assertFalse(visible(aeps, R.id.aepsView));

        aeps.findViewById(R.id.btn_authorization).performClick();
        capture(aeps);
        waitUntil(() -> visible(aeps, R.id.aepsView));
        assertEquals("Daily authentication successful", toast());
        assertFalse(visible(aeps, R.id.aepsRegView));

        // The stand-in now holds the agent as registered and authenticated for today.
        AEPSActivity again = openAeps("FINO");
        // Reopening the screen goes straight to the transaction view, with no registration or
        // authentication step.
        assertTrue(visible(again, R.id.aepsView));
    }
}
