package com.pelnevio.krecharge.bills;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import backend.State;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelnevio.krecharge.AppTestBase;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.RecieptActivity;

import org.robolectric.shadows.ShadowDialog;

/** What the bill and recharge tests share: a screen's views and the receipt of a payment. */
abstract class BillsTestBase extends AppTestBase {

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Opens the receipt the app starts next and waits until it shows the transaction. */
    RecieptActivity receiptOf(State.Txn txn) {
        RecieptActivity receipt = open(RecieptActivity.class);
        assertEquals(txn.id, receipt.getIntent().getStringExtra("TXN_ID"));
        waitUntil(() -> text(root(receipt).findViewById(R.id.txt_product)).contains(txn.product));
        return receipt;
    }

    /** Waits for a SweetAlert dialog, taps its OK and returns its title. */
    String sweetTitle() {
        sweetText();
        String title = ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText();
        confirmSweet();
        return title;
    }
}
