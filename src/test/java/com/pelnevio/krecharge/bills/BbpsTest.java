/*
 * Checks bill payment through the three ways the app offers it: the home tiles that open one
 * generic screen, the per-category screens with an operator spinner, and the failure paths of
 * both. Each successful path fetches a bill and hands its dialog to payBill. payBill pays with the
 * PIN, confirms the success alert, and checks the recorded transaction, the wallet change with any
 * commission and the receipt intent. Cases are rows of mixed types that are cast back inside the
 * loops, with an optional trailing commission. Tests that pay many bills first raise the
 * retailer's wallet to 20000.
 */
package com.pelnevio.krecharge.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import backend.State;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.bbps.BBPSAllActivity;
import com.pelnevio.krecharge.activity.bbps.BroadbandActivity;
import com.pelnevio.krecharge.activity.bbps.CableActivity;
import com.pelnevio.krecharge.activity.bbps.DTHActivity;
import com.pelnevio.krecharge.activity.bbps.ElectricityActivity;
import com.pelnevio.krecharge.activity.bbps.FastagActivity;
import com.pelnevio.krecharge.activity.bbps.GasCyclenderActivity;
import com.pelnevio.krecharge.activity.bbps.InsuranceActivity;
import com.pelnevio.krecharge.activity.bbps.LoanActivity;
import com.pelnevio.krecharge.activity.bbps.PipedGasActivity;
import com.pelnevio.krecharge.activity.bbps.PostpaidActivity;
import com.pelnevio.krecharge.activity.bbps.PrepaidActivity;
import com.pelnevio.krecharge.activity.bbps.WaterActivity;
import com.pelnevio.krecharge.activity.credit_card.CreditCardPayActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BbpsTest extends BillsTestBase {

    /**
     * Pays the shown bill dialog with the right PIN and checks the payment, the commission the
     * retailer's margin gives and the receipt it opens.
     */
    private void payBill(Dialog bill, String name, String amount, String biller, String account, double commission) {
        // The dialog's fields live in its own window, so they are looked up from the dialog's
        // decor view rather than from the activity.
        View view = bill.getWindow().getDecorView();
        assertEquals(name, text(view.findViewById(R.id.txt_name)));
        assertEquals("\u20B9 " + amount, text(view.findViewById(R.id.txt_amt)));
        double before = wallet(RETAILER);
        view.findViewById(R.id.pay).performClick();
        enterPin("123456");
        confirmSweet("Bill of Rs " + amount + " paid to " + biller);
        // A successful payment must close the bill dialog before the receipt is started.
        assertFalse(bill.isShowing());
        State.Txn txn = lastTxn();
        assertEquals("BBPS " + biller + " " + account + " " + name, txn.type + " " + txn.product + " " + txn.accountNo + " " + txn.extra.get("PayeeName"));
        // Worked example: paying 1450.00 with commission 5.0 leaves the wallet at before - 1450 +
        // 5, that is 1445 lower. Rows without a commission pass 0.
        assertEquals(before - Double.parseDouble(amount) + commission, wallet(RETAILER), 0.001);
        Intent receipt = nextStarted();
        assertEquals(RecieptActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt finds its transaction through the TXN_ID extra, so it must match the id the
        // backend just recorded.
        assertEquals(txn.id, receipt.getStringExtra("TXN_ID"));
    }

    @Test
    public void homeTilesFetchAndPayEachCategoryAndOpenTheOtherBillScreens() {
        // The seven tile payments come to 12427 in total, which is more than the 5000 the other
        // tests leave in the wallet.
        backend.state.userByMobile(RETAILER).addProperty("Wallet", 20000.0);
        loginAs(RETAILER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds the tile id, account number, expected payee name, amount and biller. Only
        // the electricity row adds a sixth entry, the retailer's commission.
        Object[][] cases = {
                {R.id.ll_Electricity, "150012345", "Asha Verma", "1450.00", "BSES Rajdhani", 5.0},
                {R.id.ll_WaterBill, "4455667788", "Kamal Singh", "386.00", "Delhi Jal Board"},
                {R.id.ll_FasTag, "DL3CAB1234", "Priya Nair", "500.00", "ICICI Bank FASTag"},
                {R.id.ll_BroadbandBill, "1122334455", "Vikas Jain", "799.00", "ACT Fibernet"},
                {R.id.ll_GasBill, "5000123456", "Neha Kapoor", "642.00", "Indraprastha Gas"},
                {R.id.ll_InsurancePremium, "7654321098", "Suresh Iyer", "5400.00", "LIC Housing Insurance"},
                {R.id.ll_LoanEmi, "400012345678", "Farhan Ali", "3250.00", "Bajaj Finance"},
        };
        for (Object[] c : cases) {
            // The tile may not be laid out yet, so each pass waits for it before clicking.
            waitUntil(() -> main.findViewById((int) c[0]) != null);
            main.findViewById((int) c[0]).performClick();
            BBPSAllActivity screen = open(BBPSAllActivity.class);
            LinearLayout fields = screen.findViewById(R.id.content_view);
            // The biller's input fields are built at run time once the screen has loaded its
            // details, so filling them has to wait until at least one exists.
            waitUntil(() -> fields.getChildCount() > 0);
            // The first dynamic field takes the account number and every later field gets a fixed
            // date. This covers billers that ask for more than one input.
            for (int i = 0; i < fields.getChildCount(); i++) {
                ((EditText) fields.getChildAt(i)).setText(i == 0 ? (String) c[1] : "12-03-1971");
            }
            type(root(screen), R.id.et_customer_number, "9811122233");
            screen.findViewById(R.id.fetch_bill).performClick();
            // Rows of five entries pass commission 0, so only the electricity row expects a wallet
            // gain on top of the debit.
            payBill(dialogWith(R.id.txt_amt), (String) c[2], (String) c[3], (String) c[4], (String) c[1], c.length > 5 ? (double) c[5] : 0);
            assertEquals("9811122233", lastTxn().extra.get("PayeeMobile"));
        }
        // with the retailer's and the distributor's commission on BSES Rajdhani
        assertEquals(9, backend.state.txns.size());
        // the other bill tiles open their own screens
        Object[][] tiles = {{R.id.ll_prepaid, PrepaidActivity.class}, {R.id.ll_postpaid, PostpaidActivity.class},
                {R.id.ll_dth, DTHActivity.class}, {R.id.ll_credit_card, CreditCardPayActivity.class}};
        // Each remaining tile is only checked through the intent it starts next; the target screen
        // is not opened.
        for (Object[] tile : tiles) {
            main.findViewById((int) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    /**
     * Walks the generic electricity screen through its refusals: an empty CA number, an account
     * with no bill due, then a wrong MPIN. The final check shows that none of them touched the
     * 5000 wallet.
     */
    @Test
    public void bbpsAllMistakes() {
        loginAs(RETAILER);
        BBPSAllActivity screen = Robolectric.buildActivity(BBPSAllActivity.class,
                new Intent(context(), BBPSAllActivity.class).putExtra("Type", "ELECTRICITY")).setup().get();
        LinearLayout fields = screen.findViewById(R.id.content_view);
        // With Type ELECTRICITY the screen builds exactly one input field.
        waitUntil(() -> fields.getChildCount() == 1);
        type(root(screen), R.id.et_customer_number, "9811122233");
        screen.findViewById(R.id.fetch_bill).performClick();
        // The single field is still empty here, which is why the CA number toast appears.
        assertEquals("Please Enter valid CA Number", toast());
        ((EditText) fields.getChildAt(0)).setText("150099999");
        screen.findViewById(R.id.fetch_bill).performClick();
        assertEquals("No bill due for this account", sweetText());
        ((EditText) fields.getChildAt(0)).setText("150012345");
        screen.findViewById(R.id.fetch_bill).performClick();
        dialogWith(R.id.txt_amt).findViewById(R.id.pay).performClick();
        enterPin("654321");
        assertEquals("Invalid MPIN", sweetText());
        assertEquals(5000, wallet(RETAILER), 0.001);
    }

    @Test
    public void bbpsAllFetchWithoutBillerDetailsIsStopped() {
        // The flag is set from the backend handler's thread and read in the wait lambda, hence the
        // AtomicBoolean.
        AtomicBoolean asked = new AtomicBoolean();
        backend.register("getBillerDetails", (form, state) -> {
            asked.set(true);
            return Map.of("statuscode", "ERR");
        });
        loginAs(RETAILER);
        BBPSAllActivity screen = Robolectric.buildActivity(BBPSAllActivity.class,
                new Intent(context(), BBPSAllActivity.class).putExtra("Type", "ELECTRICITY")).setup().get();
        // Waiting for both the request and the closed loader makes sure the screen has finished
        // handling the ERR reply before fetch is tried.
        waitUntil(() -> asked.get() && !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.fetch_bill).performClick();
        // With the biller details refused, fetch stops at the operator check even though the field
        // and mobile were never filled.
        assertEquals("Please select a operator", toast());
    }

    @Test
    public void eachCategoryScreenFetchesAndPays() {
        // The nine category payments total 13680, which is more than the usual 5000 wallet.
        backend.state.userByMobile(RETAILER).addProperty("Wallet", 20000.0);
        loginAs(RETAILER);
        // Each row holds the screen class, consumer number, payee name, amount, biller and the
        // bill period the dialog must show. Only the electricity row adds a commission.
        Object[][] cases = {
                {ElectricityActivity.class, "150012345", "Asha Verma", "1450.00", "BSES Rajdhani", "May 2025", 5.0},
                {BroadbandActivity.class, "1122334455", "Vikas Jain", "799.00", "ACT Fibernet", "June 2025"},
                {CableActivity.class, "3300112233", "Geeta Rao", "350.00", "Hathway Cable", "June 2025"},
                {FastagActivity.class, "DL3CAB1234", "Priya Nair", "500.00", "ICICI Bank FASTag", "Top-up"},
                {GasCyclenderActivity.class, "8800776655", "Ramesh Patel", "903.00", "HP Gas Cylinder", "Refill"},
                {InsuranceActivity.class, "7654321098", "Suresh Iyer", "5400.00", "LIC Housing Insurance", "Quarterly"},
                {LoanActivity.class, "400012345678", "Farhan Ali", "3250.00", "Bajaj Finance", "June 2025"},
                {PipedGasActivity.class, "5000123456", "Neha Kapoor", "642.00", "Indraprastha Gas", "Apr-May 2025"},
                {WaterActivity.class, "4455667788", "Kamal Singh", "386.00", "Delhi Jal Board", "Apr-May 2025"},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) c[0]).setup().get();
            Spinner operators = screen.findViewById(R.id.spi_operater);
            // Operators load asynchronously. Submitting at the default index 0 counts as no
            // selection, so index 1 is the first real operator.
            waitUntil(() -> operators.getCount() > 1);
            screen.findViewById(R.id.submit).performClick();
            assertEquals("Please select a operator", toast());
            operators.setSelection(1);
            type(root(screen), R.id.et_consumer, (String) c[1]);
            type(root(screen), R.id.et_mobile, "9811122233");
            screen.findViewById(R.id.submit).performClick();
            Dialog bill = dialogWith(R.id.txt_amt);
            assertEquals(c[5], text(bill.getWindow().getDecorView().findViewById(R.id.txt_period)));
            payBill(bill, (String) c[2], (String) c[3], (String) c[4], (String) c[1], c.length > 6 ? (double) c[6] : 0);
        }
        // Nine payments plus the two commission records from the electricity bill give 11.
        assertEquals(11, backend.state.txns.size());
    }

    @Test
    public void failedPaymentRepliesAreShownAndTheBillStaysOpen() {
        loginAs(RETAILER);
        // Two bill dialogs are opened first, one per screen type, so both payment paths meet the
        // same two failures.
        WaterActivity water = Robolectric.buildActivity(WaterActivity.class).setup().get();
        Spinner operators = water.findViewById(R.id.spi_operater);
        waitUntil(() -> operators.getCount() > 1);
        operators.setSelection(1);
        type(root(water), R.id.et_consumer, "4455667788");
        type(root(water), R.id.et_mobile, "9811122233");
        water.findViewById(R.id.submit).performClick();
        Dialog waterBill = dialogWith(R.id.txt_amt);
        BBPSAllActivity all = Robolectric.buildActivity(BBPSAllActivity.class,
                new Intent(context(), BBPSAllActivity.class).putExtra("Type", "ELECTRICITY")).setup().get();
        LinearLayout fields = all.findViewById(R.id.content_view);
        waitUntil(() -> fields.getChildCount() == 1);
        ((EditText) fields.getChildAt(0)).setText("150012345");
        type(root(all), R.id.et_customer_number, "9811122233");
        all.findViewById(R.id.fetch_bill).performClick();
        Dialog allBill = dialogWith(R.id.txt_amt);
        // an error status (no body), then no server at all
        backend.register("doBBPS", (form, state) -> { throw new IllegalStateException("down"); });
        // Pass 0 meets the throwing handler, which gives an error status. backend.stop() at the
        // end of that pass means pass 1 finds no server.
        for (int i = 0; i < 2; i++) {
            for (Dialog bill : new Dialog[]{waterBill, allBill}) {
                bill.findViewById(R.id.pay).performClick();
                enterPin("123456");
                assertEquals("Failed", sweetTitle());
                // A failed payment keeps the bill dialog open, so it can be paid again.
                assertTrue(bill.isShowing());
            }
            backend.stop();
        }
        // Both failures on both dialogs leave the wallet at its starting 5000.
        assertEquals(5000, wallet(RETAILER), 0.001);
    }

    @Test
    public void categoryScreenWithoutConsumerOrMobileIsStopped() {
        loginAs(RETAILER);
        WaterActivity screen = Robolectric.buildActivity(WaterActivity.class).setup().get();
        Spinner operators = screen.findViewById(R.id.spi_operater);
        waitUntil(() -> operators.getCount() > 1);
        operators.setSelection(1);
        type(root(screen), R.id.et_mobile, "98111");
        // With no consumer number and only five mobile digits, submit stops on the mobile number.
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Please enter a valid mobile number", toast());
        type(root(screen), R.id.et_consumer, "4455000000");
        screen.findViewById(R.id.submit).performClick();
        // This consumer number has no bill due in the fake backend, so the reply shows as an alert
        // instead of a bill dialog.
        assertEquals("No bill due for this account", sweetText());
    }
}
