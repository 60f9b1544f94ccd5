package com.pelnevio.krecharge.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelnevio.krecharge.AppTestBase;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Small view helpers shared by the account area's tests. */
abstract class AccountTestBase extends AppTestBase {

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
