/*
 * Lists credit cards and links to the other two card screens: the floating add button opens the
 * add-card screen, and tapping a card opens the payment screen.
 */
package com.pelnevio.krecharge.activity.credit_card;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.CreditCardAdapter;
import com.pelnevio.krecharge.base.BaseActivity;

public class CreditListActivity extends BaseActivity {
    RecyclerView rv_cards;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_list);
        initViews();
        manageClickListener();
    }

    private void manageClickListener() {
        findViewById(R.id.fab_add).setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), AddCreditCardActivity.class));
        });
    }

    private void initViews() {
        rv_cards = findViewById(R.id.rv_cards);
        rv_cards.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The click position is not used, so every card opens the same empty payment form and no
        // card details are passed to it.
        rv_cards.setAdapter(new CreditCardAdapter(pos -> {
            startActivity(new Intent(getApplicationContext(), CreditCardPayActivity.class));
        }));
    }
}
