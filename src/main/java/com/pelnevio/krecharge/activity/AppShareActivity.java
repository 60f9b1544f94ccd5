/*
 * Shows the app-sharing screen from its layout; no views are wired up and no data is loaded here.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;

public class AppShareActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_share);
    }
}
