/*
 * Checks three wallet screens: sending to a UPI id after a paid name check, moving money between
 * the retailer's and the distributor's wallets, and adding money by UPI. Every test starts logged
 * in as the retailer. Money moves only through the screens, and balances and the last transaction
 * are then read from the backend state. One test makes each screen's server call throw and checks
 * that the error status is reported, resetting toasts between screens so each wait sees its own
 * toast.
 */
package com.pelnevio.krecharge.money;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.AddMoneyActivity;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.RecieptActivity;
import com.pelnevio.krecharge.activity.SendMoneyDigiToDigi;
import com.pelnevio.krecharge.activity.SendMoneyUpiActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Send to UPI, wallet to wallet, add money by UPI. */
public class MoneyWalletTest extends MoneyTestBase {

    @Before
    public void login() {
        loginAs(RETAILER);
    }

    @Test
    public void sendToUpiAfterNameCheck() {
        SendMoneyUpiActivity screen = Robolectric.buildActivity(SendMoneyUpiActivity.class).setup().get();
        type(screen.findViewById(R.id.et_upi), "amit.verma@okhdfc");
        // The name check is paid and asks for the MPIN.
        screen.findViewById(R.id.btn_name).performClick();
        enterPin("123456");
        waitUntil(() -> text(screen.findViewById(R.id.et_name)).equals("Amit Verma"));
        type(screen.findViewById(R.id.et_amount), "500");
        // An id without "@" is refused before the charges dialog appears.
        type(screen.findViewById(R.id.et_upi), "amit.verma.okhdfc");
        screen.findViewById(R.id.btn_submit).performClick();
        waitToast("Please enter Correct UPI ID");
        type(screen.findViewById(R.id.et_upi), "amit.verma@okhdfc");
        screen.findViewById(R.id.btn_submit).performClick();
        confirmCharges("5.00");
        enterPin("123456");
        confirmSweet("Payment sent to amit.verma@okhdfc");
        RecieptActivity receipt = open(RecieptActivity.class);
        // 500 plus the 5.00 charge.
        waitUntil(() -> text(receipt.findViewById(R.id.txt_amount)).equals("\u20b9 505.0"));
        assertEquals("amit.verma@okhdfc", text(receipt.findViewById(R.id.txt_to_name)));
        // 2.00 for the name check, 505.00 for the payment
        assertEquals(4493.0, wallet(RETAILER), 0.001);
        assertEquals("Send to UPI", lastTxn().product);
    }

    @Test
    public void walletToWalletMovesBothBalances() {
        SendMoneyDigiToDigi screen = Robolectric.buildActivity(SendMoneyDigiToDigi.class).setup().get();
        lookUpDistributor(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.et_amount).getVisibility());
        type(screen.findViewById(R.id.et_amount), "1000");
        // Once the amount is shown, the same button sends the money instead of looking up a
        // number.
        screen.findViewById(R.id.btn_proceed).performClick();
        enterPin("654321");
        // A wrong MPIN moves nothing, so proceed can be tapped again.
        confirmSweet("Invalid MPIN");
        screen.findViewById(R.id.btn_proceed).performClick();
        enterPin("123456");
        confirmSweet("Transaction successful");
        // After success, the screen goes back to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(4000.0, wallet(RETAILER), 0.001);
        // 1000 moves: the retailer goes from 5000 to 4000 and the distributor from 25000 to 26000.
        assertEquals(26000.0, wallet(DISTRIBUTOR), 0.001);
        assertEquals("WALLET", lastTxn().type);
        assertEquals(DISTRIBUTOR, lastTxn().mobile);
    }

    @Test
    public void walletToWalletLooksUpAnEditedNumber() {
        SendMoneyDigiToDigi screen = Robolectric.buildActivity(SendMoneyDigiToDigi.class).setup().get();
        lookUpDistributor(screen);
        type(screen.findViewById(R.id.et_mobile), "9800000000");
        // Proceeding with an edited number repeats the lookup instead of sending, so the unknown
        // number clears the name shown.
        screen.findViewById(R.id.btn_proceed).performClick();
        confirmSweet("User not found");
        assertEquals("", text(screen.findViewById(R.id.txt_name)));
    }

    /** Send to UPI, wallet to wallet and add money's status update answered with an error status. */
    @Test
    public void errorStatusRepliesAreShown() {
        for (String call : new String[]{"doUPITransaction", "WalletExchange", "doupdate_UPI_Intent"}) {
            backend.register(call, (form, state) -> {
                throw new IllegalStateException("down");
            });
        }
        SendMoneyUpiActivity upi = Robolectric.buildActivity(SendMoneyUpiActivity.class).setup().get();
        type(upi.findViewById(R.id.et_upi), "amit.verma@okhdfc");
        // The name is typed in directly, which skips the paid name check.
        type(upi.findViewById(R.id.et_name), "Amit Verma");
        type(upi.findViewById(R.id.et_amount), "500");
        upi.findViewById(R.id.btn_submit).performClick();
        confirmCharges("5.00");
        enterPin("123456");
        waitNoBodyToast();
        // Clears the first toast so the next wait cannot match it.
        ShadowToast.reset();
        SendMoneyDigiToDigi wallet = Robolectric.buildActivity(SendMoneyDigiToDigi.class).setup().get();
        lookUpDistributor(wallet);
        type(wallet.findViewById(R.id.et_amount), "1000");
        wallet.findViewById(R.id.btn_proceed).performClick();
        enterPin("123456");
        waitNoBodyToast();
        ShadowToast.reset();
        AddMoneyActivity add = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        type(add.findViewById(R.id.et_amount), "500");
        // Paying leads to doupdate_UPI_Intent, one of the three calls made to throw above.
        add.findViewById(R.id.btn_pay).performClick();
        waitNoBodyToast();
    }

    @Test
    public void addMoneyByUpiAnswersUnpaid() {
        AddMoneyActivity screen = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        type(screen.findViewById(R.id.et_amount), "0");
        // Zero is refused in a sweet dialog.
        screen.findViewById(R.id.btn_pay).performClick();
        assertEquals("Please Enter Valid Amount.", sweetText());
        type(screen.findViewById(R.id.et_amount), "500");
        screen.findViewById(R.id.btn_pay).performClick();
        // Exactly one transaction of 500 is recorded, marked FAILED, and the wallet stays at 5000.
        waitUntil(() -> backend.state.txns.size() == 1 && lastTxn().status.equals("FAILED"));
        assertEquals("Transaction Failed", sweetText());
        assertEquals("Add Money by UPI", lastTxn().product);
        assertEquals(500.0, lastTxn().amount, 0.001);
        assertEquals(5000.0, wallet(RETAILER), 0.001);
    }

    /** Looks the distributor up by mobile number on the wallet-to-wallet screen. */
    void lookUpDistributor(SendMoneyDigiToDigi screen) {
        type(screen.findViewById(R.id.et_mobile), DISTRIBUTOR);
        screen.findViewById(R.id.btn_proceed).performClick();
        // Waiting for the found name confirms the lookup has finished, which the amount step that
        // follows relies on.
        waitUntil(() -> text(screen.findViewById(R.id.txt_name)).equals("Sunita Sharma"));
    }
}
