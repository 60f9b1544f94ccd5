/*
 * Covers the wallet request form, which asks the backend for a wallet top-up against a deposit,
 * with or without a proof image, and the transfer history that lists these requests. The @Before
 * step waits for the bank suggestions to have an adapter, then fills in the bank, reference,
 * amount and remark. Each test then only picks a payment mode and submits. The image path goes
 * through a chooser dialog, a gallery pick and the cropper, with the results fed back by hand
 * through Robolectric's ShadowActivity, and the upload the backend stores is compared byte for
 * byte.
 */
package com.pelnevio.krecharge.money;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.PayoutRequestActivity;
import com.pelnevio.krecharge.activity.PurchaseOrderActivity;
import com.pelnevio.krecharge.activity.TransferHistoryActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Wallet request with proof of payment, the transfer history that lists it, PayoutRequestActivity. */
public class MoneyWalletRequestTest extends MoneyTestBase {
    PurchaseOrderActivity screen;

    @Before
    public void openWalletRequest() {
        loginAs(RETAILER);
        screen = Robolectric.buildActivity(PurchaseOrderActivity.class).setup().get();
        // Waits until the bank list request has set the suggestions' adapter before filling in the
        // form.
        waitUntil(() -> ((android.widget.AutoCompleteTextView) screen.findViewById(R.id.et_bank_name)).getAdapter() != null);
        type(screen.findViewById(R.id.et_bank_name), "HDFC Bank");
        type(screen.findViewById(R.id.et_tid), "UTR20240001");
        type(screen.findViewById(R.id.et_ammount), "10000");
        type(screen.findViewById(R.id.et_remark), "cash deposit");
    }

    /**
     * Selects a payment mode and lets the spinner's listener run.
     */
    void mode(int position) {
        ((Spinner) screen.findViewById(R.id.spi_mode)).setSelection(position);
        settle();
    }

    @Test
    public void walletRequestUploadsProofImage() throws Exception {
        // This mode requires a proof image, so the first submit is refused.
        mode(1);
        screen.findViewById(R.id.btn_submit).performClick();
        waitToast("Please Select a image");
        // The gallery gives a picture; the cropper stand-in hands it back.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Any bytes will do; the test only checks that the server receives exactly these.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = new File(context().getCacheDir(), "receipt.png");
        Files.write(file.toPath(), picture);
        screen.findViewById(R.id.iv_image).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The chooser's cancel button opens the gallery pick, as the ACTION_PICK check below
        // confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands back the gallery result with the file's uri. The screen then starts the cropper.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The real cropper is built from the intent the screen sent, and its result is returned to
        // the screen unchanged.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        screen.findViewById(R.id.btn_submit).performClick();
        confirmSweet("Wallet request submitted");
        // Takes the first upload the backend stored.
        Map.Entry<String, byte[]> upload = backend.state.uploads.entrySet().iterator().next();
        assertArrayEquals(picture, upload.getValue());
        TransferHistoryActivity history = Robolectric.buildActivity(TransferHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_transactions);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Transaction ID : UTR20240001", text(row(list, 0).findViewById(R.id.txt_txn_id)));
        // Mode 1 is listed as IMPS in the history.
        assertEquals("Mode : IMPS", text(row(list, 0).findViewById(R.id.txt_mode)));
        assertEquals("PENDING", text(row(list, 0).findViewById(R.id.txt_status)));
    }

    @Test
    public void otherModeNeedsNoImageAndShowsInHistory() {
        // Mode 6, listed as OTHERS in the history, submits without an image.
        mode(6);
        screen.findViewById(R.id.btn_submit).performClick();
        confirmSweet("Wallet request submitted");
        TransferHistoryActivity history = Robolectric.buildActivity(TransferHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_transactions);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("\u20b9 10000.00", text(row(list, 0).findViewById(R.id.txt_amount)));
        assertEquals("Mode : OTHERS", text(row(list, 0).findViewById(R.id.txt_mode)));
        // A search answered with an error status: the cleared list leaves the screen too.
        backend.register("getWalletRequest", (form, state) -> {
            throw new IllegalStateException("down");
        });
        history.findViewById(R.id.btn_search).performClick();
        // The error status clears the adapter. settle then lets the list drop the rows it had laid
        // out, which the child count confirms.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        settle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void bankListErrorStatusLeavesFormUsable() {
        // The bank list call fails before the screen is rebuilt, so the @Before screen is replaced
        // by one with no suggestions.
        backend.register("getBankInstant", (form, state) -> {
            throw new IllegalStateException("down");
        });
        screen = Robolectric.buildActivity(PurchaseOrderActivity.class).setup().get();
        type(screen.findViewById(R.id.et_bank_name), "HDFC Bank");
        type(screen.findViewById(R.id.et_tid), "UTR20240002");
        type(screen.findViewById(R.id.et_ammount), "500");
        mode(6);
        screen.findViewById(R.id.btn_submit).performClick();
        // The form still submits with the bank name typed by hand.
        confirmSweet("Wallet request submitted");
    }

    @Test
    public void cameraWithoutPicturesFolderAsksForStorage() throws Exception {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A broken link where the app's folder in Pictures goes, so the folder cannot be made.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The link points into a folder that does not exist, so a directory cannot be made at that
        // path.
        Files.createSymbolicLink(new File(pictures, "test").toPath(), new File(pictures, "gone/test").toPath());
        screen.findViewById(R.id.iv_image).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The chooser's confirm button takes the camera path. Without the folder, the screen shows
        // a storage toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("Please Enable Storage Permissions", toast());
    }
}
