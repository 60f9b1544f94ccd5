/*
 * Runs AEPS transactions end to end in both bank modes. The agent is signed in, the customer's
 * form is filled, each scan is answered with PID data, and the receipt and wallet are checked
 * against the backend's accounts. Other tests cover a dismissed agent scan prompt, a missing bank
 * list, failed and dropped replies, and the location sent with registration or authentication.
 */
package com.pelnevio.krecharge.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.banking_services.AEPSActivity;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.LocationTracker;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AepsTransactionTest extends AepsTestBase {

    /** ICICI: the agent's TXN_AUTH scan, then the customer's; the customer's account pays out, the wallet is credited. */
    @Test
    public void iciciCashWithdrawalWithAgentScan() {
        AEPSActivity aeps = signedIn("ICICI", "2500", "State Bank of India");
        aeps.findViewById(R.id.btn_scan).performClick();
        // In this mode a withdrawal needs two prompts and two captures, with the agent's first,
        // and the prompt titles are checked in that order.
        continueScan("Agent Scan");
        capture(aeps);
        continueScan("Customer Scan");
        capture(aeps);
        RecieptActivity receipt = receipt();
        // The customer's account holds 12500, as the mini statement shows, so a withdrawal of 2500
        // leaves 10000.
        assertTrue(text(receipt.findViewById(R.id.txt_avl_bal)).endsWith(" 10000.00"));
        assertEquals("State Bank of India", text(receipt.findViewById(R.id.aeps_bank)));
        // The receipt masks the Aadhaar down to its last four digits.
        assertEquals("XXXXXXXX7058", text(receipt.findViewById(R.id.txt_aadhaar)));
        // The wallet starts at 5000, as the balance enquiry shows, and is credited the full 2500,
        // giving 7500.
        assertEquals(7500.0, wallet(RETAILER), 0.001);
        assertEquals("AEPS", lastTxn().type);
        assertEquals("Cash Withdrawal", lastTxn().product);
        assertEquals(2500.0, lastTxn().amount, 0.001);
    }

    /** The agent scan's prompt is dismissed: the balance enquiry after it is the customer's. */
    @Test
    public void balanceEnquiryAfterDismissedAgentScan() {
        AEPSActivity aeps = signedIn("ICICI", "2500", "State Bank of India");
        aeps.findViewById(R.id.btn_scan).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Cancelling the agent prompt must leave no agent scan pending, so the next capture
        // belongs to the customer's balance enquiry.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        aeps.findViewById(R.id.btn_balance_enquiry).performClick();
        capture(aeps);
        receipt();
        assertEquals("Balance Enquiry", lastTxn().product);
    }

    /** The bank list did not load: the agent scan asks for a bank instead of failing. */
    @Test
    public void agentScanWithoutBankList() {
        // Makes the bank list call fail, so the spinner gets no banks.
        backend.register("getBankInstantAeps", (form, state) -> {
            throw new IllegalStateException("down");
        });
        loginAs(RETAILER);
        attachReader("MANTRA");
        new CommonDB(context()).putString("SELECT_BANK_MODE", "ICICI");
        AEPSActivity aeps = Robolectric.buildActivity(AEPSActivity.class).setup().get();
        // openAeps is not used here because it waits for a non-empty bank list, which never comes.
        waitUntil(() -> visible(aeps, R.id.aepsView) || visible(aeps, R.id.aepsRegView));
        // Only one pending request, the location permission, is cleared here, not all of them as
        // in openAeps.
        shadowOf(aeps).getNextStartedActivityForResult(); // the location permission request
        nextStarted();
        signIn(aeps);
        fill(aeps, CUSTOMER, AADHAAR, "2500", "State Bank of India");
        aeps.findViewById(R.id.btn_scan).performClick();
        continueScan("Agent Scan");
        capture(aeps);
        // The missing bank is caught after the agent scan, with a toast instead of a failure.
        assertEquals("Please select bank name", toast());
    }

    /** A balance enquiry answered with an error status, then one the network drops: each tells the agent. */
    void lostRepliesAreShown(String mode, String call) {
        AEPSActivity aeps = signedIn(mode, "", "State Bank of India");
        // The transaction call first fails on the backend, and the app's toast is expected to name
        // Response.body().
        backend.register(call, (form, state) -> {
            throw new IllegalStateException("down");
        });
        aeps.findViewById(R.id.btn_balance_enquiry).performClick();
        capture(aeps);
        waitUntil(() -> String.valueOf(toast()).contains("Response.body()"));
        // With the backend stopped, the second attempt cannot connect at all.
        backend.stop();
        aeps.findViewById(R.id.btn_balance_enquiry).performClick();
        capture(aeps);
        waitUntil(() -> String.valueOf(toast()).startsWith("Failed to connect"));
    }

    @Test
    public void iciciLostRepliesAreShown() {
        lostRepliesAreShown("ICICI", "aepsTransaction");
    }

    @Test
    public void finoLostRepliesAreShown() {
        lostRepliesAreShown("FINO", "aepsTransactionFino");
    }

    /** Location granted at the screen's prompt reaches the requests. */
    @Test
    public void locationGrantedAtPromptIsSent() throws Exception {
        // The tracker keeps the first context it is given; this test's application is the one asked.
        Field tracker = LocationTracker.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        // Clears the static instance so that the tracker is created again with this test's
        // application.
        tracker.set(null, null);
        loginAs(RETAILER);
        attachReader("MANTRA");
        AEPSActivity aeps = openAeps("ICICI");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.61);
        fix.setLongitude(77.21);
        fix.setTime(System.currentTimeMillis());
        shadowOf(context().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf((Application) context()).grantPermissions(asked);
        // Calls the permission callback directly with both grants, passing 200 as the request
        // code.
        aeps.onRequestPermissionsResult(200, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        String[] sent = new String[1];
        for (String call : new String[]{"doAepsRegistration", "doAepsAutentication"}) {
            // Both calls record the coordinates and then fail, so only the form that was sent
            // matters, whichever step the agent is at.
            backend.register(call, (form, state) -> {
                sent[0] = form.get("latitude") + "," + form.get("longitude");
                throw new IllegalStateException("recorded");
            });
        }
        // The agent may still need registration or only authentication, so whichever button is
        // visible gets pressed.
        aeps.findViewById(visible(aeps, R.id.btn_registration) ? R.id.btn_registration : R.id.btn_authorization).performClick();
        capture(aeps);
        waitUntil(() -> sent[0] != null);
        // Latitude and longitude arrive exactly as the fix set above.
        assertEquals("28.61,77.21", sent[0]);
    }

    /** FINO (agent registers first): balance enquiry of the account at the chosen bank; no money moves. */
    @Test
    public void finoBalanceEnquiry() {
        AEPSActivity aeps = signedIn("FINO", "", "Punjab National Bank");
        aeps.findViewById(R.id.btn_balance_enquiry).performClick();
        capture(aeps);
        RecieptActivity receipt = receipt();
        assertEquals("Punjab National Bank", text(receipt.findViewById(R.id.aeps_bank)));
        // Only the chosen bank's account is reported, at 3200, and the wallet stays at 5000
        // because an enquiry moves no money.
        assertTrue(text(receipt.findViewById(R.id.txt_avl_bal)).endsWith(" 3200.00"));
        assertEquals(5000.0, wallet(RETAILER), 0.001);
        assertEquals("Balance Enquiry", lastTxn().product);
    }

    /** ICICI mini statement: the receipt lists the account's last entries with its balance. */
    @Test
    public void iciciMiniStatement() {
        AEPSActivity aeps = signedIn("ICICI", "", "State Bank of India");
        aeps.findViewById(R.id.btn_min_statement).performClick();
        capture(aeps);
        RecieptActivity receipt = receipt();
        assertTrue(text(receipt.findViewById(R.id.txt_avl_bal)).endsWith(" 12500.00"));
        RecyclerView rows = receipt.findViewById(R.id.rv_statements);
        // The receipt's list holds the three statement entries for this account.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Mini Statement", lastTxn().product);
    }

    /** FINO Aadhaar Pay: the customer's account pays the agent, whose wallet is credited. */
    @Test
    public void finoAadhaarPay() {
        AEPSActivity aeps = signedIn("FINO", "450", "State Bank of India");
        aeps.findViewById(R.id.btn_aadhar_pay).performClick();
        capture(aeps);
        RecieptActivity receipt = receipt();
        // Aadhaar Pay takes 450 from the 12500 account, leaving 12050, and raises the wallet from
        // 5000 to 5450.
        assertTrue(text(receipt.findViewById(R.id.txt_avl_bal)).endsWith(" 12050.00"));
        assertEquals(5450.0, wallet(RETAILER), 0.001);
        assertEquals("Aadhaar Pay", lastTxn().product);
    }
}
