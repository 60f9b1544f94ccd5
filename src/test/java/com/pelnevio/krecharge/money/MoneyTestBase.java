package com.pelnevio.krecharge.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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

    void waitToast(String message) {
        waitUntil(() -> message.equals(toast()));
    }

    /** Waits for the toast a reply with an error status (no body) gives: the exception's message. */
    void waitNoBodyToast() {
        waitUntil(() -> String.valueOf(toast()).contains("Response.body()"));
    }
}
