/*
 * Checks the distributor's side of the ledger: the home dashboard tiles, banners, alert text and
 * shortcuts; the split of commission between retailer and distributor after a retailer recharge;
 * fund transfers to members and their checks; the downline ledger; member registration; and the
 * Reports tab pages. It also covers how these screens react when a backend handler throws, returns
 * a failure, or the backend is stopped. Tests log in as RETAILER or DISTRIBUTOR and seed earlier
 * transactions directly through backend.state. The helpers below locate views that have no usable
 * id, tap list rows by their text and fill the amount sheet. Balances assume the retailer starts
 * at 5000 and the distributor at 25000.
 */
package com.pelnevio.krecharge.ledger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import backend.State;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.PayoutActivity;
import com.pelnevio.krecharge.activity.PurchaseOrderActivity;
import com.pelnevio.krecharge.activity.SendMoneyUpiActivity;
import com.pelnevio.krecharge.activity.UserLedgerActivity;
import com.pelnevio.krecharge.activity.bbps.PrepaidActivity;
import com.pelnevio.krecharge.activity.bussiness_ledger.LedgerActivity;
import com.pelnevio.krecharge.activity.dt.CommissionReportActivity;
import com.pelnevio.krecharge.activity.dt.FundToRtActivity;
import com.pelnevio.krecharge.activity.dt.RetailerRegisterActivity;
import com.pelnevio.krecharge.activity.dt.adapter.DtDasahboardAdapter;
import com.pelnevio.krecharge.models.operator_model.Datum;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DistributorTest extends LedgerTestBase {

    /**
     * Depth-first search that tests a parent before its children and children in index order,
     * returning the first match or null. The cast is unchecked, so a caller that asks for the
     * wrong view type fails at its own assignment, not in here.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    /** Taps the row of a list whose texts contain the given text. */
    void tapRow(RecyclerView list, int count, String text) {
        // The row texts are matched by index to getChildAt(i), which holds only while every row up
        // to the match is laid out as a child.
        List<String> rows = rows(list, count);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // With no match, the test fails and lists every row text it saw.
        throw new AssertionError(text + " not in " + rows);
    }

    /** Types an amount into the amount sheet and submits it. */
    void submitAmount(Dialog sheet, String amount) {
        ((EditText) sheet.findViewById(R.id.et_amount)).setText(amount);
        // The sheet stays open after a refused submit, so callers reuse one sheet for several
        // amounts.
        sheet.findViewById(R.id.submit).performClick();
    }

    /** The texts of the distributor home's eight dashboard tiles. */
    List<String> dashboard(MainActivity main) {
        // The tile list is recognised by its adapter class.
        Predicate<View> tiles = v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof DtDasahboardAdapter;
        // The list attaches after the home screen loads, so its existence is awaited before eight
        // rows are read.
        waitUntil(() -> find(main.getWindow().getDecorView(), tiles) != null);
        return rows(find(main.getWindow().getDecorView(), tiles), 8);
    }

    /** Opens the home's Reports tab on the page at this position. */
    View reportsPage(MainActivity main, int position) {
        // The Reports content, including its tab layout, appears only after the tab switch; idle()
        // lets the page selection settle before the container is returned. Tests use position 1
        // for commission and 2 for the down team.
        tab(main, R.id.txt_reports);
        waitUntil(() -> main.findViewById(R.id.tab_layout) != null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        idle();
        return main.findViewById(R.id.report_container);
    }

    /** Fills the add-member form for Asha Verma and ticks the terms. */
    void fillMember(RetailerRegisterActivity register, String mobile, String email) {
        // Fields and values pair by index, so both arrays must keep the same length and order.
        int[] fields = {R.id.mobile, R.id.et_aadhaar, R.id.name, R.id.pan, R.id.email, R.id.outlet, R.id.address};
        String[] values = {mobile, "432143214321", "Asha Verma", "AVRPV1234K", email, "Asha Telecom", "7 Lake Road, Jaipur"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) register.findViewById(fields[i])).setText(values[i]);
        }
        ((CheckBox) register.findViewById(R.id.cb_term_condition)).setChecked(true);
    }

    /** The title of the newest SweetAlert dialog, once one shows. */
    String sweetTitle() {
        // Called only for its wait, so that a SweetAlert is the newest dialog before the cast
        // below.
        sweetText();
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText();
    }

    MainActivity distributorMain() {
        loginAs(DISTRIBUTOR);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void distributorHomeShowsTilesBannersAlertsAndShortcuts() throws Exception {
        JsonObject distributor = backend.state.userByMobile(DISTRIBUTOR);
        // This 1000 wallet debit to the retailer is what the Total Transfer tile reports.
        backend.state.debit(distributor, "WALLET", "WALLET TRANSFER", RETAILER, 1000, 0);
        // A 2500 Airtel recharge by the retailer earns the distributor 0.5 %, which is the 12.5 on
        // the commission tile; Total Sales still shows 0.0.
        retailerRechargesAirtel("2500");
        MainActivity main = distributorMain();
        List<String> shown = dashboard(main);
        assertEquals("₹ 0.0 | Total Sales", shown.get(0));
        assertEquals("₹ 12.5 | Total Commission", shown.get(2));
        assertEquals("₹ 1000.0 | Total Transfer", shown.get(5));
        assertEquals("1.0 | Total Customer", shown.get(7));
        ViewPager banners = find(main.findViewById(R.id.imageSlider), v -> v instanceof ViewPager);
        // The slider's pager gets its adapter after the banners load, so the test waits for two
        // pages.
        waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        TextView alert = main.findViewById(R.id.txt_marque);
        waitUntil(() -> alert.getText().toString().contains("services are running normally"));

        int[] shortcuts = {R.id.ll_add_wallet, R.id.ll_move_to_bank, R.id.lll_send_upi, R.id.ll_transfer_rt};
        Class<?>[] screens = {PurchaseOrderActivity.class, PayoutActivity.class, SendMoneyUpiActivity.class, FundToRtActivity.class};
        // Drains activities started while the home screen loaded, so each nextStarted below sees
        // only the screen its tap opened.
        while (nextStarted() != null) {
            // drops whatever opened before the taps
        }
        // Shortcut i must open screens[i]; the arrays pair by index.
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    /** An Airtel recharge earns the retailer 2.5 % and its distributor 0.5 %, to the paisa, each shown where it looks. */
    @Test
    public void retailerRechargePaysRetailerAndDistributorCommission() throws Exception {
        loginAs(RETAILER);
        PrepaidActivity prepaid = Robolectric.buildActivity(PrepaidActivity.class).setup().get();
        Spinner operators = prepaid.findViewById(R.id.spi_operater);
        waitUntil(() -> operators.getCount() == 5);
        ((EditText) prepaid.findViewById(R.id.et_mobile)).setText("9876512345");
        // Detection must pick operator id 209, which the confirmation names as Airtel.
        waitUntil(() -> ((Datum) operators.getSelectedItem()).getId() == 209);
        ((EditText) prepaid.findViewById(R.id.et_amount)).setText("719");
        prepaid.findViewById(R.id.submit).performClick();
        enterPin("123456");
        confirmSweet("Airtel recharge of Rs 719 for 9876512345 successful");
        // 719 × 2.5 % = 17.975, shown as 17.98; 5000 - 719 + 17.98 = 4298.98, asserted with zero
        // tolerance, so the stored balance must equal that value exactly.
        assertEquals(4298.98, wallet(RETAILER), 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.refresh).performClick();
        TextView wallet = main.findViewById(R.id.txt_wallet);
        // The test waits for the wallet text to show the new balance after the refresh.
        waitUntil(() -> wallet.getText().toString().equals("₹ 4298.98"));
        String commission = rows(reportsPage(main, 1).findViewById(R.id.rv_transactions), 1).get(0);
        assertTrue(commission, commission.contains("Airtel commission") && commission.contains("Credit : ₹ 17.98"));
        LedgerActivity ledger = Robolectric.buildActivity(LedgerActivity.class).setup().get();
        // Newest first: the commission credit with balance 4298.98, then the debit with 4281.00,
        // which is 5000 - 719.
        List<String> rows = rows(ledger.findViewById(R.id.rv_transactions), 2);
        assertTrue(rows.get(0), rows.get(0).contains("Credit : ₹ 17.98") && rows.get(0).contains("₹ 4298.98"));
        assertTrue(rows.get(1), rows.get(1).contains("Debit : ₹ 719.00") && rows.get(1).contains("₹ 4281.00"));

        MainActivity distributor = distributorMain();
        // 0.5 % of 719 is 3.595, shown as 3.6 on the tile and as 3.60 in the commission report.
        assertEquals("₹ 3.6 | Total Commission", dashboard(distributor).get(2));
        CommissionReportActivity report = Robolectric.buildActivity(CommissionReportActivity.class).setup().get();
        commission = rows(report.findViewById(R.id.rv_transactions), 1).get(0);
        assertTrue(commission, commission.contains("Airtel commission " + RETAILER) && commission.contains("Credit : ₹ 3.60"));
    }

    @Test
    public void fundTransferCreditsTheMembersWallet() {
        loginAs(DISTRIBUTOR);
        FundToRtActivity transfer = Robolectric.buildActivity(FundToRtActivity.class).setup().get();
        RecyclerView members = transfer.findViewById(R.id.rv_users);
        // Unfiltered, the distributor's team has one member.
        rows(members, 1);
        EditText search = transfer.findViewById(R.id.et_search);
        // "sharma" matches no member, so the list must empty; "ravi" brings the retailer back.
        search.setText("sharma");
        rows(members, 0);
        search.setText("ravi");
        tapRow(members, 1, RETAILER);
        submitAmount(ShadowDialog.getLatestDialog(), "1500");
        // 654321 is the distributor's MPIN in these tests, as 123456 is the retailer's.
        enterPin("654321");
        assertEquals("Transaction successful", sweetText());
        // 5000 + 1500 for the retailer and 25000 - 1500 for the distributor.
        assertEquals(6500.0, wallet(RETAILER), 0);
        assertEquals(23500.0, wallet(DISTRIBUTOR), 0);
        // The first stored transaction for the retailer's mobile must be the credit of this
        // transfer.
        State.Txn credit = backend.state.txns.stream().filter(t -> t.mobile.equals(RETAILER)).findFirst().get();
        assertEquals("WALLET/WALLET TRANSFER/1500.0", credit.type + "/" + credit.product + "/" + credit.amount);
        confirmSweet();
        open(MainActivity.class);
    }

    @Test
    public void fundTransferMistakesMoveNoMoney() {
        loginAs(DISTRIBUTOR);
        FundToRtActivity transfer = Robolectric.buildActivity(FundToRtActivity.class).setup().get();
        tapRow(transfer.findViewById(R.id.rv_users), 1, RETAILER);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty amount is refused on the sheet with a toast.
        submitAmount(sheet, "");
        assertEquals("Please Enter Valid Amount", toast());
        submitAmount(sheet, "500");
        enterPin("111111");
        assertEquals("Invalid MPIN", sweetText());
        confirmSweet();
        // 30000 is more than the distributor's 25000, so the backend refuses it and both balances
        // stay as they started.
        submitAmount(sheet, "30000");
        enterPin("654321");
        assertEquals("Insufficient wallet balance", sweetText());
        assertEquals(5000.0, wallet(RETAILER), 0);
        assertEquals(25000.0, wallet(DISTRIBUTOR), 0);
    }

    @Test
    public void downlineLedgerFromTheDrawerShowsTheMembersLedger() throws Exception {
        // The distributor's own VI debit is also seeded; the retailer's ledger must show only the
        // single AIRTEL row.
        backend.state.debit(backend.state.userByMobile(RETAILER), "RECHARGE", "AIRTEL", "9812345678", 199, 0);
        backend.state.debit(backend.state.userByMobile(DISTRIBUTOR), "RECHARGE", "VI", "9898989898", 49, 0);
        MainActivity main = distributorMain();
        RecyclerView drawer = main.findViewById(R.id.nav_view).findViewById(R.id.rv_data);
        // The drawer is read up to its adapter's full item count, so the entry is found wherever
        // it sits.
        tapRow(drawer, drawer.getAdapter().getItemCount(), main.getString(R.string.downline_ledger));
        FundToRtActivity members = open(FundToRtActivity.class);
        // The member list screen is reused for the ledger, told apart by its title.
        assertEquals("Downline Ledger", ((TextView) members.findViewById(R.id.txt_title)).getText().toString());
        tapRow(members.findViewById(R.id.rv_users), 1, RETAILER);
        UserLedgerActivity ledger = open(UserLedgerActivity.class);
        String row = rows(find(ledger.getWindow().getDecorView(), v -> v instanceof RecyclerView), 1).get(0);
        // 5000 - 199 = 4801 is the retailer's balance after the seeded debit.
        assertTrue(row, row.contains("AIRTEL 9812345678") && row.contains("Debit : ₹ 199.00") && row.contains("₹ 4801.00"));
        assertEquals(View.GONE, ledger.findViewById(R.id.no_result).getVisibility());

        // The home screen's transfer shortcut then opens the list for a transfer, not for a ledger.
        main.findViewById(R.id.ll_transfer_rt).performClick();
        FundToRtActivity transfer = open(FundToRtActivity.class);
        tapRow(transfer.findViewById(R.id.rv_users), 1, RETAILER);
        // Opened from the transfer shortcut, a tap starts no screen and shows the amount sheet
        // instead.
        assertEquals(null, nextStarted());
        assertEquals("Amount Confirm", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText());
    }

    @Test
    public void addNewMemberJoinsTheDownTeam() {
        loginAs(DISTRIBUTOR);
        RetailerRegisterActivity register = Robolectric.buildActivity(RetailerRegisterActivity.class).setup().get();
        // Waits for the member-type spinner to hold its single role before the form is submitted.
        waitUntil(() -> ((android.widget.Spinner) register.findViewById(R.id.spi_member)).getCount() == 1);
        // RETAILER's number is already taken, but the bad email is refused first on the screen;
        // only after the email is fixed does the backend reject the number.
        fillMember(register, RETAILER, "asha.verma@");
        register.findViewById(R.id.register).performClick();
        assertEquals("Please Enter Correct Email Address", toast());
        ((EditText) register.findViewById(R.id.email)).setText("asha.verma@yahoo.com");
        register.findViewById(R.id.register).performClick();
        assertEquals("Mobile number already registered", sweetText());
        confirmSweet();

        ((EditText) register.findViewById(R.id.mobile)).setText("9000012345");
        register.findViewById(R.id.register).performClick();
        assertTrue(sweetText().startsWith("Member Asha Verma added"));
        JsonObject member = backend.state.userByMobile("9000012345");
        // Parent and role id are joined so one assertion checks that the new member sits under
        // this distributor with role 6.
        assertEquals(DISTRIBUTOR + "/6", member.get("Parent").getAsString() + "/" + member.get("CustomerRoleId").getAsInt());
        FundToRtActivity team = Robolectric.buildActivity(FundToRtActivity.class).setup().get();
        // The team now lists two members, and one of them must be the new member.
        assertTrue(String.join(",", rows(team.findViewById(R.id.rv_users), 2)).contains("Asha Verma"));
    }

    @Test
    public void reportsTabHostsCommissionAndDownTeam() throws Exception {
        retailerRechargesAirtel("2500");
        MainActivity main = distributorMain();
        String commission = rows(reportsPage(main, 1).findViewById(R.id.rv_transactions), 1).get(0);
        // The Reports tab has exactly three pages.
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
        // 0.5 % of the 2500 recharge is 12.50 for the distributor.
        assertTrue(commission, commission.contains("Credit : ₹ 12.50"));

        tapRow(reportsPage(main, 2).findViewById(R.id.rv_users), 1, "Ravi Kumar");
        submitAmount(ShadowDialog.getLatestDialog(), "700");
        enterPin("654321");
        assertEquals("Transaction successful", sweetText());
        // 5000 - 2500 + 62.5 (2.5 % commission on 2500) + 700 transferred = 3262.5.
        assertEquals(5000 - 2500 + 62.5 + 700, wallet(RETAILER), 0);
        // A transfer made from the Reports page is stored with product "Wallet Exchange".
        assertEquals("Wallet Exchange", backend.state.txns.get(backend.state.txns.size() - 1).product);
    }

    /** A transfer answered with an error status, or not at all, shows "Failed". */
    @Test
    public void transferWithoutAnAnswerShowsFailed() throws Exception {
        // Both transfer paths, the Reports page and the transfer screen, are tried against a
        // throwing handler before the backend is stopped.
        backend.register("WalletExchange", (form, state) -> { throw new IllegalStateException("down"); });
        MainActivity main = distributorMain();
        tapRow(reportsPage(main, 2).findViewById(R.id.rv_users), 1, "Ravi Kumar");
        submitAmount(ShadowDialog.getLatestDialog(), "700");
        enterPin("654321");
        assertEquals("Failed", sweetTitle());
        confirmSweet();
        FundToRtActivity transfer = Robolectric.buildActivity(FundToRtActivity.class).setup().get();
        tapRow(transfer.findViewById(R.id.rv_users), 1, RETAILER);
        Dialog sheet = ShadowDialog.getLatestDialog();
        submitAmount(sheet, "700");
        enterPin("654321");
        assertEquals("Failed", sweetTitle());
        confirmSweet();
        backend.stop();
        // The same sheet is resubmitted after stop, so the third failure comes from getting no
        // answer at all.
        submitAmount(sheet, "700");
        enterPin("654321");
        assertEquals("Failed", sweetTitle());
    }

    /** Error replies on the Reports tab empty the commission list and the down team shown. */
    @Test
    public void reportsTabErrorRepliesEmptyTheLists() throws Exception {
        retailerRechargesAirtel("2500");
        MainActivity main = distributorMain();
        View commission = reportsPage(main, 1);
        rows(commission.findViewById(R.id.rv_transactions), 1);
        // Once the list has loaded, getLedger starts throwing; search reloads it, and the old rows
        // must be cleared rather than kept.
        backend.register("getLedger", (form, state) -> { throw new IllegalStateException("down"); });
        commission.findViewById(R.id.btn_search).performClick();
        assertEquals(List.of(), rows(commission.findViewById(R.id.rv_transactions), 0));

        View team = reportsPage(main, 2);
        rows(team.findViewById(R.id.rv_users), 1);
        backend.register("getDownTeam", (form, state) -> State.fail("No member found"));
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener to start a refresh as a swipe would; this depends on that field name
        // in the library.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(team.findViewById(R.id.swip_refresh))).onRefresh();
        // A failure reply from getDownTeam must also empty the team list.
        assertEquals(List.of(), rows(team.findViewById(R.id.rv_users), 0));
    }

    /** Searching the team or adding a member before their lists load keeps the screen; a failed add says so. */
    @Test
    public void actingBeforeAListLoadsKeepsTheScreen() {
        backend.register("getDownTeam", (form, state) -> { throw new IllegalStateException("down"); });
        backend.register("CreateCustomer", (form, state) -> { throw new IllegalStateException("down"); });
        loginAs(DISTRIBUTOR);
        FundToRtActivity transfer = Robolectric.buildActivity(FundToRtActivity.class).setup().get();
        ((EditText) transfer.findViewById(R.id.et_search)).setText("ravi");
        RetailerRegisterActivity register = Robolectric.buildActivity(RetailerRegisterActivity.class).setup().get();
        waitUntil(() -> ((Spinner) register.findViewById(R.id.spi_member)).getCount() == 1);
        fillMember(register, "9000012345", "asha.verma@gmail.com");
        register.findViewById(R.id.register).performClick();
        // A throwing CreateCustomer handler is reported as "Failed".
        assertEquals("Failed", sweetTitle());
        confirmSweet();

        // With no roles loaded, the form stops at the member-type check and no user is created.
        backend.register("getCustomerRoles", (form, state) -> { throw new IllegalStateException("down"); });
        RetailerRegisterActivity unloaded = Robolectric.buildActivity(RetailerRegisterActivity.class).setup().get();
        fillMember(unloaded, "9000012345", "asha.verma@gmail.com");
        unloaded.findViewById(R.id.register).performClick();
        assertEquals("Please Select Member Type", toast());
        assertEquals(null, backend.state.userByMobile("9000012345"));
    }
}
