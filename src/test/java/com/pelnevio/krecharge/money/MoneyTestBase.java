package com.pelnevio.krecharge.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.AppTestBase;
import com.pelnevio.krecharge.R;

import java.time.Duration;

/** Small steps the money screens share: typing, settling views, the charges dialog, toasts. */
abstract class MoneyTestBase extends AppTestBase {

    static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    /** Lets the views lay out (spinner selections, list rows). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Checks the charge the charges dialog shows and confirms it. */
    void confirmCharges(String charge) {
        Dialog dialog = dialogWith(R.id.btn_charges_confirm);
        assertEquals("\u20b9 " + charge, text(dialog.findViewById(R.id.txt_charges_charge)));
        dialog.findViewById(R.id.btn_charges_confirm).performClick();
    }

    /** Taps the transfer of the list's first row, fills the amount and mode in its sheet and submits it. */
    Dialog submitTransfer(RecyclerView list, String amount, int mode) {
        row(list, 0).findViewById(R.id.rl_transfer).performClick();
        Dialog sheet = dialogWith(R.id.et_amount);
        type(sheet.findViewById(R.id.et_amount), amount);
        ((Spinner) sheet.findViewById(R.id.spi_type)).setSelection(mode);
        sheet.findViewById(R.id.submit).performClick();
        return sheet;
    }

    void waitToast(String message) {
        waitUntil(() -> message.equals(toast()));
    }

    /** Waits for the toast a reply with an error status (no body) gives: the exception's message. */
    void waitNoBodyToast() {
        waitUntil(() -> String.valueOf(toast()).contains("Response.body()"));
    }
}
