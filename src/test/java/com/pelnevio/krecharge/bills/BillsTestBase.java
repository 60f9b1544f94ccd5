package com.pelnevio.krecharge.bills;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelnevio.krecharge.AppTestBase;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the bill and recharge tests share: typing, the PIN dialog, result dialogs, wallet and transactions. */
abstract class BillsTestBase extends AppTestBase {

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits for the newest result dialog, checks its text and presses its OK. */
    void confirm(String expected) {
        assertEquals(expected, sweetText());
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    double wallet() {
        return wallet(RETAILER);
    }

    State.Txn lastTxn() {
        return backend.state.txns.isEmpty() ? null : backend.state.txns.get(backend.state.txns.size() - 1);
    }

    /** Opens the receipt the app starts next and waits until it shows the transaction. */
    RecieptActivity receiptOf(State.Txn txn) {
        RecieptActivity receipt = open(RecieptActivity.class);
        assertEquals(txn.id, receipt.getIntent().getStringExtra("TXN_ID"));
        waitUntil(() -> text(root(receipt), R.id.txt_product).contains(txn.product));
        return receipt;
    }
}
