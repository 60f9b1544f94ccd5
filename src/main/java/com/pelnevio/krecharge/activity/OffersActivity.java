/*
 * Shows OffersFragment alone under a Transactions title through the SingleFragmentActivity hook.
 */
package com.pelnevio.krecharge.activity;

import androidx.fragment.app.Fragment;

import com.pelnevio.krecharge.fragments.OffersFragment;

public class OffersActivity extends SingleFragmentActivity {
    @Override
    public Fragment onCreateFragment() {
        titleTopBar = "Transactions";
        return new OffersFragment();
    }
}
