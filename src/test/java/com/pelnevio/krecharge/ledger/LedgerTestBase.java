package com.pelnevio.krecharge.ledger;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.AppTestBase;
import com.pelnevio.krecharge.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;


/** What the ledger and distributor tests share: reading list rows, picking dates, the PIN. */
abstract class LedgerTestBase extends AppTestBase {

    /** The texts of each row a list shows, once it shows count rows. */
    List<String> rows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    /** All texts under a view, joined by " | ". */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    out.append(out.length() == 0 ? "" : " | ").append(child);
                }
            }
        }
        return out.toString();
    }

    /** Taps a date field, picks the day in the picker it opens and confirms with OK. */
    DatePickerDialog pickDate(FragmentManager fragments, View field, String tag, Calendar day) {
        DatePickerDialog picker = openPicker(fragments, field, tag);
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        return picker;
    }

    DatePickerDialog openPicker(FragmentManager fragments, View field, String tag) {
        field.performClick();
        DatePickerDialog[] picker = new DatePickerDialog[1];
        waitUntil(() -> (picker[0] = (DatePickerDialog) fragments.findFragmentByTag(tag)) != null
                && picker[0].getDialog() != null);
        return picker[0];
    }

    static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
