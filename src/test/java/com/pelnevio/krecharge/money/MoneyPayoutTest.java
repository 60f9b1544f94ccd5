/*
 * Exercises the payout screen: listing saved bank accounts, adding one after a paid name check,
 * and moving wallet money to a saved account through the charges dialog and the MPIN. The @Before
 * step logs in as the retailer and waits until the single account the backend starts with is
 * listed, so every test begins from that row. Wallet amounts are read back from the backend state
 * to show what each step debited.
 */
package com.pelnevio.krecharge.money;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.PayoutActivity;
import com.pelnevio.krecharge.activity.RecieptActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Payout: saved bank accounts, adding one, moving wallet money to one. */
public class MoneyPayoutTest extends MoneyTestBase {
    PayoutActivity screen;
    RecyclerView accounts;

    @Before
    public void openPayout() {
        loginAs(RETAILER);
        screen = Robolectric.buildActivity(PayoutActivity.class).setup().get();
        accounts = screen.findViewById(R.id.rv_transcations);
        waitUntil(() -> accounts.getAdapter().getItemCount() == 1);
    }

    @Test
    public void addAccountAfterNameCheck() {
        screen.findViewById(R.id.fabAdd).performClick();
        Dialog form = dialogWith(R.id.etAccountNumber);
        type(form.findViewById(R.id.etAccountNumber), "60123456789");
        type(form.findViewById(R.id.etAccount), "60123456780");
        form.findViewById(R.id.getname).performClick();
        // The confirmation field differs in its last digit, so the name check is refused.
        waitToast("account not matched");
        type(form.findViewById(R.id.etAccount), "60123456789");
        ((Spinner) form.findViewById(R.id.state_spinner)).setSelection(1);
        // Lets the state spinner's selection reach its listener, which fills in the IFSC.
        settle();
        assertEquals("HDFC0000001", text(form.findViewById(R.id.etIfscCode)));
        form.findViewById(R.id.getname).performClick();
        // The name check asks for the MPIN before it runs.
        enterPin("123456");
        waitUntil(() -> text(form.findViewById(R.id.etUserName)).equals("Amit Verma"));
        type(form.findViewById(R.id.et_email), "amit.verma@gmail.com");
        type(form.findViewById(R.id.etUserMobile), "9800011122");
        form.findViewById(R.id.submit).performClick();
        confirmSweet("Account added successfully");
        // The new account is listed after the existing one, at position 1.
        waitUntil(() -> accounts.getAdapter().getItemCount() == 2);
        assertEquals("HDFC Bank", text(row(accounts, 1).findViewById(R.id.bank_name)));
    }

    @Test
    public void moveToBankDebitsWalletAndOpensReceipt() {
        Dialog sheet = submitTransfer(accounts, "2000", 1);
        confirmCharges("5.00");
        enterPin("111111");
        // A wrong MPIN leaves the wallet at its 5000 start, and the same sheet can then be
        // submitted again.
        confirmSweet("Invalid MPIN");
        assertEquals(5000.0, wallet(RETAILER), 0.001);
        sheet.findViewById(R.id.submit).performClick();
        confirmCharges("5.00");
        enterPin("123456");
        confirmSweet("Amount moved to your bank account");
        RecieptActivity receipt = open(RecieptActivity.class);
        // The 2000 moved plus the 5.00 charge, so the wallet falls 5000 − 2005 = 2995.
        waitUntil(() -> text(receipt.findViewById(R.id.txt_amount)).equals("\u20b9 2005.0"));
        assertEquals("50100012345678\nHDFC Bank\nHDFC0000001", text(receipt.findViewById(R.id.txt_to_name)));
        assertEquals("NEFT", text(receipt.findViewById(R.id.txt_transaction_type)));
        assertEquals(2995.0, wallet(RETAILER), 0.001);
        assertEquals("Move to Bank", lastTxn().product);
    }

    @Test
    public void settlementWithoutReplyIsShown() {
        backend.register("doSettlement", (form, state) -> {
            throw new IllegalStateException("down");
        });
        Dialog sheet = submitTransfer(accounts, "2000", 1);
        confirmCharges("5.00");
        enterPin("123456");
        // The throwing handler reaches the app as an error status with no body.
        waitNoBodyToast();
        sheet.findViewById(R.id.submit).performClick();
        confirmCharges("5.00");
        // With the server stopped, the call cannot connect at all, which gives a different toast.
        backend.stop();
        enterPin("123456");
        waitUntil(() -> String.valueOf(toast()).startsWith("Failed to connect"));
    }
}
