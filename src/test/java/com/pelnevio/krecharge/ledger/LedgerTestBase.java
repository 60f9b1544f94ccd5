package com.pelnevio.krecharge.ledger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.AppTestBase;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the ledger and distributor tests share: reading list rows, picking dates, a paid recharge. */
abstract class LedgerTestBase extends AppTestBase {

    /** The retailer recharges an Airtel number through the app's API client, as PrepaidActivity sends it. */
    void retailerRechargesAirtel(String amount) throws IOException {
        Map<String, String> map = new HashMap<>();
        map.put("Token", "tok-retailer-1");
        map.put("AccountNo", "9876512345");
        map.put("ProductId", "209");
        map.put("Amount", amount);
        map.put("Type", "PREPAID");
        map.put("mpin", "123456");
        assertTrue(RetrofitClient.getRetrofitInstance().doRecharge(map).execute().body().getStatus());
    }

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
