/*
 * Tests the home screen after a saved login: how the drawer differs for a retailer and a
 * distributor, the distributor's dashboard tiles, tab switching, wallet refresh, logout, and a
 * token the server no longer accepts. Every test opens MainActivity through openMain, which saves
 * the login before building the activity and then drains the main looper. Drawer checks go through
 * drawer, which lays out the header list so its rows exist. drawerTargets then taps those rows and
 * records the screens they start. Server-side data is changed through backend.state before the tap
 * that reloads it.
 */
package com.pelnevio.krecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.pelnevio.krecharge.activity.LoginActivity;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.dt.adapter.DtDasahboardAdapter;
import com.pelnevio.krecharge.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTestBase {

    /**
     * loginAs has to run before the activity is built so MainActivity finds a saved user. Idling
     * the main looper afterwards runs the work that setup posted.
     */
    private MainActivity openMain(String mobile) {
        loginAs(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * RecyclerView binds no rows until it is measured and laid out, so
     * findViewHolderForAdapterPosition would return null. The 4000 px height is large enough for
     * every entry to get a view holder in one pass.
     */
    private RecyclerView drawer(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        RecyclerView rv = nav.getHeaderView(0).findViewById(R.id.rv_data);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /** Taps every drawer entry that opens a screen and returns the screens started, in order. */
    private List<String> drawerTargets(MainActivity main) {
        RecyclerView rv = drawer(main);
        List<String> started = new ArrayList<>();
        // The loop stops one short of the last entry. The logout test treats that entry as Logout,
        // and it opens a dialog instead of a screen. Names are added in click order, so index 0 is
        // the top entry.
        for (int i = 0; i < rv.getAdapter().getItemCount() - 1; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = nextStarted();
            started.add(next.getComponent().getShortClassName());
        }
        return started;
    }

    /** The number of tiles in the distributor dashboard's list, 0 before it loads. */
    private int dashboardTiles(View view) {
        // The search is depth-first and adds up the item counts of every matching list below the
        // view. It returns 0 while the adapter is not yet attached, so waitUntil keeps polling
        // until the data arrives.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DtDasahboardAdapter) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        int found = 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found += dashboardTiles(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }

    @Test
    public void retailerHomeShowsBannersAlertsAndItsDrawer() {
        MainActivity main = openMain(RETAILER);
        TextView marquee = main.findViewById(R.id.txt_marque);
        // The marquee text comes from the backend, so the test polls until it appears.
        waitUntil(() -> marquee.getText().toString().contains("running normally"));
        // The slider's first child is used as its ViewPager. The backend supplies two banners.
        ViewPager banners = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.imageSlider)).getChildAt(0);
        waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);

        List<String> targets = drawerTargets(main);
        assertTrue(targets.contains(".activity.PurchaseOrderActivity"));
        assertTrue(targets.contains(".activity.TransferHistoryActivity"));
        // Transferring funds to a retailer is a distributor-only entry.
        assertTrue(!targets.contains(".activity.dt.FundToRtActivity"));
        assertEquals(".activity.MyQrActivity", targets.get(0));
    }

    @Test
    public void distributorGetsDashboardAndDownlineEntries() {
        MainActivity main = openMain(DISTRIBUTOR);
        // For a distributor, view_pager contains the dashboard list, which fills to 8 tiles.
        waitUntil(() -> dashboardTiles(main.findViewById(R.id.view_pager)) == 8);
        List<String> targets = drawerTargets(main);
        assertTrue(targets.contains(".activity.dt.FundToRtActivity"));
        assertTrue(targets.contains(".activity.dt.RetailerRegisterActivity"));
        assertTrue(targets.contains(".activity.dt.CommissionReportActivity"));
        assertTrue(!targets.contains(".activity.PurchaseOrderActivity"));
    }

    @Test
    public void tabsSwitchPagesAndTitles() {
        MainActivity main = openMain(RETAILER);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        TextView title = main.findViewById(R.id.txt_title);
        // The reports tab maps to page index 2.
        main.findViewById(R.id.txt_reports).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("REPORTS", title.getText().toString());
        main.findViewById(R.id.txt_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PROFILE", title.getText().toString());
        // Back from a non-home tab returns the pager to page 0 and does not leave the screen.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void refreshShowsTheServerWallet() {
        MainActivity main = openMain(RETAILER);
        // The wallet is changed on the server after the screen has opened. Seeing 4321.5
        // afterwards shows that refresh fetches a new value, and the saved login user is updated
        // too.
        backend.state.userByMobile(RETAILER).addProperty("Wallet", 4321.5);
        main.findViewById(R.id.refresh).performClick();
        TextView wallet = main.findViewById(R.id.txt_wallet);
        waitUntil(() -> wallet.getText().toString().contains("4321.5"));
        assertEquals(4321.5, Utility.getLoginUser(context()).getData().getWallet(), 0.001);
    }

    @Test
    public void logoutFromDrawerReturnsToLogin() {
        MainActivity main = openMain(RETAILER);
        RecyclerView rv = drawer(main);
        // The last drawer row is Logout, which asks for confirmation before doing anything.
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Logout", dialog.getContentText());
        // Confirming clears the saved user and starts LoginActivity. open fails if that screen was
        // not started.
        confirmSweet();
        open(LoginActivity.class);
        assertNull(Utility.getLoginUser(context()));
    }

    @Test
    public void unknownTokenLogsOut() {
        MainActivity main = openMain(RETAILER);
        // Changing the server's token makes the token the app holds unknown to the backend. The
        // refresh call is then answered as unauthorised, and the app logs out.
        backend.state.userByMobile(RETAILER).addProperty("Token", "revoked");
        main.findViewById(R.id.refresh).performClick();
        open(LoginActivity.class);
        assertNull(Utility.getLoginUser(context()));
    }
}
