/*
 * Builds a certificate screen for the logged-in user and lets the user share it as an image.
 * onCreate fills in the name and address from the inherited loginUser. GenrateCertificate then
 * fetches the validity date, BCA number and code, description and footer from the server into the
 * bound views. shareInvoice renders llCertificate to a bitmap, saves it through MediaStore and
 * opens a share chooser. If that throws, it shares a root-view screenshot instead when storage
 * write permission is granted, and otherwise asks for that permission.
 */
package com.pelnevio.krecharge.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityCertificateBinding;
import com.pelnevio.krecharge.models.certificate_model.CertificateModel;
import com.pelnevio.krecharge.retrofit.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificateActivity extends BaseActivity {

    ActivityCertificateBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loginUser is not declared in this class, so it comes from BaseActivity. It is read right
        // after inflation to fill in the name and address.
        binding = DataBindingUtil.setContentView(CertificateActivity.this,R.layout.activity_certificate);

        binding.name.setText(""+loginUser.getData().getName());
        binding.address.setText(""+loginUser.getData().getAddress());

        GenrateCertificate();

        binding.share.setOnClickListener(v->{
            shareInvoice();
        });
    }


    private void GenrateCertificate() {
        globalLoader.showLoader();
        Map<String, String> params = new HashMap<>();
        params.put("Token", "" + loginUser.getData().getToken());
        params.put("DeviceId", "" + loginUser.getData().getDeviceId());

        RetrofitClient.getRetrofitInstance().GenrateCertificate(params).enqueue(new Callback<CertificateModel>() {
            @Override
            public void onResponse(Call<CertificateModel> call, Response<CertificateModel> response) {
                try {
                    globalLoader.dismissLoader();
                    // Fields are filled only when status is true. Otherwise, or when the body is
                    // null (caught and printed), the views keep their layout text.
                    if (response.body().getStatus()) {
                        binding.validTill.setText(""+response.body().getData().getValidTill());
                        binding.bcaNo.setText(""+response.body().getData().getBcaNo());
                        binding.bcaCode.setText(""+response.body().getData().getBcaCode());
                        binding.txtCertificateDesc.setText(response.body().getData().getDetails());
                        binding.txtFooterMsg.setText(response.body().getData().getFooterMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<CertificateModel> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

    /**
     * Any exception in the main path, such as a zero-sized view or a null path from the MediaStore
     * insert, switches to the screenshot path below.
     */
    void shareInvoice() {
        try {
            Bitmap bitmap = loadBitmapFromView(binding.llCertificate);
            // Stores the bitmap in the shared image collection under a title made unique by the
            // current time in milliseconds, and returns its content URI as a string.
            String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title_" + System.currentTimeMillis(), null);
            Uri bitmapUri = Uri.parse(bitmapPath);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Fall back to a screenshot of the root view
                if (checkPermision()) {
                    Bitmap b = getScreenShot(binding.llCertificate);
                    String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title_" + System.currentTimeMillis(), null);
                    Uri bmpUri = Uri.parse(pathofBmp);
                    final Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "send"));
                } else {
                    String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Asks for storage write access with request code 11; nothing is shared on
                    // this attempt.
                    requestPermissions(storagePermission, 11);
                }
            } catch (Exception ee) {
                Toast.makeText(getApplicationContext(), "" + ee.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Draws v at its current size into a new ARGB_8888 bitmap. Bitmap.createBitmap throws if the
     * width or height is zero, for example before the view has been laid out.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);

        // Moves the view's bounds to the origin, keeping its size, before drawing it onto the
        // canvas.
        v.layout(0, 0, v.getWidth(), v.getHeight());
        v.draw(c);

        return b;
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE has been granted to this activity.
     */
    private Boolean checkPermision() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else
            return false;
    }

    /**
     * Captures the whole window, not just the view passed in, because it works on the root view.
     */
    public static Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        // The cached bitmap is copied before the cache is disabled, because disabling the cache
        // discards its bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
