/*
 * Checks the home screen's AEPS tile in both bank modes: the mode dialog stores the choice and
 * opens AEPSActivity, directly in one mode and only after partner onboarding in the other.
 */
package com.pelnevio.krecharge.aeps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.banking_services.AEPSActivity;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AepsHomeTileTest extends AepsTestBase {

    /** ICICI opens AEPS at once; FINO goes through the partner KYC and onboarding first. */
    @Test
    public void aepsTileOpensIciciDirectlyAndOnboardsFinoFirst() {
        loginAs(RETAILER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] tile = new View[1];
        // The tile is looked up inside the lambda and kept in a one-element array, since the view
        // may not exist until the home screen has loaded.
        waitUntil(() -> (tile[0] = main.findViewById(R.id.ll_Aeps)) != null);

        tile[0].performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_mode_icici).performClick();
        AEPSActivity icici = open(AEPSActivity.class);
        // The chosen mode is persisted in CommonDB under SELECT_BANK_MODE.
        assertEquals("ICICI", new CommonDB(context()).getString("SELECT_BANK_MODE"));
        waitUntil(() -> visible(icici, R.id.btn_authorization));

        tile[0].performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_mode_fino).performClick();
        Activity host = onboard(main);
        // The onboarding request carries the merchant code, "KRM" followed by the retailer's
        // mobile, and the partner id; the same code is then saved on the login user.
        assertEquals("KRM" + RETAILER, host.getIntent().getStringExtra("mCode"));
        assertEquals("PS00917", host.getIntent().getStringExtra("pId"));
        AEPSActivity fino = open(AEPSActivity.class);
        assertEquals("FINO", new CommonDB(context()).getString("SELECT_BANK_MODE"));
        assertEquals("KRM" + RETAILER, Utility.getLoginUser(context()).getData().getMerchantcode());
        // An agent who has never registered in this mode lands on the registration button, not on
        // authorization.
        waitUntil(() -> visible(fino, R.id.btn_registration));
    }
}
