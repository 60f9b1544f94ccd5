/*
 * Checks the screens that list past payments, and the receipt they open, against transactions
 * seeded straight into the fake backend's state. payments() records four transactions for the
 * retailer and back-dates one, so a test can tell the default listing from a widened date range.
 * The transactions screen is filtered by type, status and date, and the reports tab's history list
 * is reached through nested fragments. Tests change the seeded objects or replace the
 * getTransaction handler to see how rows show pending, null and failed replies. The last test
 * builds a receipt directly from a transaction whose optional keys are null.
 */
package com.pelnevio.krecharge.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import com.google.gson.JsonObject;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.OffersActivity;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.fragments.HistoryFragment;
import com.pelnevio.krecharge.fragments.ReportsFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ListsTest extends BillsTestBase {
    /**
     * Kept as fields so tests can later change the very objects the backend serves back in search
     * results.
     */
    State.Txn recharge, bill, failed, older;

    /** Payments as the jobs leave them: one from five days ago, then today a recharge, a failed one and a bill. */
    private void payments() throws Exception {
        JsonObject user = backend.state.userByMobile(RETAILER);
        older = backend.state.debit(user, "BBPS", "Delhi Jal Board", "4455667788", 386, 0);
        recharge = backend.state.debit(user, "RECHARGE", "Airtel", "9876512345", 299, 0);
        // Stored through record with status FAILED, which gives the status filter one failed row
        // to find.
        failed = backend.state.record(user, "RECHARGE", "VI", "9988776655", 199, "FAILED");
        bill = backend.state.debit(user, "BBPS", "BSES Rajdhani", "150012345", 1450, 0);
        Calendar fiveDaysAgo = Calendar.getInstance();
        fiveDaysAgo.add(Calendar.DATE, -5);
        // The date is rewritten after the debit, in the day/month/year and 24-hour pattern the
        // rows display, because a later check compares this exact string with the row's date.
        older.date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(fiveDaysAgo.getTime());
        loginAs(RETAILER);
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers wait for the row before reading it.
        return text(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    @Test
    public void transactionsFilterByTypeStatusAndDateAndOpenReceipt() throws Exception {
        payments();
        OffersActivity screen = Robolectric.buildActivity(OffersActivity.class).setup().get();
        View root = root(screen);
        RecyclerView rows = screen.findViewById(R.id.rv_transactions);
        Spinner types = screen.findViewById(R.id.type_spinner);
        Spinner statuses = screen.findViewById(R.id.status_spinner);
        // Three of the four seeded payments are listed at first; the five-day-old one appears only
        // once the from-date is moved back. The type spinner has five entries and the status
        // spinner four.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3 && types.getCount() == 5 && statuses.getCount() == 4);
        types.setSelection(1);
        root.findViewById(R.id.btn_search).performClick();
        // Type index 1 keeps two rows. Status index 3 below narrows them to the failed one.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        statuses.setSelection(3);
        root.findViewById(R.id.btn_search).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("FAILED", rowText(rows, 0, R.id.txt_status));
        types.setSelection(2);
        statuses.setSelection(0);
        // Type index 2, with status back at index 0 and a from-date one week ago, yields two rows,
        // with the back-dated payment at position 1.
        root.findViewById(R.id.date_from).performClick();
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("date_from") != null);
        DatePickerDialog picker = (DatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("date_from");
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DATE, -7);
        // The date is set through the picker's own day callback and OK button, the way a user
        // would set it.
        picker.onDayOfMonthSelected(weekAgo.get(Calendar.YEAR), weekAgo.get(Calendar.MONTH), weekAgo.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        root.findViewById(R.id.btn_search).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(older.date, rowText(rows, 1, R.id.txt_date));
        // The row's download icon opens the receipt for that row, here the back-dated payment.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_download).performClick();
        RecieptActivity receipt = receiptOf(older);
        receipt.findViewById(R.id.share).performClick();
        // Sharing wraps an ACTION_SEND of a PNG image in a chooser, so the inner intent is read
        // from EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/png", send.getAction() + " " + send.getType());
    }

    /** The history list of the reports tab, once it shows. */
    private View history(MainActivity main) {
        tab(main, R.id.txt_reports);
        // The holder array lets the polling lambda keep the fragment it finds.
        Fragment[] history = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReportsFragment && f.getView() != null) {
                    // The history list is a child fragment in the reports fragment's container. It
                    // is looked up on each poll until both fragments have views.
                    history[0] = f.getChildFragmentManager().findFragmentById(R.id.report_container);
                }
            }
            return history[0] instanceof HistoryFragment && history[0].getView() != null;
        });
        return history[0].getView();
    }

    @Test
    public void reportsTabListsHistoryAndOpensReceipt() throws Exception {
        payments();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = history(main).findViewById(R.id.rv_transactions);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.findViewHolderForAdapterPosition(0) != null);
        // The newest payment, the electricity bill, is the first row.
        assertEquals(bill.id, rowText(rows, 0, R.id.txn_id));
        assertEquals("BSES Rajdhani", rowText(rows, 0, R.id.product_name));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recipt).performClick();
        receiptOf(bill);
    }

    /** History: a pending row is not shown in a paid row's colour, an error reply empties it, and it survives re-creation. */
    @Test
    public void historyShowsPendingAndErrorRepliesAndIsRecreated() throws Exception {
        payments();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View history = history(main.get());
        RecyclerView rows = history.findViewById(R.id.rv_transactions);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        // Changing the seeded object is enough for the next search to return it as PENDING.
        bill.status = "PENDING";
        history.findViewById(R.id.btn_search).performClick();
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null && "PENDING".equals(rowText(rows, 0, R.id.status)));
        TextView status = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status);
        // A pending row is drawn in gray, not in the colour of a paid row.
        assertEquals(context().getColor(R.color.gray), status.getCurrentTextColor());
        backend.register("getTransaction", (form, state) -> {
            throw new IllegalStateException("down");
        });
        history.findViewById(R.id.btn_search).performClick();
        // An error reply clears the list rather than leaving the old rows.
        waitUntil(() -> rows.getChildCount() == 0);
        // Re-creating the main activity must rebuild the history; the call below waits until it
        // shows again.
        main.recreate();
        history(main.get());
    }

    /** Transactions: rows with no status or id, then an error reply. */
    @Test
    public void transactionsShowNullFieldsAndAnErrorReply() throws Exception {
        payments();
        OffersActivity screen = Robolectric.buildActivity(OffersActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_transactions);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        failed.status = null;
        bill.id = null;
        screen.findViewById(R.id.btn_search).performClick();
        // The null status is printed as the text "null", and the next check shows it still gets
        // the green colour.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null && "null".equals(rowText(rows, 1, R.id.txt_status)));
        assertEquals(context().getColor(R.color.green), ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.txt_status)).getCurrentTextColor());
        // Row 0 is the bill, whose null id leaves nothing after the Transaction ID label.
        assertEquals("BSES Rajdhani\nRavi Kumar\n150012345\nTransaction ID : ", rowText(rows, 0, R.id.txt_product));
        backend.register("getTransaction", (form, state) -> {
            throw new IllegalStateException("down");
        });
        screen.findViewById(R.id.btn_search).performClick();
        waitUntil(() -> rows.getChildCount() == 0);
    }

    /** A receipt without Remark, DmtMode and Note, for an AEPS statement with an entry of no type. */
    @Test
    public void receiptWithoutOptionalKeys() {
        loginAs(RETAILER);
        // A zero-amount AEPS mini statement whose optional keys are present but null, not absent.
        State.Txn txn = backend.state.record(backend.state.userByMobile(RETAILER), "AEPS", "Mini Statement", "XXXXXXXX9012", 0, "SUCCESS");
        txn.remark = null;
        txn.extra.put("DmtMode", null);
        txn.extra.put("Note", null);
        txn.extra.put("BankName", "State Bank of India");
        // The one statement entry has a date, amount and narration but no type.
        txn.extra.put("ApiResponse", "{\"data\":{\"balance\":\"900.00\",\"mini_statement\":"
                + "[{\"date\":\"01/06/2025\",\"amount\":\"100.00\",\"narration\":\"ATM WDL\"}]}}");
        RecieptActivity receipt = Robolectric.buildActivity(RecieptActivity.class,
                new Intent(context(), RecieptActivity.class).putExtra("TXN_ID", txn.id)).setup().get();
        waitUntil(() -> text(receipt.findViewById(R.id.txt_product)).contains("Mini Statement"));
        // A missing status and transaction type both fall back to "--".
        assertEquals("--", text(receipt.findViewById(R.id.txt_status)));
        assertEquals("--", text(receipt.findViewById(R.id.txt_transaction_type)));
        assertEquals("State Bank of India", text(receipt.findViewById(R.id.aeps_bank)));
        String entry = text(row(receipt.findViewById(R.id.rv_statements), 0));
        // Even with no type, the entry is shown with the rupee amount and marked as a debit.
        assertTrue(entry, entry.startsWith("01/06/2025 | ATM WDL") && entry.endsWith("- \u20B9 100.00 | Debit"));
    }
}
