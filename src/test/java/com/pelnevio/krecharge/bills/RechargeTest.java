/*
 * Exercises the prepaid, postpaid and DTH recharge screens as the retailer. It covers operator
 * lists loading into the spinner, operator detection from the mobile number, plan choice, DTH
 * customer lookup, input and MPIN checks, then the confirmation text, the recorded transaction,
 * the commission-adjusted wallet and the receipt. The screens load data asynchronously, so the
 * tests poll with waitUntil before they use spinners, plan lists or dialogs. The last test makes
 * the doRecharge handler throw and then stops the backend; the rechargeFails helper requires every
 * screen to show a "Failed" SweetAlert in both cases.
 */
package com.pelnevio.krecharge.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.bbps.DTHActivity;
import com.pelnevio.krecharge.activity.bbps.PostpaidActivity;
import com.pelnevio.krecharge.activity.bbps.PrepaidActivity;
import com.pelnevio.krecharge.models.operator_model.Datum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RechargeTest extends BillsTestBase {

    @Test
    public void prepaidDetectsOperatorFillsPlanAndRecharges() {
        loginAs(RETAILER);
        PrepaidActivity screen = Robolectric.buildActivity(PrepaidActivity.class).setup().get();
        View root = root(screen);
        Spinner operators = screen.findViewById(R.id.spi_operater);
        // the screen keeps the five operators it knows of the six the stand-in lists
        waitUntil(() -> operators.getCount() == 5);
        type(root, R.id.et_mobile, "7012345678");
        // Typing the number triggers operator detection; the spinner must settle on id 214, which
        // the confirmation below names as Reliance Jio.
        waitUntil(() -> ((Datum) operators.getSelectedItem()).getId() == 214);
        root.findViewById(R.id.txt_plan).performClick();
        RecyclerView plans = screen.findViewById(R.id.rv_plans);
        // Two plans come back; tapping the second copies its price, 666, into the amount field.
        waitUntil(() -> plans.getChildCount() == 2);
        plans.getChildAt(1).performClick();
        assertEquals("666", text(root.findViewById(R.id.et_amount)));
        root.findViewById(R.id.submit).performClick();
        enterPin("123456");
        confirmSweet("Reliance Jio recharge of Rs 666 for 7012345678 successful");
        State.Txn txn = lastTxn();
        assertEquals("RECHARGE", txn.type);
        assertEquals("Reliance Jio", txn.product);
        assertEquals("7012345678", txn.accountNo);
        // Reliance Jio earns the retailer 2 %
        assertEquals(5000 - 666 + 13.32, wallet(RETAILER), 0.001);
        RecieptActivity receipt = receiptOf(txn);
        assertEquals("\u20B9 666.0", text(root(receipt).findViewById(R.id.txt_amount)));
        assertTrue(text(root(receipt).findViewById(R.id.txt_to_name)).startsWith("7012345678"));
    }

    @Test
    public void prepaidMistakes() {
        loginAs(RETAILER);
        PrepaidActivity screen = Robolectric.buildActivity(PrepaidActivity.class).setup().get();
        View root = root(screen);
        Spinner operators = screen.findViewById(R.id.spi_operater);
        waitUntil(() -> operators.getCount() == 5);
        // A five-digit number fails the length check before any plan request.
        type(root, R.id.et_mobile, "98765");
        root.findViewById(R.id.txt_plan).performClick();
        assertEquals("Please enter a valid mobile number", toast());
        type(root, R.id.et_mobile, "8000012345");
        // This number has no operator match, and the toast arrives only after the detection reply,
        // hence the wait.
        waitUntil(() -> "Operator not found for 8000012345".equals(toast()));
        // The amount is still empty, so submit is refused on the screen.
        root.findViewById(R.id.submit).performClick();
        assertEquals("Please enter a valid amount", toast());
        type(root, R.id.et_amount, "199");
        root.findViewById(R.id.submit).performClick();
        enterPin("111111");
        assertEquals("Invalid MPIN", sweetText());
        // After the wrong MPIN, neither the wallet nor the transaction list may change.
        assertEquals(5000, wallet(RETAILER), 0.001);
        assertTrue(backend.state.txns.isEmpty());
    }

    @Test
    public void postpaidBillIsPaidWithThePin() {
        loginAs(RETAILER);
        PostpaidActivity screen = Robolectric.buildActivity(PostpaidActivity.class).setup().get();
        View root = root(screen);
        Spinner operators = screen.findViewById(R.id.spi_operater);
        // The postpaid spinner lists three operators; position 2 is the one the confirmation calls
        // VI Postpaid.
        waitUntil(() -> operators.getCount() == 3);
        operators.setSelection(2);
        type(root, R.id.et_mobile, "9988776655");
        type(root, R.id.et_amount, "549");
        root.findViewById(R.id.submit).performClick();
        enterPin("000000");
        assertEquals("Invalid MPIN", sweetText());
        // The balance is checked between the refused and the accepted attempt, so a debit on a
        // wrong PIN would show here.
        assertEquals(5000, wallet(RETAILER), 0.001);
        root.findViewById(R.id.submit).performClick();
        enterPin("123456");
        confirmSweet("VI Postpaid recharge of Rs 549 for 9988776655 successful");
        // Postpaid adds no commission in this assertion: 5000 - 549 = 4451.
        assertEquals(5000 - 549, wallet(RETAILER), 0.001);
        receiptOf(lastTxn());
    }

    @Test
    public void dthShowsCustomerInfoAndRecharges() {
        loginAs(RETAILER);
        DTHActivity screen = Robolectric.buildActivity(DTHActivity.class).setup().get();
        View root = root(screen);
        Spinner operators = screen.findViewById(R.id.spi_operater);
        waitUntil(() -> operators.getCount() == 4);
        type(root, R.id.et_mobile, "1012345678");
        // With the spinner still on its first entry, the info button asks for an operator instead
        // of calling the backend.
        root.findViewById(R.id.txt_plan).performClick();
        assertEquals("Please select a operator", toast());
        // Position 2 has no customer for this number; position 1, confirmed later as Tata Play,
        // returns Meena Gupta.
        operators.setSelection(2);
        root.findViewById(R.id.txt_plan).performClick();
        assertEquals("Customer Not Found", sweetText());
        operators.setSelection(1);
        root.findViewById(R.id.txt_plan).performClick();
        Dialog info = dialogWith(R.id.lin_landline);
        // The info dialog shows before its fields are filled, so the test waits on the name before
        // reading the amount and due date.
        waitUntil(() -> "Meena Gupta".equals(text(info.getWindow().getDecorView().findViewById(R.id.txt_name))));
        assertTrue(text(info.getWindow().getDecorView().findViewById(R.id.txt_amt)).endsWith("120.50"));
        assertEquals("15/06/2025", text(info.getWindow().getDecorView().findViewById(R.id.txt_due)));
        info.findViewById(R.id.cancel).performClick();
        // Cancelling the info dialog fills no amount, so it is typed by hand.
        type(root, R.id.et_amount, "350");
        root.findViewById(R.id.submit).performClick();
        enterPin("123456");
        confirmSweet("Tata Play recharge of Rs 350 for 1012345678 successful");
        assertEquals("Tata Play", lastTxn().product);
        // 12.25 is 3.5 % of 350, so the wallet ends at 5000 - 350 + 12.25 = 4662.25.
        assertEquals(5000 - 350 + 12.25, wallet(RETAILER), 0.001);
        receiptOf(lastTxn());
    }

    /** A recharge whose reply is lost, to an error status and then to the network, shows as failed on each screen. */
    @Test
    public void lostRechargeRepliesShowFailed() {
        // All three screens are prepared before the handler is replaced, so their operator lists
        // and detection load from a working backend.
        loginAs(RETAILER);
        PrepaidActivity prepaid = Robolectric.buildActivity(PrepaidActivity.class).setup().get();
        Spinner prepaidOperators = prepaid.findViewById(R.id.spi_operater);
        waitUntil(() -> prepaidOperators.getCount() == 5);
        type(root(prepaid), R.id.et_mobile, "7012345678");
        waitUntil(() -> ((Datum) prepaidOperators.getSelectedItem()).getId() == 214);
        PostpaidActivity postpaid = Robolectric.buildActivity(PostpaidActivity.class).setup().get();
        Spinner postpaidOperators = postpaid.findViewById(R.id.spi_operater);
        waitUntil(() -> postpaidOperators.getCount() == 3);
        postpaidOperators.setSelection(2);
        type(root(postpaid), R.id.et_mobile, "9988776655");
        DTHActivity dth = Robolectric.buildActivity(DTHActivity.class).setup().get();
        Spinner dthOperators = dth.findViewById(R.id.spi_operater);
        waitUntil(() -> dthOperators.getCount() == 4);
        dthOperators.setSelection(1);
        type(root(dth), R.id.et_mobile, "1012345678");
        Activity[] screens = {prepaid, postpaid, dth};
        backend.register("doRecharge", (form, state) -> {
            throw new IllegalStateException("down");
        });
        for (Activity screen : screens) {
            // The amount is typed only in this first pass; the second pass reuses what each form
            // still holds.
            type(root(screen), R.id.et_amount, "199");
            rechargeFails(screen);
        }
        // After stop, the same three screens are tried with nothing answering at all.
        backend.stop();
        for (Activity screen : screens) {
            rechargeFails(screen);
        }
    }

    /**
     * Taps submit, enters the correct PIN and waits for a showing SweetAlert titled "Failed", then
     * dismisses it so that the next screen's dialog becomes the newest one. The condition checks
     * the dialog type before casting, so while another kind of dialog is the newest, the wait
     * keeps polling instead of throwing.
     */
    private void rechargeFails(Activity screen) {
        root(screen).findViewById(R.id.submit).performClick();
        enterPin("123456");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "Failed".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));
        confirmSweet();
    }
}
