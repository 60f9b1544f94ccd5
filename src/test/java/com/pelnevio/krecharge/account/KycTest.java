package com.pelnevio.krecharge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.SplashActivity;
import com.pelnevio.krecharge.activity.kyc.EditProfileActivity;
import com.pelnevio.krecharge.activity.kyc.KycActivity;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Constants;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class KycTest extends AccountTestBase {
    File image;

    /** Taps the row's image, picks the file from the gallery and runs it through the crop screen. */
    void pick(KycActivity kyc, RecyclerView list, int position) {
        row(list, position).findViewById(R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        Intent gallery = shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(kyc).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = shadowOf(kyc).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(kyc).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** A retailer whose KYC is not done yet, resumed by the splash into the KYC screen. */
    KycActivity openFromSplash() throws Exception {
        backend.state.userByMobile(RETAILER).addProperty("kyc_status", false);
        loginAs(RETAILER);
        new CommonDB(context()).putString(Constants.db_open_activity + "", "KycActivity");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        KycActivity kyc = open(KycActivity.class);
        RecyclerView list = kyc.findViewById(R.id.rv_document);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(kyc.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        image = new File(context().getCacheDir(), "document.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return kyc;
    }

    @Test
    public void splashResumeUploadsEachPendingDocumentThenOpensEditProfile() throws Exception {
        KycActivity kyc = openFromSplash();
        RecyclerView list = kyc.findViewById(R.id.rv_document);

        kyc.findViewById(R.id.upload).performClick();
        assertEquals("Please select all files", toast());
        row(list, 0).findViewById(R.id.btn_upload).performClick();
        assertEquals("Please select a file to upload document", toast());

        for (int left = 3; left > 0; left--) {
            pick(kyc, list, 0);
            row(list, 0).findViewById(R.id.btn_upload).performClick();
            int remaining = left - 1;
            waitUntil(() -> list.getAdapter().getItemCount() == remaining);
        }
        open(EditProfileActivity.class);
        Robolectric.buildActivity(KycActivity.class).setup();
        open(EditProfileActivity.class);
        assertEquals(3, backend.state.uploads.size());
        assertTrue(backend.state.uploads.values().stream().allMatch(b -> b.length == 7));
    }

    /** With every file picked, each tap of the bottom Upload uploads one more until none are left. */
    @Test
    public void uploadButtonUploadsTheRemainingDocumentsInTurn() throws Exception {
        KycActivity kyc = openFromSplash();
        RecyclerView list = kyc.findViewById(R.id.rv_document);
        for (int position = 0; position < 3; position++) {
            pick(kyc, list, position);
        }
        for (int left = 3; left > 0; left--) {
            kyc.findViewById(R.id.upload).performClick();
            int remaining = left - 1;
            waitUntil(() -> list.getAdapter().getItemCount() == remaining);
        }
        open(EditProfileActivity.class);
        assertEquals(3, backend.state.uploads.size());
    }
}
