/*
 * Drives the LIC premium, credit card bill and saved-card screens through Robolectric as the
 * retailer. It checks the validation message each screen shows, the MPIN step, the wallet balance
 * after each payment and the receipt built from the newest recorded transaction. The balance
 * assertions assume the retailer starts at 5000. The failure test first replaces the payLICBill
 * and doCreditCard handlers with ones that throw, then stops the backend, so both payments are
 * checked against an error reply and then against no answer at all.
 */
package com.pelnevio.krecharge.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.credit_card.AddCreditCardActivity;
import com.pelnevio.krecharge.activity.credit_card.CreditCardPayActivity;
import com.pelnevio.krecharge.activity.credit_card.CreditListActivity;
import com.pelnevio.krecharge.activity.lic.LicBillFetchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PaymentsTest extends BillsTestBase {

    @Test
    public void licPremiumIsFetchedAndPaid() {
        loginAs(RETAILER);
        LicBillFetchActivity screen = Robolectric.buildActivity(LicBillFetchActivity.class).setup().get();
        View root = root(screen);
        type(root, R.id.et_card, "512345678");
        // The address has no domain, so the fetch is rejected on the screen with a toast before
        // any policy lookup.
        type(root, R.id.et_email, "lakshmi.menon@");
        root.findViewById(R.id.btn_fetch).performClick();
        assertEquals("Please enter valid email address", toast());
        type(root, R.id.et_email, "lakshmi.menon@yahoo.com");
        // With a valid email, this unknown policy number reaches the backend and the reply is
        // shown as "Policy not found".
        type(root, R.id.et_card, "512349999");
        root.findViewById(R.id.btn_fetch).performClick();
        assertEquals("Policy not found", sweetText());
        type(root, R.id.et_card, "512345678");
        root.findViewById(R.id.btn_fetch).performClick();
        // The bill dialog is found by the amount view it contains, not by its title.
        Dialog bill = dialogWith(R.id.txt_amt);
        assertEquals("Lakshmi Menon", text(bill.getWindow().getDecorView().findViewById(R.id.txt_name)));
        assertEquals("2254.00", text(bill.getWindow().getDecorView().findViewById(R.id.txt_amt)));
        bill.findViewById(R.id.pay).performClick();
        enterPin("123456");
        confirmSweet("LIC premium paid");
        // 5000 - 2254 leaves 2746; the small tolerance absorbs double rounding.
        assertEquals(5000 - 2254, wallet(RETAILER), 0.001);
        // Type, product and account are joined with spaces so that one assertion covers all three
        // fields of the newest transaction.
        assertEquals("BBPS LIC Premium 512345678", lastTxn().type + " " + lastTxn().product + " " + lastTxn().accountNo);
        RecieptActivity receipt = receiptOf(lastTxn());
        assertEquals("Lakshmi Menon\n9876500011", text(root(receipt).findViewById(R.id.txt_payee)));
    }

    @Test
    public void creditCardBillIsPaid() {
        loginAs(RETAILER);
        CreditCardPayActivity screen = Robolectric.buildActivity(CreditCardPayActivity.class).setup().get();
        View root = root(screen);
        // A six-digit number fails the account check, so the first submit ends in a toast rather
        // than the PIN prompt.
        type(root, R.id.et_card, "411111");
        type(root, R.id.et_name, "Ravi Kumar");
        type(root, R.id.et_amount, "1200");
        root.findViewById(R.id.submit).performClick();
        assertEquals("Please enter valid account number", toast());
        type(root, R.id.et_card, "4111111111111111");
        root.findViewById(R.id.submit).performClick();
        enterPin("123123");
        assertEquals("Invalid MPIN", sweetText());
        // The refused attempt leaves the form filled, so the same screen is submitted again
        // without retyping.
        root.findViewById(R.id.submit).performClick();
        enterPin("123456");
        confirmSweet("Credit card bill paid");
        // Only the one accepted 1200 payment is debited; the wrong-MPIN attempt moves nothing.
        assertEquals(5000 - 1200, wallet(RETAILER), 0.001);
        RecieptActivity receipt = receiptOf(lastTxn());
        assertTrue(text(root(receipt).findViewById(R.id.txt_to_name)).startsWith("4111111111111111"));
        // The receipt prints the amount as a double, hence "1200.0".
        assertEquals("\u20B9 1200.0", text(root(receipt).findViewById(R.id.txt_amount)));
    }

    @Test
    public void failedCardAndLicPaymentRepliesAreShown() {
        loginAs(RETAILER);
        LicBillFetchActivity lic = Robolectric.buildActivity(LicBillFetchActivity.class).setup().get();
        type(root(lic), R.id.et_card, "512345678");
        type(root(lic), R.id.et_email, "lakshmi.menon@gmail.com");
        root(lic).findViewById(R.id.btn_fetch).performClick();
        // The pay button is kept from the bill dialog so it can be clicked again in both rounds of
        // the loop below.
        View bill = dialogWith(R.id.txt_amt).findViewById(R.id.pay);
        CreditCardPayActivity card = Robolectric.buildActivity(CreditCardPayActivity.class).setup().get();
        type(root(card), R.id.et_card, "4111111111111111");
        type(root(card), R.id.et_name, "Ravi Kumar");
        type(root(card), R.id.et_amount, "1200");
        // an error status (no body), then no server at all
        backend.register("payLICBill", (form, state) -> { throw new IllegalStateException("down"); });
        backend.register("doCreditCard", (form, state) -> { throw new IllegalStateException("down"); });
        // In round one the handlers throw, so the reply is an error; backend.stop() then makes
        // round two run with no server.
        for (int i = 0; i < 2; i++) {
            for (View pay : new View[]{bill, root(card).findViewById(R.id.submit)}) {
                pay.performClick();
                enterPin("123456");
                assertEquals("Failed", sweetTitle());
            }
            backend.stop();
        }
        // Four failed payments leave the starting 5000 untouched.
        assertEquals(5000, wallet(RETAILER), 0.001);
    }

    @Test
    public void savedCardsListOpensAddCard() {
        loginAs(RETAILER);
        CreditListActivity cards = Robolectric.buildActivity(CreditListActivity.class).setup().get();
        // The add button must start AddCreditCardActivity, which open checks as the next screen.
        cards.findViewById(R.id.fab_add).performClick();
        open(AddCreditCardActivity.class);
    }
}
