/*
 * Walks the money-transfer flow from remitter login through beneficiary management to a paid
 * transfer. The @Before step logs in as the retailer and stores the mode values the remitter
 * screen reads. beneficiaries() then logs in the known remitter and opens the BeneficiaryActivity
 * that the login starts. Registration, adding a beneficiary and deleting one each end in an OTP
 * dialog, where the tests try a wrong code before the accepted one. The send tests use
 * MoneyTestBase's transfer sheet, charges and MPIN steps, then check the wallet and the last
 * recorded transaction.
 */
package com.pelnevio.krecharge.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.banking_services.BeneficiaryActivity;
import com.pelnevio.krecharge.activity.banking_services.RemitterActivity;
import com.pelnevio.krecharge.util.CommonDB;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** DMT: remitter login and registration, beneficiaries, send money. */
public class MoneyTransferTest extends MoneyTestBase {
    /**
     * The remitter the backend already knows, with two beneficiaries.
     */
    static final String REMITTER = "9811122233";
    RemitterActivity remitterScreen;

    /** As the home DMT tile does before it opens RemitterActivity. */
    @Before
    public void openRemitterScreen() {
        loginAs(RETAILER);
        CommonDB db = new CommonDB(context());
        db.putString("MODE_TYPE", "INSTANT");
        db.putString("URL_MODE", "ExpressMoney");
        db.putString("PAYMENT_TYPE", "PAYOUT");
        remitterScreen = Robolectric.buildActivity(RemitterActivity.class).setup().get();
    }

    /**
     * Types the number and taps login. What follows depends on whether the backend knows the
     * remitter.
     */
    void login(String mobile) {
        type(remitterScreen.findViewById(R.id.et_mobile), mobile);
        remitterScreen.findViewById(R.id.btn_login).performClick();
    }

    BeneficiaryActivity beneficiaries() {
        login(REMITTER);
        // Opens the BeneficiaryActivity that the login starts.
        return open(BeneficiaryActivity.class);
    }

    static RecyclerView list(BeneficiaryActivity screen) {
        return screen.findViewById(R.id.rv_beneficiary);
    }

    /** Taps a suggestion of the bank box as its dropdown does: the text, then the box's listener with the dropdown's list. */
    static void pick(AutoCompleteTextView box, int position) {
        // A ListView holding the box's own adapter stands in for the dropdown, so a listener that
        // reads the item through its parent finds the same entry.
        ListView dropdown = new ListView(box.getContext());
        dropdown.setAdapter(box.getAdapter());
        // Passing false sets the text without filtering, so the adapter keeps all its entries
        // between picks.
        box.setText(box.getAdapter().getItem(position).toString(), false);
        // The position is passed as the row id as well.
        box.getOnItemClickListener().onItemClick(dropdown, null, position, position);
    }


    @Test
    public void knownRemitterOpensBeneficiariesAndSearchFilters() {
        // Nine digits are refused before any call is made.
        login("981112223");
        waitToast("Please enter valid mobile number");
        BeneficiaryActivity screen = beneficiaries();
        assertEquals("Hi, Suresh Yadav", text(screen.findViewById(R.id.txt_user_name)));
        assertEquals("\u20b9 25000.00", text(screen.findViewById(R.id.txt_remaining_limit)));
        assertEquals(2, list(screen).getAdapter().getItemCount());
        // The search filters the adapter as the text is typed, with no button.
        type(screen.findViewById(R.id.et_search), "neha");
        assertEquals(1, list(screen).getAdapter().getItemCount());
        assertEquals("Neha Gupta", text(row(list(screen), 0).findViewById(R.id.txt_name)));
    }

