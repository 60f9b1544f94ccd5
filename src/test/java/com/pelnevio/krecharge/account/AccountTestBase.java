package com.pelnevio.krecharge.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.view.View.MeasureSpec;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.pelnevio.krecharge.AppTestBase;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small view helpers shared by the account area's tests. */
abstract class AccountTestBase extends AppTestBase {

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Waits for the newest SweetAlert, checks its text and taps its confirm button. */
    void confirmSweet(String expected) {
        org.junit.Assert.assertEquals(expected, sweetText());
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
    }

    Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays out the list and returns the row view at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    MainActivity main() {
        loginAs(RETAILER);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a home tile or drawer entry; the screen it starts must be declared in the manifest. */
    static void tap(View view) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        view.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    /** Taps the view that opens a system chooser and returns the chooser's intent. */
    Intent chooser(View button) {
        button.performClick();
        Intent chooser = nextStarted();
        org.junit.Assert.assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Taps the drawer entry with this title. */
    static void drawer(MainActivity main, String title) {
        RecyclerView entries = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.rv_data);
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            View entry = row(entries, i);
            if (((TextView) entry.findViewById(R.id.txt_title)).getText().toString().equals(title)) {
                tap(entry);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }
}
