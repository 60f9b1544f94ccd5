/*
 * Drives the micro ATM screen end to end against the fake backend. A shared helper logs in as the
 * retailer, reaches the screen through the home tile and onboarding, and pre-fills the customer
 * mobile and a 2000 amount. One test checks that a withdrawal and then a balance enquiry each come
 * back from the payment library's host screen to a receipt and leave the expected wallet. The
 * other makes the result update fail, first with an error status and then with no server at all,
 * and checks the agent is told each time.
 */
package com.pelnevio.krecharge.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import android.view.View;
import android.widget.EditText;

import backend.State;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.banking_services.MicroAtmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MicroAtmTest extends AepsTestBase {

    /** From the home tile (onboarding first): a withdrawal credits the wallet, then a balance enquiry; each ends in its receipt. */
    MicroAtmActivity openFromTile() {
        loginAs(RETAILER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] tile = new View[1];
        // The one-element array lets the lambda keep the tile it finds, because a local captured
        // by a lambda must be effectively final. The wait lasts until the home layout has inflated
        // the tile.
        waitUntil(() -> (tile[0] = main.findViewById(R.id.micro_atm)) != null);
        tile[0].performClick();
        onboard(main);
        MicroAtmActivity matm = open(MicroAtmActivity.class);
        ((EditText) matm.findViewById(R.id.et_mobile)).setText(CUSTOMER);
        ((EditText) matm.findViewById(R.id.et_amount)).setText("2000");
        return matm;
    }

    @Test
    public void withdrawalAndBalanceEnquiry() {
        MicroAtmActivity matm = openFromTile();
        matm.findViewById(R.id.btn_withdraw).performClick();
        Activity host = answerFromHost(matm, com.paysprint.microatmlib.activities.HostActivity.class);
        // The reference the server issued goes to the payment screen.
        assertTrue(host.getIntent().getStringExtra("referenceNumber").startsWith("MATM"));
        RecieptActivity receipt = receipt();
        assertEquals("\u20B9 2000.0", text(receipt.findViewById(R.id.txt_amount)));
        State.Txn txn = backend.state.txns.get(backend.state.txns.size() - 1);
        assertEquals("MATM", txn.type);
        // 7000 is the wallet once the 2000 withdrawal has been credited. The balance enquiry below
        // is checked against the same figure, so it must not move the wallet.
        assertEquals(7000.0, State.wallet(backend.state.userByMobile(RETAILER)), 0.001);

        matm.findViewById(R.id.btn_bal).performClick();
        answerFromHost(matm, com.paysprint.microatmlib.activities.HostActivity.class);
        receipt();
        assertEquals("Micro ATM Balance Enquiry", backend.state.txns.get(backend.state.txns.size() - 1).product);
        assertEquals(7000.0, State.wallet(backend.state.userByMobile(RETAILER)), 0.001);
    }

    /** The result's update answered with an error status, then dropped by the network: each tells the agent. */
    @Test
    public void lostUpdatesAreShown() {
        MicroAtmActivity matm = openFromTile();
        // From here every update call fails on the server side. The app then gets an error status
        // with no body, which surfaces as the toast that mentions Response.body().
        backend.register("matmTransactionUpdate", (form, state) -> {
            throw new IllegalStateException("down");
        });
        matm.findViewById(R.id.btn_withdraw).performClick();
        answerFromHost(matm, com.paysprint.microatmlib.activities.HostActivity.class);
        waitUntil(() -> String.valueOf(toast()).contains("Response.body()"));
        matm.findViewById(R.id.btn_withdraw).performClick();
        // The loader closes once the server's reference is in and the payment screen is started.
        Dialog loader = ShadowDialog.getLatestDialog();
        // The backend is stopped only after this. Stopping it earlier would also kill the request
        // that fetches the reference, so only the later update meets a dead connection.
        waitUntil(() -> !loader.isShowing());
        backend.stop();
        answerFromHost(matm, com.paysprint.microatmlib.activities.HostActivity.class);
        waitUntil(() -> String.valueOf(toast()).startsWith("Failed to connect"));
    }
}
