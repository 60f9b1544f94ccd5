/*
 * Builds the reports screen as a TabLayout over a child container and swaps a new fragment into
 * that container whenever a tab is chosen. The tabs are "All Transaction", "Commission" and,
 * unless the saved user's role id is 6, "Down Team". Tab positions map to pages in showPage, so
 * the order of addTab calls must match its branches. The first page is shown directly, because the
 * first tab is selected before any listener is attached.
 */
package com.pelnevio.krecharge.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.dt.fragment.DtCommissionFragment;
import com.pelnevio.krecharge.activity.dt.fragment.DtDownTeamFragment;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.util.Utility;
import com.google.android.material.tabs.TabLayout;

/**
 * Reports tab: the transaction history, the commission report, and for the roles with a downline
 * (every role but 6, as MainActivity decides the home tab) the down team.
 */
public class ReportsFragment extends Fragment {
    TabLayout tab_layout;

    public ReportsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        tab_layout = view.findViewById(R.id.tab_layout);
        // The role is read from the saved login when the view is created; a later change of user
        // takes effect only when the view is recreated.
        LoginUser loginUser = Utility.getLoginUser(requireContext());
        tab_layout.addTab(tab_layout.newTab().setText("All Transaction"));
        tab_layout.addTab(tab_layout.newTab().setText("Commission"));
        // For role 6 only two tabs exist, so position 2 and the down team page can never be
        // reached.
        if (loginUser.getData().getCustomerRoleId() != 6) {
            tab_layout.addTab(tab_layout.newTab().setText("Down Team"));
        }
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a new fragment, so a page loses its state when the user
                // switches away and back.
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is added after the first tab has been selected, so no callback fires for
        // it; this call shows page 0.
        showPage(0);
        return view;
    }

    private void showPage(int position) {
        Fragment fragment;
        // Position 0 and any position not listed fall to the else branch and show the full
        // history.
        if (position == 1) {
            fragment = new DtCommissionFragment();
        } else if (position == 2) {
            fragment = new DtDownTeamFragment();
        } else {
            fragment = new HistoryFragment("All Transaction");
        }
        // replace drops the previous page, and with no addToBackStack Back does not return to an
        // earlier tab.
        getChildFragmentManager().beginTransaction().replace(R.id.report_container, fragment).commit();
    }
}
