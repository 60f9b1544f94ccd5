/*
 * Displays the activity_payout_request layout when created and adds no behaviour beyond what
 * BaseActivity provides.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;

public class PayoutRequestActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout_request);
    }
}
