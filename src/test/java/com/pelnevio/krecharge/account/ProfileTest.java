/*
 * Drives the profile tab, the QR screen and the feedback screen of a logged-in retailer through
 * Robolectric. It uses the tap, open, drawer and waitUntil helpers from AccountTestBase. Each test
 * starts from a fresh MainActivity and checks what the screens show against the saved user's
 * values, then follows the button that leaves the screen. The QR test decodes the rendered image
 * with ZXing, and the feedback test reads the mail intent handed to the chooser.
 */
package com.pelnevio.krecharge.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.MyQrActivity;
import com.pelnevio.krecharge.activity.kyc.EditProfileActivity;
import com.pelnevio.krecharge.activity.support.FeedbackActivity;
import com.pelnevio.krecharge.fragments.ProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AccountTestBase {

    @Test
    public void profileTabShowsSavedUserAndOpensEditing() {
        MainActivity main = main();
        tab(main, R.id.txt_profile);
        // A one-element array holds the profile view once it is found, because the lambda given to
        // waitUntil cannot assign a local variable.
        View[] profile = new View[1];
        waitUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only a resumed ProfileFragment counts, so polling goes on until the tab switch
                // has finished and the fragment has a view.
                if (fragment instanceof ProfileFragment && fragment.isResumed()) {
                    profile[0] = fragment.getView();
                }
            }
            return profile[0] != null;
        });
        assertEquals("Ravi Kumar", text(profile[0].findViewById(R.id.txt_name)));
        // The header shows the mobile with a +91 prefix and a space, while the et_mobile field
        // below holds the bare number.
        assertEquals("+91 " + RETAILER, text(profile[0].findViewById(R.id.txt_mobile)));
        assertEquals(RETAILER, text(profile[0].findViewById(R.id.et_mobile)));
        assertEquals("123412341234", text(profile[0].findViewById(R.id.et_aadhaar)));
        assertEquals("ravi.kumar@gmail.com", text(profile[0].findViewById(R.id.et_email)));
        assertEquals("110001", text(profile[0].findViewById(R.id.et_zipcode)));
        assertEquals("ABCDE1234F", text(profile[0].findViewById(R.id.et_pan)));
        assertEquals("Delhi", text(profile[0].findViewById(R.id.et_state)));
        assertEquals("12 Market Road, New Delhi", text(profile[0].findViewById(R.id.et_address)));
        // The submit button on the profile tab leads to the edit screen, which open is expected to
        // find as the next activity started.
        tap(profile[0].findViewById(R.id.btn_submit));
        open(EditProfileActivity.class);
    }

    /** The QR screen opens from the home tile and from the drawer, and its code reads the user's mobile. */
    @Test
    public void myQrFromHomeTileAndDrawerCarriesMobileNumber() throws Exception {
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_myQrCode));
        open(MyQrActivity.class);
        // This is the second entry point: the drawer item titled "QR Scan" opens the same screen
        // again, and this instance is the one checked.
        drawer(main, "QR Scan");
        MyQrActivity qr = open(MyQrActivity.class);
        assertEquals("Ravi Kumar", text(qr.getWindow().getDecorView().findViewById(R.id.txt_name)));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row into one array, with the stride equal to
        // the width, so RGBLuminanceSource can read them.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // The QR payload must be exactly the retailer's mobile number, with no country prefix.
        assertEquals(RETAILER, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void feedbackFromHomeTileMailsTheCompany() {
        tap(main().findViewById(R.id.ll_feedback));
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Waits for the dialog the screen shows on opening to close before submit is pressed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With the feedback field still empty, submit only shows a toast.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter your feedback", toast());
        type(feedback.getWindow().getDecorView(), R.id.et_feedback, "Please add more DTH operators");
        Intent mail = chooser(feedback.findViewById(R.id.btn_submit));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@krecharge.example", mail.getData().toString());
        assertEquals("Please add more DTH operators", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The subject joins the user's name with the mobile number in parentheses.
        assertEquals("Feedback from Ravi Kumar (" + RETAILER + ")", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
