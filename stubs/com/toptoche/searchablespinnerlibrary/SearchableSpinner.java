/*
 * Each tap builds a new AlertDialog that lists String.valueOf of every adapter item and filters
 * them by case-insensitive substring as the user types; with no adapter or an empty one the
 * ordinary Spinner popup opens instead.
 */
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the SearchableSpinner library: a Spinner that, when tapped, opens a dialog listing
 * the adapter's items with a search box; typing filters the list and picking a row selects that
 * item in the spinner. Selection otherwise works as in a plain Spinner.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String title;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter items = getAdapter();
        if (items == null || items.getCount() == 0) {
            return super.performClick();
        }
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            labels.add(String.valueOf(items.getItem(i)));
        }
        // shown.get(row) is the adapter position of the row's item.
        final List<Integer> shown = new ArrayList<>();
        final ArrayAdapter<String> rows = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);

        EditText search = new EditText(getContext());
        search.setHint("Search");
        ListView list = new ListView(getContext());
        list.setAdapter(rows);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(content)
                .setNegativeButton("Close", null)
                .create();

        final Runnable filter = () -> {
            String typed = search.getText().toString().trim().toLowerCase(Locale.ROOT);
            shown.clear();
            rows.clear();
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).toLowerCase(Locale.ROOT).contains(typed)) {
                    shown.add(i);
                    rows.add(labels.get(i));
                }
            }
        };
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter.run();
            }
        });
        list.setOnItemClickListener((parent, view, row, id) -> {
            // Maps the tapped filtered row back to its adapter position before selecting it.
            setSelection(shown.get(row));
            dialog.dismiss();
        });
        filter.run();
        dialog.show();
        return true;
    }
}
