package com.pelnevio.krecharge.money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import com.pelnevio.krecharge.AppTestBase;
import com.pelnevio.krecharge.R;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small steps the money screens share: typing, dialogs, PIN, charges, toasts, wallets. */
abstract class MoneyTestBase extends AppTestBase {

    static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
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

    /** Waits for a SweetAlert dialog with this text and presses its OK. */
    void confirmSweet(String message) {
        assertEquals(message, sweetText());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    void waitToast(String message) {
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list's row at this position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    State.Txn lastTxn() {
        return backend.state.txns.get(backend.state.txns.size() - 1);
    }
}
