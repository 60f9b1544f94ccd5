/*
 * Shows the social links layout; the activity adds no logic of its own.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;

public class SocialLinksActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_links);
    }
}
