package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;

/**
 * Stand-in for the Android Image Cropper library's crop screen. There is no cropping UI: the
 * source image is checked to be readable and handed back whole as the "cropped" result
 * (RESULT_OK); a missing or unreadable source answers RESULT_CANCELED. Finishes at once.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source != null && isReadable(source)) {
            Intent result = new Intent();
            result.putExtra(CropImage.EXTRA_RESULT, source);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean isReadable(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }
}
