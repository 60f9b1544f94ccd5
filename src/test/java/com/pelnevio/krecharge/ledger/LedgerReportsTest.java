/*
 * Drives the retailer's ledger, margin slab and business summary screens and the distributor's
 * commission report against a backend whose state the tests seed directly. retailerHistory debits
 * and credits the retailer's wallet through backend.state and backdates one entry, so the
 * date-range filters have something to separate. Each test then logs in, builds the activity with
 * Robolectric and reads list rows through the shared rows helper, which waits for an exact row
 * count. The balances in the expected texts follow from the retailer's 5000 starting wallet, which
 * the money tests assert, and from the order of the seeding calls.
 */
package com.pelnevio.krecharge.ledger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import com.google.gson.JsonObject;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.bussiness_ledger.BusinessActivity;
import com.pelnevio.krecharge.activity.bussiness_ledger.LedgerActivity;
import com.pelnevio.krecharge.activity.bussiness_ledger.MarginRateActivity;
import com.pelnevio.krecharge.activity.dt.CommissionReportActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LedgerReportsTest extends LedgerTestBase {

    /** The retailer's wallet history: a bill paid 10 days ago, a recharge and a top-up today. */
    private State.Txn[] retailerHistory() throws State.Failure {
        JsonObject retailer = backend.state.userByMobile(RETAILER);
        State.Txn bill = backend.state.debit(retailer, "BBPS", "ELECTRICITY BILL", "CA1001", 500, 0);
        // Backdating the bill after it is recorded keeps it out of today's default view but inside
        // a range that starts 10 days ago.
        bill.date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(daysAgo(10).getTime());
        State.Txn recharge = backend.state.debit(retailer, "RECHARGE", "AIRTEL", "9812345678", 199, 0);
        State.Txn topUp = backend.state.credit(retailer, "WALLET", "WALLET TRANSFER", DISTRIBUTOR, 1000);
        return new State.Txn[] {bill, recharge, topUp};
    }

    @Test
    public void ledgerReportByDateRangeTypeAndTransactionId() throws Exception {
        State.Txn[] txns = retailerHistory();
        loginAs(RETAILER);
        LedgerActivity ledger = Robolectric.buildActivity(LedgerActivity.class).setup().get();
        RecyclerView list = ledger.findViewById(R.id.rv_transactions);
        // Newest first, so the 1000 top-up sits above the 199 recharge. Balances run 5000 − 500
        // bill = 4500, − 199 = 4301, + 1000 = 5301.
        List<String> today = rows(list, 2);
        assertTrue(today.get(0), today.get(0).contains("WALLET TRANSFER " + DISTRIBUTOR));
        assertTrue(today.get(0), today.get(0).contains("Credit : ₹ 1000.00") && today.get(0).contains("₹ 5301.00"));
        assertTrue(today.get(1), today.get(1).contains("Debit : ₹ 199.00") && today.get(1).contains("₹ 4301.00"));

        pickDate(ledger.getSupportFragmentManager(), ledger.findViewById(R.id.date_from), "date_from", daysAgo(10));
        ledger.findViewById(R.id.btn_search).performClick();
        // Moving the start back 10 days brings the bill in, so all three entries show.
        assertEquals(3, rows(list, 3).size());

        Spinner types = ledger.findViewById(R.id.ledger_type_spinner);
        // Waits for all nine types to load, so that position 2 below refers to the loaded list.
        waitUntil(() -> types.getCount() == 9);
        types.setSelection(2); // "Bill Payment"
        idle();
        ledger.findViewById(R.id.btn_search).performClick();
        String bill = rows(list, 1).get(0);
        assertTrue(bill, bill.contains("ELECTRICITY BILL CA1001") && bill.contains("Debit : ₹ 500.00"));

        // A transaction id that is not in the ledger finds nothing; the right one finds its row.
        types.setSelection(0);
        idle();
        EditText search = ledger.findViewById(R.id.et_search);
        search.setText("TXN999999");
        ledger.findViewById(R.id.btn_search).performClick();
        // Waits until the list shows no rows for the unknown id.
        rows(list, 0);
        search.setText(txns[1].id);
        ledger.findViewById(R.id.btn_search).performClick();
        assertTrue(rows(list, 1).get(0).contains("Transaction ID : " + txns[1].id));
    }

    @Test
    public void marginSlabsSearchByProduct() {
        loginAs(RETAILER);
        MarginRateActivity margins = Robolectric.buildActivity(MarginRateActivity.class).setup().get();
        RecyclerView list = margins.findViewById(R.id.rv_data);
        // The full list holds six slabs. Airtel's 2.5 % is also the rate behind the business
        // summary's commission.
        assertTrue(rows(list, 6).contains("AIRTEL | 2.5 %"));
        EditText search = margins.findViewById(R.id.et_search);
        // Filtering follows the typed text with no search button, and it ignores case: "jio" finds
        // "RELIANCE JIO".
        search.setText("jio");
        assertEquals(List.of("RELIANCE JIO | 2.0 %"), rows(list, 1));
        search.setText("gas cylinder");
        rows(list, 0);
        // Clearing the text brings every slab back.
        search.setText("");
        rows(list, 6);
    }

    @Test
    public void businessSummaryForDateRange() throws Exception {
        retailerHistory();
        // A recharge made through the app. The 5.0 commission below is 2.5 % of this 200.
        retailerRechargesAirtel("200");
        loginAs(RETAILER);
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        RecyclerView tiles = business.findViewById(R.id.rv_data);
        List<String> today = rows(tiles, 5);
        // Today's sales are 199 + 200 = 399, because the bill from 10 days ago falls outside the
        // default range.
        assertEquals("Sales | ₹ 399.0", today.get(0));
        assertEquals("Commission | ₹ 5.0", today.get(2));
        // 5000 − 500 − 199 + 1000 − 200 + 5 commission = 5106.
        assertEquals("Wallet | ₹ 5106.0", today.get(4));

        // The "to" picker does not offer a day before the chosen "from" day.
        pickDate(business.getSupportFragmentManager(), business.findViewById(R.id.date_from), "date_from", daysAgo(10));
        Calendar before = daysAgo(11);
        // isOutOfRange asks the picker whether a day can be chosen. 11 days ago is one day before
        // the chosen start.
        assertTrue(openPicker(business.getSupportFragmentManager(), business.findViewById(R.id.date_to), "date_to")
                .isOutOfRange(before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH)));
        business.findViewById(R.id.btn_search).performClick();
        // With the range reaching back 10 days, the 500 bill joins: 399 + 500 = 899.
        waitUntil(() -> rows(tiles, 5).get(0).equals("Sales | ₹ 899.0"));
    }

    @Test
    public void commissionReportListsOnlyCommission() throws Exception {
        retailerRechargesAirtel("2500");
        // A wallet-transfer debit on the distributor, which the commission report must leave out
        // so that only one row is shown.
        backend.state.debit(backend.state.userByMobile(DISTRIBUTOR), "WALLET", "WALLET TRANSFER", RETAILER, 1000, 0);
        loginAs(DISTRIBUTOR);
        CommissionReportActivity report = Robolectric.buildActivity(CommissionReportActivity.class).setup().get();
        String row = rows(report.findViewById(R.id.rv_transactions), 1).get(0);
        // 25012.50 is the distributor's 25000 start plus the 12.50 commission. The later 1000
        // debit does not appear.
        assertTrue(row, row.contains("Airtel commission") && row.contains("Credit : ₹ 12.50") && row.contains("₹ 25012.50"));
    }

    /** A search the server answers with an error status empties the ledger and the commission report shown. */
    @Test
    public void searchAnsweredWithAnErrorEmptiesTheRows() throws Exception {
        retailerRechargesAirtel("2500");
        loginAs(RETAILER);
        LedgerActivity ledger = Robolectric.buildActivity(LedgerActivity.class).setup().get();
        // Both screens first show rows from a working server, so the emptying below is a real
        // change.
        rows(ledger.findViewById(R.id.rv_transactions), 2);
        loginAs(DISTRIBUTOR);
        CommissionReportActivity report = Robolectric.buildActivity(CommissionReportActivity.class).setup().get();
        rows(report.findViewById(R.id.rv_transactions), 1);
        // Only getLedger is made to throw, yet both screens are expected to empty, so the
        // commission report's search also goes through this call.
        backend.register("getLedger", (form, state) -> { throw new IllegalStateException("down"); });
        ledger.findViewById(R.id.btn_search).performClick();
        assertEquals(List.of(), rows(ledger.findViewById(R.id.rv_transactions), 0));
        report.findViewById(R.id.btn_search).performClick();
        assertEquals(List.of(), rows(report.findViewById(R.id.rv_transactions), 0));
    }
}
