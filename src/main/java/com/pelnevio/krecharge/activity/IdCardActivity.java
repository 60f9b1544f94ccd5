/*
 * Shows the logged-in user's ID card and lets it be shared as an image. onCreate sets the four row
 * labels and calls generateIdCard, which fetches the customer record with the stored token and
 * device id. It fills in the name, contact number, valid-from value and address, and also the
 * profile picture when KYC is done and a picture is present. The share button draws the card view
 * into a bitmap, stores it in MediaStore and sends it through a chooser. If that path throws, a
 * root-view screenshot is shared instead, but only when storage-write permission is held.
 */
package com.pelnevio.krecharge.activity;

import android.Manifest;
import android.content.Context;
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
import com.pelnevio.krecharge.databinding.ActivityIdCardBinding;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdCardActivity extends BaseActivity {
    ActivityIdCardBinding binding;
    /**
     * Holds the activity so the Retrofit callback, where this refers to the Callback, can pass it
     * to Utility.decodeImage.
     */
    Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(IdCardActivity.this, R.layout.activity_id_card);

        context = this;
        // Each card row is the same included layout, reached through the row's binding; labels are
        // set here, and values are set after the reply.
        binding.llName.tvLabelName.setText(getString(R.string.label_name));
        binding.llContact.tvLabelName.setText(getString(R.string.label_contact_no));
        binding.llValidFrom.tvLabelName.setText(getString(R.string.label_valid_from));
        binding.llAddress.tvLabelName.setText(getString(R.string.label_address));
        generateIdCard();

        binding.share.setOnClickListener(view -> {
            shareInvoice();
        });
    }

    private void generateIdCard() {
        // globalLoader and loginUser are not declared in this class, so they come from
        // BaseActivity.
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());

        RetrofitClient.getRetrofitInstance().getCustomer(map).enqueue(new Callback<LoginUser>() {
            @Override
            public void onResponse(Call<LoginUser> call, Response<LoginUser> response) {
                try {
                    globalLoader.dismissLoader();

                        if(response.body().getStatus()) {
                            binding.llName.tvName.setText(response.body().getData().getName());
                            binding.llContact.tvName.setText(response.body().getData().getMobileNumber());
                            binding.llValidFrom.tvName.setText(response.body().getData().getValidFrom());
                            binding.llAddress.tvName.setText(response.body().getData().getAddress());

                            // The picture is decoded only when both conditions hold; otherwise the
                            // layout's own image stays.
                            if (response.body().getData().getKycStatus() && response.body().getData().getProfilePic() != null) {
                                Uri imgUri = Utility.decodeImage(response.body().getData().getProfilePic(), context);
                                binding.userProfile.setImageURI(imgUri);
                            }

                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginUser> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }

    void shareInvoice() {
        try {
            // A bitmap needs a width and height above zero, so a card that has not been laid out
            // yet throws here and control moves to the fallback.
            Bitmap bitmap = loadBitmapFromView(binding.llIdCard);
            // insertImage returns null when it cannot store the image; the millisecond timestamp
            // gives each share a different title.
            String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(),
                    bitmap, "title_" + System.currentTimeMillis(), null);
            Uri bitmapUri = Uri.parse(bitmapPath);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            startActivity(Intent.createChooser(intent, "Share"));
        }catch (Exception e){
            e.printStackTrace();
            // Fall back to a screenshot of the root view, asking for storage permission if missing
            try {
                if(checkPermision()) {
                    Bitmap b = getScreenShot(binding.llIdCard);
                    String pathofBmp =
                            MediaStore.Images.Media.insertImage(getContentResolver(), b,
                                    "title_" + System.currentTimeMillis(), null);
                    Uri bmpUri = Uri.parse(pathofBmp);
                    final Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(shareIntent, "send"));
                } else {
                    // Only asks for the permission, with request code 11; this method does not
                    // retry the share.
                    String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(STORAGE_PERMISSIONS, 11);
                }
            }catch (Exception ee){
                // Errors in the fallback reach the user as a long toast with the exception
                // message.
                Toast.makeText(getApplicationContext(), "" + ee.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Drawing starts at the canvas origin whatever the view's position in its parent, so the
        // view is laid out where it already is.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted.
     */
    private Boolean checkPermision() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    public static Bitmap getScreenShot(View view) {
        // Captures the whole window's root view, not just the card, so the shared image includes
        // everything on screen.
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        // The cache is copied into a new bitmap first, because disabling the cache destroys the
        // cached bitmap.
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
