/*
 * Hosts the signed-in user's main screen, which has a four-page ViewPager2 driven by custom text
 * tabs and a bottom bar, a side drawer of role-dependent shortcuts, and a wallet balance. onCreate
 * reads the stored login user and fills fragmentList before initViews hands it to the pager
 * adapter, then wires the listeners; initViews must come before them because they use the views it
 * assigns. getCustomer refreshes the login user from the server on every resume and on the refresh
 * icon, replacing both the in-memory and stored copies while keeping the local token and device
 * id. NAV_POSITION, set by the page callback, makes back return to the home page first.
 */
package com.pelnevio.krecharge.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.ViewPagerAdapter;
import com.pelnevio.krecharge.activity.bussiness_ledger.LedgerActivity;
import com.pelnevio.krecharge.activity.dt.CommissionReportActivity;
import com.pelnevio.krecharge.activity.dt.FundToRtActivity;
import com.pelnevio.krecharge.activity.dt.RetailerRegisterActivity;
import com.pelnevio.krecharge.activity.dt.fragment.DtHomeFragment;
import com.pelnevio.krecharge.activity.kyc.KycActivity;
import com.pelnevio.krecharge.adapters.DrawerAdaptter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.fragments.HomeFragment;
import com.pelnevio.krecharge.fragments.OffersFragment;
import com.pelnevio.krecharge.fragments.ProfileFragment;
import com.pelnevio.krecharge.fragments.ReportsFragment;
import com.pelnevio.krecharge.models.DrawerModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Constants;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {
    TextView txt_home, txt_offers, txt_reports, txt_profile, txt_wallet, txt_title;
    DrawerLayout drawer_layout;
    NavigationView nav_view;
    BottomNavigationView bottom_navigation;
    ViewPager2 view_pager;
    ImageView refresh;
    CommonDB commonDB;
    /**
     * Pages in tab order, index 0 to 3 for home, transactions, reports and profile, matching the
     * positions used by navPositionClicked, the bottom bar and the page callback.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
    /**
     * In-memory login user; getCustomer swaps in the server copy after each successful refresh, so
     * later token and device id reads use the newest object.
     */
    LoginUser loginUser;
    GlobalLoader globalLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txt_wallet = findViewById(R.id.txt_wallet);
        loginUser = Utility.getLoginUser(getApplicationContext());
        refresh = findViewById(R.id.refresh);
        globalLoader = new GlobalLoader(this);

        // Role id 6 gets HomeFragment and every other role gets DtHomeFragment, so only the first
        // page depends on the role and the other three are shared.
        if (loginUser.getData().getCustomerRoleId() == 6) {
            fragmentList.add(new HomeFragment());
        } else {
            fragmentList.add(new DtHomeFragment());
        }
        fragmentList.add(new OffersFragment());
        fragmentList.add(new ReportsFragment());
        fragmentList.add(new ProfileFragment());

        commonDB = new CommonDB(getApplicationContext());
        commonDB.putString(Constants.db_open_activity, "MainActivity");

        // If KYC is incomplete this starts KycActivity and calls finish, but finish does not end
        // onCreate, so the setup below still runs on the finishing activity.
        kycStatusCheck();
        checkForUpdates();
        // initViews must run before manageClickListener and navigationClickListener, which
        // dereference nav_view, view_pager, bottom_navigation and the tab text views it assigns.
        initViews();
        manageClickListener();
        navigationClickListener();
    }

    /**
     * Index of the page last reported by the page-change callback; starts at 0 for home and is
     * read only by onBackPressed.
     */
    int NAV_POSITION = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // An empty type skips the loader, so the wallet is refreshed in the background each time
        // the activity returns to the foreground.
        getCustomer("");
    }

    private void kycStatusCheck() {
        // Clearing the task and starting KycActivity as its new root means back cannot return to
        // this screen while KYC is pending.
        if (!loginUser.getData().getKycStatus()) {
            Intent intent = new Intent(getApplicationContext(), KycActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Tints every non-null compound drawable (start, top, end, bottom) with the given color
     * resource; SRC_IN keeps each icon's shape from its alpha but fills it with the flat color.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * The text tabs use the same page indices 0 to 3 as the bottom bar's items.
     */
    private void navigationClickListener() {
        txt_home.setOnClickListener(v -> navPositionClicked(0));
        txt_offers.setOnClickListener(v -> navPositionClicked(1));
        txt_reports.setOnClickListener(v -> navPositionClicked(2));
        txt_profile.setOnClickListener(v -> navPositionClicked(3));
    }

    /**
     * Moves the pager, then resets all four tabs to gray before coloring one, so exactly one tab
     * is highlighted; any pos other than 0, 1 or 2 highlights profile.
     */
    private void navPositionClicked(int pos) {
        view_pager.setCurrentItem(pos);

        txt_home.setTextColor(getColor(R.color.gray));
        setTextViewDrawableColor(txt_home, R.color.gray);

        txt_offers.setTextColor(getColor(R.color.gray));
        setTextViewDrawableColor(txt_offers, R.color.gray);

        txt_reports.setTextColor(getColor(R.color.gray));
        setTextViewDrawableColor(txt_reports, R.color.gray);

        txt_profile.setTextColor(getColor(R.color.gray));
        setTextViewDrawableColor(txt_profile, R.color.gray);

        if (pos == 0) {
            txt_home.setTextColor(getColor(R.color.colorPrimary));
            setTextViewDrawableColor(txt_home, R.color.colorPrimary);
        } else if (pos == 1) {
            txt_offers.setTextColor(getColor(R.color.colorPrimary));
            setTextViewDrawableColor(txt_offers, R.color.colorPrimary);
        } else if (pos == 2) {
            txt_reports.setTextColor(getColor(R.color.colorPrimary));
            setTextViewDrawableColor(txt_reports, R.color.colorPrimary);
        } else {
            txt_profile.setTextColor(getColor(R.color.colorPrimary));
            setTextViewDrawableColor(txt_profile, R.color.colorPrimary);
        }
    }

    private void manageClickListener() {
        refresh.setOnClickListener(v -> {
            getCustomer("refresh");
        });

        // The drawer content lives in the first header view of NavigationView, which carries its
        // own RecyclerView plus the name, mobile and picture views filled below.
        View headers = nav_view.getHeaderView(0);
        RecyclerView rv_data = headers.findViewById(R.id.rv_data);
        rv_data.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        List<DrawerModel> list = new ArrayList<>();
        list.add(new DrawerModel(R.drawable.ic_qr, "QR Scan", new Intent(getApplicationContext(), MyQrActivity.class)));

        // Role ids 5 and 3 get entries for ledger, downline funding, commission and member
        // registration; every other role gets ledger, wallet request and transfer history instead.
        if (loginUser.getData().getCustomerRoleId() == 5 || loginUser.getData().getCustomerRoleId() == 3) {
            list.add(new DrawerModel(R.drawable.ic_account_history, "Ledger Report", new Intent(getApplicationContext(), LedgerActivity.class)));
            list.add(new DrawerModel(R.drawable.wallet, "Transaction", new Intent(getApplicationContext(), OffersActivity.class)));
            list.add(new DrawerModel(R.drawable.wallet, "Fund Transfer to Downline", new Intent(getApplicationContext(), FundToRtActivity.class)));
            list.add(new DrawerModel(R.drawable.wallet, "Commisson Details", new Intent(getApplicationContext(), CommissionReportActivity.class)));
            list.add(new DrawerModel(R.drawable.team, "Add New Member", new Intent(getApplicationContext(), RetailerRegisterActivity.class)));
            list.add(new DrawerModel(R.drawable.team, getString(R.string.downline_ledger), new Intent(getApplicationContext(), FundToRtActivity.class)));
        } else {
            list.add(new DrawerModel(R.drawable.ic_drawer_account_history, "Ledger Report", new Intent(getApplicationContext(), LedgerActivity.class)));
            list.add(new DrawerModel(R.drawable.ic_drawer_dmt, "Transaction", new Intent(getApplicationContext(), OffersActivity.class)));
            list.add(new DrawerModel(R.drawable.ic_drawer_amb, "Wallet Request", new Intent(getApplicationContext(), PurchaseOrderActivity.class)));
            list.add(new DrawerModel(R.drawable.ic_drawer_dmt, "Wallet Transfer History", new Intent(getApplicationContext(), TransferHistoryActivity.class)));

        }

        // Entries from here on are shown to every role, below the role-specific ones.
        list.add(new DrawerModel(R.drawable.ic_bank, "Bank Details", new Intent(getApplicationContext(), BankDetailActivity.class)));
        list.add(new DrawerModel(R.drawable.dra_certificate, "Certificate", new Intent(getApplicationContext(), CertificateActivity.class)));
        list.add(new DrawerModel(R.drawable.dra_id_card, "I'd Card", new Intent(getApplicationContext(), IdCardActivity.class)));
        list.add(new DrawerModel(R.drawable.unlock, "Change Pin", new Intent(getApplicationContext(), ChangePinActivity.class)));
        list.add(new DrawerModel(R.drawable.unlock, "Change Password", new Intent(getApplicationContext(), ChangePasswordActivity.class)));
        list.add(new DrawerModel(R.drawable.drawer_policy, "Privacy Policy", new Intent(getApplicationContext(), PolicyActivity.class).putExtra("TYPE", "privacy_policy")));
        list.add(new DrawerModel(R.drawable.drawer_policy, "Terms and Conditions", new Intent(getApplicationContext(), PolicyActivity.class).putExtra("TYPE", "terms_conditions")));
        list.add(new DrawerModel(R.drawable.drawer_policy, "Refund Policy", new Intent(getApplicationContext(), PolicyActivity.class).putExtra("TYPE", "refund_condition")));
        // A null intent marks an action rather than a screen; the click handler below routes such
        // entries by title.
        list.add(new DrawerModel(R.drawable.ic_logout, "Logout", null));

        // Saves the tapped title under DRAWER_TITLE and closes the drawer before acting; a
        // null-intent entry titled Logout opens the confirmation, any other null-intent entry
        // shows a toast, and the rest start their stored intent.
        DrawerAdaptter drawerAdaptter = new DrawerAdaptter(list, getApplicationContext(), pos -> {
            commonDB.putString("DRAWER_TITLE", list.get(pos).title);
            drawer_layout.closeDrawers();
            if (list.get(pos).intent == null) {
                if (list.get(pos).title.equalsIgnoreCase("Logout")) {
                    logoutDialog();
                } else {
                    Toast.makeText(getApplicationContext(), "Coming Soon...", Toast.LENGTH_SHORT).show();
                }
            } else {
                startActivity(list.get(pos).intent);
            }
        });
        rv_data.setAdapter(drawerAdaptter);

        TextView txt_name = headers.findViewById(R.id.txt_name);
        TextView txt_mobile = headers.findViewById(R.id.txt_mobile);
        CircleImageView iv_drawer = headers.findViewById(R.id.iv_drawer);
        // Appending an empty string turns a null name or number into the text "null" instead of
        // throwing.
        txt_name.setText(loginUser.getData().getName() + "");
        txt_mobile.setText(loginUser.getData().getMobileNumber() + "");

        // The picture is decoded only for KYC-complete users who have a stored picture; otherwise
        // the header keeps the layout's own image.
        if (loginUser.getData().getKycStatus()) {
            if (loginUser.getData().getProfilePic() != null) {
                Uri imgUri = Utility.decodeImage(loginUser.getData().getProfilePic(), this);
                iv_drawer.setImageURI(imgUri);
            }
        }

        headers.findViewById(R.id.iv_back).setOnClickListener(v -> {
            drawer_layout.closeDrawers();
        });

        findViewById(R.id.ivMenu).setOnClickListener(v -> {
            drawer_layout.openDrawer(Gravity.LEFT);
        });

        // Keeps the bottom bar's checked item, the title and NAV_POSITION in step whenever the
        // visible page changes, including changes from the text tabs and from back navigation.
        view_pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                NAV_POSITION = position;
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        bottom_navigation.getMenu().findItem(R.id.nav_home).setChecked(true);
                        txt_title.setText("HOME");
                        break;
                    case 1:
                        bottom_navigation.getMenu().findItem(R.id.nav_offers).setChecked(true);
                        txt_title.setText("TRANSACTIONS");
                        break;
                    case 2:
                        bottom_navigation.getMenu().findItem(R.id.nav_reports).setChecked(true);
                        txt_title.setText("REPORTS");
                        break;
                    case 3:
                        bottom_navigation.getMenu().findItem(R.id.nav_profile).setChecked(true);
                        txt_title.setText("PROFILE");
                        break;
                }
            }
        });

        // Returning false stops the bottom bar from marking the tapped item itself; the page
        // callback above checks it once setCurrentItem changes the page.
        bottom_navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        view_pager.setCurrentItem(0);
                        txt_title.setText("HOME");
                        break;
                    case R.id.nav_offers:
                        view_pager.setCurrentItem(1);
                        txt_title.setText("OFFERS");
                        break;
                    case R.id.nav_reports:
                        view_pager.setCurrentItem(2);
                        txt_title.setText("REPORTS");
                        break;
                    case R.id.nav_profile:
                        view_pager.setCurrentItem(3);
                        txt_title.setText("PROFILE");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Logout happens only after the user confirms in the warning dialog.
     */
    private void logoutDialog() {
        Utility.commonSweetDialog(SweetAlertDialog.WARNING_TYPE, "Logout", "Are you sure you want to Logout", MainActivity.this, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Utility.userLogout(getApplicationContext());
            }
        });
    }

    /**
     * Binds the views, then gives fragmentList to the pager with swiping turned off, so pages
     * change only through the tabs, the bottom bar or back.
     */
    private void initViews() {
        txt_home = findViewById(R.id.txt_home);
        txt_offers = findViewById(R.id.txt_offers);
        txt_reports = findViewById(R.id.txt_reports);
        txt_profile = findViewById(R.id.txt_profile);
        drawer_layout = findViewById(R.id.drawer_layout);
        nav_view = findViewById(R.id.nav_view);
        txt_title = findViewById(R.id.txt_title);
        bottom_navigation = findViewById(R.id.bottom_navigation);
        view_pager = findViewById(R.id.view_pager);

        // Checking home first matches page 0, which the pager shows once its adapter is set.
        bottom_navigation.setSelectedItemId(R.id.nav_home);
        viewPagerAdapter = new ViewPagerAdapter(this, fragmentList);
        view_pager.setAdapter(viewPagerAdapter);
        view_pager.setUserInputEnabled(false);
        // Shows the wallet from the stored login until getCustomer replaces it with the server
        // value.
        txt_wallet.setText(getString(R.string.rupees) + " " + loginUser.getData().getWallet());
    }

    /**
     * Asks Google Play for update info; when an update is available and an immediate update is
     * allowed, a warning dialog is shown whose confirm button starts the immediate flow with
     * request code 10. Only a success listener is added, so a failed lookup does nothing.
     */
    void checkForUpdates() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            try {
                Log.w("checkForUpdates>>", "updateAvailability>>>" + appUpdateInfo.updateAvailability());
                Log.w("checkForUpdates>>", "isUpdateTypeAllowed>>>" + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            Utility.commonSweetDialog(SweetAlertDialog.WARNING_TYPE, "App Update", "A new version is available."
                                    + "Update the app to continue", this, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    try {
                                        // MainActivity.this is needed here because inside the
                                        // anonymous listener a plain this would refer to the
                                        // listener rather than the activity.
                                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 10);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to the home tab first
        if (NAV_POSITION == 0) {
            super.onBackPressed();
        } else {
            // navPositionClicked moves the pager to 0 and the page callback resets NAV_POSITION,
            // so a second back press reaches super.onBackPressed.
            navPositionClicked(0);
        }
    }

    /**
     * Only type "refresh" (any case) shows the global loader and dismisses it in both callbacks;
     * any other value, such as the empty string from onResume, runs without it. For example,
     * tapping the refresh icon shows the loader, and it hides when the response or failure
     * arrives.
     */
    void getCustomer(String type) {
        if (type.equalsIgnoreCase("refresh")) {
            globalLoader.showLoader();
        }
        Map<String, String> map = new HashMap<>();
        // Appending an empty string sends the text "null" when the stored token or device id is
        // missing.
        map.put("Token", loginUser.getData().getToken() + "");
        map.put("DeviceId", loginUser.getData().getDeviceId() + "");

        // Only the key names are logged, not the token or device id values.
        Log.w("getCustomer", "map>>>>>>" + map.keySet());

        RetrofitClient
                .getRetrofitInstance()
                .getCustomer(map)
                .enqueue(new Callback<LoginUser>() {
                    @Override
                    public void onResponse(Call<LoginUser> call, Response<LoginUser> response) {
                        try {
                            if (type.equalsIgnoreCase("refresh")) {
                                globalLoader.dismissLoader();
                            }

                            Log.w("getCustomer", "onResponse>>>>>>" + new Gson().toJson(response.body()));

                            // A null body, as with a non-2xx response, throws here and the catch
                            // only prints it; the loader has already been dismissed above, so it
                            // never stays on screen.
                            if (response.body().getStatus()) {
                                LoginUser user = response.body();
                                // The server copy replaces the local one, but the local token and
                                // device id are copied onto it first, so the session values
                                // survive the save.
                                user.getData().setToken(loginUser.getData().getToken() + "");
                                user.getData().setDeviceId(loginUser.getData().getDeviceId() + "");
                                loginUser = user;
                                Utility.updateUserData(getApplicationContext(), user);
                                txt_wallet.setText(getString(R.string.rupees) + " " + user.getData().getWallet());
                            } else {
                                // Only the message Customer Not Found, ignoring case, logs the
                                // user out; any other failure leaves the session and wallet text
                                // unchanged.
                                if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                                    Utility.userLogout(getApplicationContext());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginUser> call, Throwable t) {
                        // Network or conversion failure: it logs, hides the loader only for
                        // refresh calls, and leaves the wallet text at its previous value.
                        Log.w("getCustomer", "onFailure>>>>>>" + new Gson().toJson(t));
                        if (type.equalsIgnoreCase("refresh")) {
                            globalLoader.dismissLoader();
                        }
                    }
                });
    }
}