    @Test
    public void newRemitterRegistersAndVerifiesWithOtp() {
        login("9800011122");
        Dialog form = dialogWith(R.id.etUserFirstName);
        type(form.findViewById(R.id.etUserFirstName), "Kiran");
        type(form.findViewById(R.id.etUserLastName), "Patel");
        type(form.findViewById(R.id.etUserPincode), "380001");
        form.findViewById(R.id.rr_submit).performClick();
        Dialog otp = dialogWith(R.id.et_otp);
        type(otp.findViewById(R.id.et_otp), "111111");
        // A wrong OTP only shows a toast and leaves the dialog open.
        waitToast("Invalid OTP");
        // Left unverified: the next login asks for the OTP again.
        otp.findViewById(R.id.close).performClick();
        form.findViewById(R.id.rr_lg_cancel).performClick();
        // Logging in again with the same number goes straight to the OTP dialog, not the
        // registration form.
        login("9800011122");
        type(dialogWith(R.id.et_otp).findViewById(R.id.et_otp), "123456");
        BeneficiaryActivity screen = open(BeneficiaryActivity.class);
        assertEquals("Hi, Kiran Patel", text(screen.findViewById(R.id.txt_user_name)));
        // A newly registered remitter has no beneficiaries.
        assertEquals(0, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void addBeneficiaryAfterNameCheckAndOtp() {
        BeneficiaryActivity screen = beneficiaries();
        screen.findViewById(R.id.fabAdd).performClick();
        Dialog form = dialogWith(R.id.et_acc);
        type(form.findViewById(R.id.et_acc), "60123456789");
        type(form.findViewById(R.id.etAccount), "60123456780");
        AutoCompleteTextView bank = form.findViewById(R.id.bank_name);
        bank.setText("Bank");
        // Waits until the typed text has loaded all six suggestions.
        waitUntil(() -> bank.getAdapter().getCount() == 6);
        // "Select Bank Name" first, then the banks sorted by name; the last is State Bank of India
        String[] ifsc = {"UTIB0000001", "ICIC0000001", "SBIN0000001", "HDFC0000001"};
        // Each pick must overwrite the IFSC set by the one before. The last pick, HDFC at position
        // 2, is the bank the beneficiary keeps.
        int[] positions = {1, 3, 5, 2};
        for (int i = 0; i < positions.length; i++) {
            pick(bank, positions[i]);
            assertEquals(ifsc[i], text(form.findViewById(R.id.et_ifsc)));
        }
        form.findViewById(R.id.get_name).performClick();
        // The name check is paid, so the wallet drops by 2.00, from 5000 to 4998.
        enterPin("123456");
        waitUntil(() -> text(form.findViewById(R.id.fName)).equals("Amit Verma"));
        assertEquals(4998.0, wallet(RETAILER), 0.001);
        form.findViewById(R.id.submit).performClick();
        // The confirmation still ends in 0, so submitting is refused until the two numbers match.
        waitToast("Your Account Number not match");
        type(form.findViewById(R.id.etAccount), "60123456789");
        form.findViewById(R.id.submit).performClick();
        type(dialogWith(R.id.et_otp).findViewById(R.id.et_otp), "123456");
        // The added beneficiary is listed after the remitter's two.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 3);
        View added = row(list(screen), 2);
        assertEquals("Amit Verma", text(added.findViewById(R.id.txt_name)));
        assertEquals("HDFC0000001", text(added.findViewById(R.id.txt_ifsc)));
    }

    @Test
    public void deleteBeneficiaryWithOtp() {
        BeneficiaryActivity screen = beneficiaries();
        row(list(screen), 0).findViewById(R.id.delete).performClick();
        // A confirmation dialog comes before the OTP.
        confirmSweet("Are you want to Delete");
        View otp = dialogWith(R.id.et_otp).findViewById(R.id.et_otp);
        type(otp, "000000");
        waitToast("Invalid OTP");
        type(otp, "123456");
        // The first beneficiary is gone, which leaves Rahul Singh.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals("Rahul Singh", text(row(list(screen), 0).findViewById(R.id.txt_name)));
        // the search filters the refreshed beneficiaries
        type(screen.findViewById(R.id.et_search), "neha");
        assertEquals(0, list(screen).getAdapter().getItemCount());
        type(screen.findViewById(R.id.et_search), "rahul");
        assertEquals(1, list(screen).getAdapter().getItemCount());
    }

    /** PAYS_PRINT deletes in one call; the search then filters the beneficiaries left. */
    @Test
    public void paysPrintDeleteLeavesSearch() {
        // Answers the one-step delete with success, since no OTP follows in this mode.
        backend.register("deleteBeneficiary", (form, state) -> State.ok("Beneficiary deleted", null));
        login(REMITTER);
        // Waits until the login has started BeneficiaryActivity, then switches the mode before
        // that activity is built, so the activity reads PAYS_PRINT.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        new CommonDB(context()).putString("MODE_TYPE", "PAYS_PRINT");
        BeneficiaryActivity screen = open(BeneficiaryActivity.class);
        row(list(screen), 0).findViewById(R.id.delete).performClick();
        confirmSweet("Are you want to Delete");
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 1);
        type(screen.findViewById(R.id.et_search), "neha");
        assertEquals(0, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void sendMoneyErrorStatusIsShown() {
        // The send goes to the call named by the URL_MODE that openRemitterScreen stores.
        backend.register("ExpressMoney", (form, state) -> {
            throw new IllegalStateException("down");
        });
        BeneficiaryActivity screen = beneficiaries();
        Dialog sheet = submitTransfer(list(screen), "1000", 0);
        // A transfer of 1000 carries 10.00 in charges.
        confirmCharges("10.00");
        enterPin("123456");
        waitNoBodyToast();
    }

    @Test
    public void sendMoneyDebitsWalletAndOpensReceipt() {
        BeneficiaryActivity screen = beneficiaries();
        row(list(screen), 0).findViewById(R.id.rl_transfer).performClick();
        Dialog sheet = dialogWith(R.id.et_amount);
        sheet.findViewById(R.id.submit).performClick();
        // Submitting with no amount is refused before the charges dialog appears.
        waitToast("Please Enter Valid Amount");
        type(sheet.findViewById(R.id.et_amount), "1000");
        ((Spinner) sheet.findViewById(R.id.spi_type)).setSelection(0);
        sheet.findViewById(R.id.submit).performClick();
        confirmCharges("10.00");
        enterPin("123456");
        confirmSweet("Transaction successful");
        RecieptActivity receipt = open(RecieptActivity.class);
        // 1000 plus the 10.00 charge, so the wallet falls 5000 − 1010 = 3990.
        waitUntil(() -> text(receipt.findViewById(R.id.txt_amount)).equals("\u20b9 1010.0"));
        assertEquals("30211098765\nState Bank of India\nSBIN0000001", text(receipt.findViewById(R.id.txt_to_name)));
        // Mode 0 of the sheet sends by IMPS.
        assertEquals("IMPS", text(receipt.findViewById(R.id.txt_transaction_type)));
        assertEquals(3990.0, wallet(RETAILER), 0.001);
        State.Txn txn = lastTxn();
        assertEquals("DMT", txn.type);
        assertEquals("Money Transfer", txn.product);
    }
}
