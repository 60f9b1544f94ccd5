package com.pelnevio.krecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStub;
import backend.State;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.util.Utility;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String RETAILER = "9876543210";
    public static final String DISTRIBUTOR = "9123456780";
    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        // The host's part: a device runs FirebaseInitProvider at process start, Robolectric does not.
        if (FirebaseApp.getApps(context()).isEmpty()) {
            assertNotNull(FirebaseApp.initializeApp(context()));
        }
        backend = BackendStub.start(0);
        System.setProperty("krecharge.base_url", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Saves the stand-in's user as the app's session, as a login would. */
    protected LoginUser loginAs(String mobile) {
        String json = "{\"status\":true,\"data\":" + backend.state.userByMobile(mobile) + "}";
        LoginUser user = new Gson().fromJson(json, LoginUser.class);
        Utility.updateUserData(context(), user);
        return user;
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    protected void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Taps one of the home screen's tab texts, once the alert ticker runs where the home page is
     * shown. Robolectric moves its clock on by the ticker's 10 s when it starts; if that reply
     * came during the page scroll, the scroll stalled and the tab never showed.
     */
    protected void tab(MainActivity main, int id) {
        waitUntil(() -> main.findViewById(R.id.txt_marque) == null || main.findViewById(R.id.txt_marque).getAnimation() != null);
        main.findViewById(id).performClick();
    }

    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the next started activity, checks its class and starts it. Intents with no
     * component (permission prompts, galleries, settings) are passed over.
     */
    protected <T extends Activity> T open(Class<T> type) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null && next[0].getComponent() != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The content text of the newest SweetAlert dialog, once one shows. */
    protected String sweetText() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((SweetAlertDialog) dialog).getContentText();
    }

    /** The newest showing dialog, once it holds the view with this id. */
    protected Dialog dialogWith(int viewId) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the PIN dialog (Utility.enterPinDialog) that the screen shows. */
    protected void enterPin(String pin) {
        Dialog dialog = dialogWith(R.id.et_pin);
        ((EditText) dialog.findViewById(R.id.et_pin)).setText(pin);
        dialog.findViewById(R.id.btn_pin_submit).performClick();
    }

    protected double wallet(String mobile) {
        return State.wallet(backend.state.userByMobile(mobile));
    }

    /** Taps OK on the newest SweetAlert dialog. */
    protected void confirmSweet() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a SweetAlert dialog with this text and taps its OK. */
    protected void confirmSweet(String expected) {
        assertEquals(expected, sweetText());
        confirmSweet();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stand-in's newest transaction other than a commission credit, or null. */
    protected State.Txn lastTxn() {
        for (int i = backend.state.txns.size() - 1; i >= 0; i--) {
            if (!backend.state.txns.get(i).type.equals("COMMISSION")) {
                return backend.state.txns.get(i);
            }
        }
        return null;
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The list's row at this position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A text view's text; for a group, all texts under it joined by " | ". */
    protected static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    out.append(out.length() == 0 ? "" : " | ").append(child);
                }
            }
        }
        return out.toString();
    }
}
