/*
 * Tests onboarding for a new retailer: sign-up, first login, KYC document upload one at a time or
 * all at once, e-KYC by OTP on the profile form, and sign-up failures. newUserLogsIn registers
 * NEW_USER, logs in and follows home to KycActivity. It also grants camera permission and writes
 * the file that pick feeds through the gallery and crop results. image is instance state that
 * newUserLogsIn sets and pick reads, so pick works only after newUserLogsIn.
 */
package com.pelnevio.krecharge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.gson.JsonObject;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.LoginActivity;
import com.pelnevio.krecharge.activity.MainActivity;
import com.pelnevio.krecharge.activity.RegisterActivity;
import com.pelnevio.krecharge.activity.kyc.EditProfileActivity;
import com.pelnevio.krecharge.activity.kyc.KycActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class KycTest extends AccountTestBase {
    /**
     * This number has no account on the backend until the sign-up in newUserLogsIn creates one.
     */
    static final String NEW_USER = "9000000001";
    File image;

    /** Taps the row's image, picks the file from the gallery and runs it through the crop screen. */
    void pick(KycActivity kyc, RecyclerView list, int position) {
        // Tapping the image opens a choice dialog. Its cancel button leads to the gallery, as the
        // ACTION_PICK check that follows confirms.
        row(list, position).findViewById(R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        Intent gallery = shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery request is answered with the local file's URI, which leads the screen to
        // start cropping.
        shadowOf(kyc).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = shadowOf(kyc).getNextStartedActivityForResult().intent;
        // The real crop screen is built with the crop intent, and its result code and data are
        // passed back to the KYC screen.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(kyc).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Both are answered here, so open() must not find them later as started screens.
        shadowOf(kyc.getApplication()).clearNextStartedActivities();
    }

    /** Logs in from the login screen as the new user, with the password the stand-in gives new users. */
    void logIn(LoginActivity login) {
        type(login.getWindow().getDecorView(), R.id.et_mobile, NEW_USER);
        type(login.getWindow().getDecorView(), R.id.et_password, "welcome@1");
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Nothing the home screen starts is the KYC screen. */
    void staysOnMain() {
        // The loop drains every started intent. An intent without a component is implicit and
        // cannot be the KYC screen.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().equals(KycActivity.class.getName()));
        }
    }

    /** A retailer signs up from the login screen and logs in; its KYC is not done, so home sends it to KYC. */
    KycActivity newUserLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_register).performClick();
        RegisterActivity register = open(RegisterActivity.class);
        View form = register.getWindow().getDecorView();
        type(form, R.id.et_name, "Anil Verma");
        type(form, R.id.et_mobile, NEW_USER);
        type(form, R.id.et_email, "anil@gmail.com");
        type(form, R.id.et_pan, "ABCDE1111F");
        type(form, R.id.et_aadhaar, "111122223333");
        register.findViewById(R.id.btn_register).performClick();
        // The register screen finishes only after a successful sign-up, so waiting for that
        // confirms the account exists.
        waitUntil(register::isFinishing);
        logIn(login);
        open(MainActivity.class);
        // Home opens first and then sends the user on to KYC, because this account's KYC is not
        // done.
        KycActivity kyc = open(KycActivity.class);
        RecyclerView list = kyc.findViewById(R.id.rv_document);
        // The new account has three pending documents.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(kyc.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        image = new File(context().getCacheDir(), "document.png");
        // Seven bytes are written. The later upload checks expect exactly this length.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return kyc;
    }

    /** Sign-up, login, each pending document uploaded, e-KYC by OTP, then home; the next login goes straight home. */
    @Test
    public void newUserUploadsEachDocumentPassesEkycAndReachesMain() throws Exception {
        KycActivity kyc = newUserLogsIn();
        RecyclerView list = kyc.findViewById(R.id.rv_document);

        // With nothing picked, both the bottom Upload button and a row's own upload button refuse
        // with a toast.
        kyc.findViewById(R.id.upload).performClick();
        assertEquals("Please select all files", toast());
        row(list, 0).findViewById(R.id.btn_upload).performClick();
        assertEquals("Please select a file to upload document", toast());

        // Each upload removes its row, so the next pending document is always at position 0, and
        // the count goes 3, 2, 1, 0. remaining is copied because the lambda needs an effectively
        // final value.
        for (int left = 3; left > 0; left--) {
            pick(kyc, list, 0);
            row(list, 0).findViewById(R.id.btn_upload).performClick();
            int remaining = left - 1;
            waitUntil(() -> list.getAdapter().getItemCount() == remaining);
        }
        open(EditProfileActivity.class);
        // After the last upload the screen moves to the profile form. A new KycActivity with
        // nothing pending must do the same.
        Robolectric.buildActivity(KycActivity.class).setup();
        EditProfileActivity edit = open(EditProfileActivity.class);
        assertEquals(3, backend.state.uploads.size());
        // Each stored upload is the 7-byte file, which shows the cropped image reached the server
        // unchanged.
        assertTrue(backend.state.uploads.values().stream().allMatch(b -> b.length == 7));

        View form = edit.getWindow().getDecorView();
        // An eight-character PAN fails validation before any OTP is asked for.
        type(form, R.id.et_pan, "ABCDE111");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter valid pan number", toast());
        type(form, R.id.et_pan, "ABCDE1111F");
        type(form, R.id.et_zipcode, "302001");
        type(form, R.id.et_outlet_name, "Anil Mobile Point");
        type(form, R.id.et_address, "4 Station Road, Jaipur");
        type(form, R.id.et_city, "Jaipur");
        Spinner states = edit.findViewById(R.id.et_state);
        waitUntil(() -> states.getAdapter() != null);
        // The state chosen at index 3 is the one later stored as the user's State.
        states.setSelection(3);
        edit.findViewById(R.id.btn_submit).performClick();
        // The OTP dialog is found by its input field.
        View otp = dialogWith(R.id.et_otp).getWindow().getDecorView();
        type(otp, R.id.et_otp, "654321");
        // A wrong OTP leaves kyc_status false on the server.
        confirmSweet("Invalid OTP");
        JsonObject user = backend.state.userByMobile(NEW_USER);
        assertFalse(user.get("kyc_status").getAsBoolean());
        type(otp, R.id.et_otp, "123456");
        confirmSweet("Your KYC is successfully approved");
        // After approval the app goes home, and home no longer redirects to KYC.
        open(MainActivity.class);
        staysOnMain();
        assertTrue(user.get("kyc_status").getAsBoolean());
        assertEquals("4 Station Road, Jaipur | Jaipur | Rajasthan", user.get("Address").getAsString() + " | "
                + user.get("City").getAsString() + " | " + user.get("State").getAsString());

        // A fresh login reads the now-completed KYC, so home again stays put.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
        open(MainActivity.class);
        staysOnMain();
    }

    /** With every file picked, one tap of the bottom Upload uploads them all. */
    @Test
    public void uploadButtonUploadsEveryPickedDocument() throws Exception {
        KycActivity kyc = newUserLogsIn();
        RecyclerView list = kyc.findViewById(R.id.rv_document);
        for (int position = 0; position < 3; position++) {
            // All three files are picked before any upload. Rows stay in place until then, so
            // positions 0 to 2 stay valid.
            pick(kyc, list, position);
        }
        kyc.findViewById(R.id.upload).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        open(EditProfileActivity.class);
        assertEquals(3, backend.state.uploads.size());
    }

    /** Upload before the documents load keeps the screen. */
    @Test
    public void uploadBeforeTheListLoadsKeepsTheScreen() {
        loginAs(RETAILER);
        // getDocument fails, so the list stays empty. Tapping Upload must leave the screen open
        // with zero rows.
        backend.register("getDocument", (form, state) -> { throw new IllegalStateException("down"); });
        KycActivity unloaded = Robolectric.buildActivity(KycActivity.class).setup().get();
        unloaded.findViewById(R.id.upload).performClick();
        assertEquals(0, ((RecyclerView) unloaded.findViewById(R.id.rv_document)).getAdapter().getItemCount());
    }

    /** A sign-up answered with an error status, or not at all, says so; any well-formed email is taken. */
    @Test
    public void signUpWithoutAnAnswerSaysSo() {
        // The handler throws, so sign-up gets an error status. The toast then contains "null"
        // because no message comes back with it.
        backend.register("CustomerSignUp", (form, state) -> { throw new IllegalStateException("down"); });
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View form = register.getWindow().getDecorView();
        type(form, R.id.et_name, "Anil Verma");
        type(form, R.id.et_mobile, NEW_USER);
        type(form, R.id.et_email, "anil.verma@yahoo.in");
        type(form, R.id.et_pan, "ABCDE1111F");
        register.findViewById(R.id.btn_register).performClick();
        waitUntil(() -> toast() != null);
        assertTrue(toast(), toast().contains("null"));
        // Once the backend is stopped, the request cannot connect at all, and the toast names the
        // local address.
        backend.stop();
        register.findViewById(R.id.btn_register).performClick();
        // The test waits for the new toast to replace the earlier one before checking it.
        waitUntil(() -> !toast().contains("null"));
        assertTrue(toast(), toast().contains("127.0.0.1"));
        assertFalse(register.isFinishing());
    }
}
