/*
 * Drives a form for requesting wallet funds: bank name (with suggestions fetched from the server
 * on start), transaction ID, amount, remark, payment mode and, unless the mode is "OTHERS", a
 * receipt image. The image path runs from camera and storage permission checks, to a
 * camera-or-gallery dialog, to the cropper, into uploadFile. A multipart upload then follows, and
 * the message it returns is sent as ImagePath in WalletRequest. For "OTHERS" the request goes
 * straight to WalletRequest with the path "other". FLAG_OTHER and uploadFile are shared by the
 * spinner listener, the submit check and the activity-result handler.
 */
package com.pelnevio.krecharge.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.bankNames.BankNameModel;
import com.pelnevio.krecharge.models.bankNames.Datum;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.FileUtils;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseOrderActivity extends BaseActivity {

    /**
     * Permission request codes that onRequestPermissionsResult switches on.
     */
    private static final int CAMERA_REQUEST = 100;
    private static final int STORAGE_REQUEST = 200;
    String[] cameraPermission;
    String[] storagePermission;
    /**
     * Activity request codes telling a camera result from a gallery result in onActivityResult.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 11;
    private static final int GALLERY_CAPTURE_IMAGE_REQUEST_CODE = 12;
    /**
     * Set just before the camera is launched and read when the camera returns, to start the
     * cropper on the captured file.
     */
    private Uri imgUri;
    /**
     * Filled only after a successful crop. The submit check requires it unless FLAG_OTHER is set.
     */
    File uploadFile;
    ImageView iv_image;
    Spinner spi_mode;
    AutoCompleteTextView et_bank_name;
    EditText et_tid, et_ammount, et_remark;
    /**
     * True while the spinner shows "OTHERS", meaning no image is needed and none is uploaded.
     */
    boolean FLAG_OTHER = false;
    LoginUser loginModel;
    GlobalLoader globalLoader;
    CommonDB commonDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order);
        globalLoader = new GlobalLoader(this);
        loginModel = Utility.getLoginUser(getApplicationContext());
        commonDB = new CommonDB(getApplicationContext());
        initViews();
        cameraPermission = new String[]{Manifest.permission.CAMERA};
        storagePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Default VM policy, so the file:// camera output URI can be handed to the camera app
        StrictMode.VmPolicy.Builder builders = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builders.build());
        getBankNameWithIFSC("loading");
        manageClickListener();
    }

    private void manageClickListener() {
        spi_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The mode is matched by its text, ignoring case, not by position. Hiding the
                // image view also stops the user from opening the picker.
                if (spi_mode.getSelectedItem().toString().equalsIgnoreCase("OTHERS")) {
                    FLAG_OTHER = true;
                    iv_image.setVisibility(View.GONE);
                } else {
                    FLAG_OTHER = false;
                    iv_image.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        iv_image.setOnClickListener(v -> {
            // Camera permission is checked first, then storage, and the picker opens only when
            // both are already held. If a request is granted, onRequestPermissionsResult opens the
            // picker itself.
            if (!checkCameraPermission()) {
                requestCameraPermission();
            } else if (!checkStoragePermission()) {
                requestStoragePermission();
            } else {
                selectImageFrom();
            }
        });
        findViewById(R.id.back).setOnClickListener(v -> {
            onBackPressed();
            Utility.animationChangeActivity(PurchaseOrderActivity.this);
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Fields are checked in order and only the first failure is reported. The text checks
            // only test for an empty string, so a lone space passes.
            if (et_bank_name.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Bank Name", Toast.LENGTH_LONG).show();
            } else if (et_tid.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Transaction ID", Toast.LENGTH_LONG).show();
            } else if (et_ammount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Amount", Toast.LENGTH_LONG).show();
            } else if (spi_mode.getSelectedItemPosition() == 0) {
                Toast.makeText(getApplicationContext(), "Please Select Mode", Toast.LENGTH_LONG).show();
            } else if (!FLAG_OTHER && uploadFile == null) {
                Toast.makeText(getApplicationContext(), "Please Select a image", Toast.LENGTH_LONG).show();
            } else {
                // For image modes the wallet request is not sent here: uploadImage sends it from
                // its success callback, using the server's image path.
                if (!FLAG_OTHER) {
                    uploadImage();
                } else {
                    WalletRequest("other");
                }
            }
        });
    }

    /**
     * path becomes ImagePath: either the value returned by the image upload or "other". The "" +
     * prefix turns a null value into the text "null" rather than failing.
     */
    private void WalletRequest(String path) {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginModel.getData().getToken());
        map.put("DeviceId", "" + loginModel.getData().getDeviceId());
        map.put("BankName", "" + et_bank_name.getText().toString());
        map.put("TransactionID", "" + et_tid.getText().toString());
        map.put("RequestAmount", "" + et_ammount.getText().toString());
        map.put("Remark", "" + et_remark.getText().toString());
        map.put("Mode", "" + spi_mode.getSelectedItem().toString());
        map.put("ImagePath", "" + path);
        // A copy without Token is logged, so the log omits the token while the request still sends
        // it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Token");
        Log.w("WalletRequest", "map>>>" + new Gson().toJson(logMap));
        RetrofitClient.getRetrofitInstance().WalletRequest(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // The loader is closed before the try, so it closes even when reading the body
                // throws.
                globalLoader.dismissLoader();
                try {
                    Log.w("WalletRequest", "onResponse>>>" + new Gson().toJson(response.body()));
                    if (response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", PurchaseOrderActivity.this, "" + response.body().getMessage(), () -> {
                            Utility.gotoHome(getApplicationContext());
                        });
                    } else {
                        // Only this message, ignoring case, logs the user out. Every other failure
                        // message is shown in a dialog.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", PurchaseOrderActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
                Log.w("WalletRequest", "onFailure>>>" + new Gson().toJson(t));
            }
        });
    }

    private void initViews() {
        iv_image = findViewById(R.id.iv_image);
        et_bank_name = findViewById(R.id.et_bank_name);
        et_tid = findViewById(R.id.et_tid);
        et_ammount = findViewById(R.id.et_ammount);
        et_remark = findViewById(R.id.et_remark);
        spi_mode = findViewById(R.id.spi_mode);
    }

    /**
     * Sends an empty map. Only the "loading" type shows the loader and uses the reply.
     */
    void getBankNameWithIFSC(String type) {
        if (type.equalsIgnoreCase("loading")) {
            globalLoader.showLoader();
        }

        HashMap<String, String> map = new HashMap<>();

        RetrofitClient.getRetrofitInstance().getBankInstant(map).enqueue(new Callback<BankNameModel>() {
            @Override
            public void onResponse(Call<BankNameModel> call, Response<BankNameModel> response) {
                // For a type other than "loading" the reply is ignored, so the suggestions stay as
                // they were. A null body (an error status) leaves the bank box without suggestions.
                try {
                    if (type.equalsIgnoreCase("loading")) {
                        globalLoader.dismissLoader();
                        setBankAdapter(response.body().getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BankNameModel> call, Throwable t) {
                // A network failure only closes the loader, so the bank box stays without
                // suggestions.
                if (type.equalsIgnoreCase("loading")) {
                    globalLoader.dismissLoader();
                }
            }
        });

    }

    private void setBankAdapter(List<Datum> list) {

        // Sorts the server list in place by String.compareTo, which is case-sensitive, so "SBI"
        // sorts before "axis". A null name throws, and the caller's catch leaves the box without
        // suggestions.
        Collections.sort(list, new Comparator<Datum>() {
            @Override
            public int compare(Datum datum, Datum t1) {
                return datum.getName().compareTo(t1.getName());
            }
        });

        // The array follows the sorted order, so suggestion i is the name of list item i.
        String[] banks = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            banks[i] = list.get(i).getName();
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, R.layout.auto_complete, banks);

        et_bank_name.setAdapter(adapter);

        et_bank_name.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        et_bank_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.w("et_bank_name", "position>>>>" + position);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).getName().equalsIgnoreCase(et_bank_name.getText().toString());
                }
            }
        });
    }

    private void requestStoragePermission() {
        requestPermissions(storagePermission, STORAGE_REQUEST);
    }

    /**
     * Returns a boxed Boolean, which the click handler unboxes with !.
     */
    private Boolean checkCameraPermission() {
        boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        Log.w("checkCameraPermission", "result>>>" + result);
        return result;
    }

    private void requestCameraPermission() {
        Log.w("requestCameraPermission", "CAMERA_REQUEST>>>" + CAMERA_REQUEST);
        requestPermissions(cameraPermission, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            Log.w("sdfsdfsds", "onRequestPermissionsResult" + grantResults.length);
            switch (requestCode) {
                case CAMERA_REQUEST:
                    if (grantResults.length > 0) {
                        boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                        if (cameraAccepted) {
                            selectImageFrom();
                        } else {
                            Toast.makeText(PurchaseOrderActivity.this, "Please Enable Camera Permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case STORAGE_REQUEST:
                    if (grantResults.length > 0) {
                        boolean writeStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                        if (writeStorageAccepted) {
                            selectImageFrom();
                        } else {
                            Toast.makeText(PurchaseOrderActivity.this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectImageFrom() {
        try {
            // The first callback handles the camera choice and the second the gallery choice. Each
            // closes the dialog before starting its own activity.
            Utility.takeImageSweetDialog(PurchaseOrderActivity.this, cam -> {
                cam.dismiss();
                // Only a path is built here; the camera app writes the picture to it. Null means
                // the folder could not be created.
                File image = createImageFile();
                if (image == null) {
                    Toast.makeText(PurchaseOrderActivity.this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                    return;
                }
                imgUri = Uri.fromFile(image);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                startActivityForResult(takePictureIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
            }, gallery -> {
                gallery.dismiss();
                Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, GALLERY_CAPTURE_IMAGE_REQUEST_CODE);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // The cropper returns here after both the camera path and the gallery path.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // A cancelled crop leaves uploadFile as it was, so an earlier image stays
                // selected.
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        uploadFile = FileUtils.getFileFromUri(getApplicationContext(), resultUri);
                        Glide.with(getApplicationContext())
                                .load(uploadFile)
                                .apply(new RequestOptions().placeholder(R.drawable.add_doc))
                                .into(iv_image);
                        iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {

                // The cropper's result comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE and is
                // handled by the first branch.
                CropImage.activity(imgUri)
                        .start(PurchaseOrderActivity.this);


            } else if (requestCode == GALLERY_CAPTURE_IMAGE_REQUEST_CODE) {

                // A cancelled pick leaves data null. getData then throws, and the outer catch ends
                // the handling.
                Uri selectedImage = data.getData();
                CropImage.activity(selectedImage)
                        .start(PurchaseOrderActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File createImageFile() {

        // Images are kept in a "test" folder under the public Pictures directory.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "test");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.w("onnnnnn", "Oops! Failed create " + "test" + " directory");
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        // The name has a resolution of one second, so two captures in the same second get the same
        // file name.
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }

    private Boolean checkStoragePermission() {
        boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return result;
    }

    private void uploadImage() {
        globalLoader.showLoader();
        // Sends uploadFile as the multipart field "Image". The JSON reply decides whether the
        // wallet request follows.
        AndroidNetworking.upload("https://payadmin.company.example/Android/doImageUpdate")
                .addMultipartFile("Image",
                        uploadFile)
                .setTag("uploadTest")
                .setPriority(Priority.HIGH)
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        Log.w("uploadKycImages", "onProgress>>" + bytesUploaded);
                    }
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.w("uploadKycImages", "onResponse>>" + new Gson().toJson(response));
                        globalLoader.dismissLoader();
                        try {
                            // When status is true, the reply's message is taken as the stored
                            // image path and passed to WalletRequest. When it is false, nothing is
                            // shown beyond closing the loader. A missing key throws and shows the
                            // exception text in a toast.
                            if (response.getBoolean("status")) {
                                Toast.makeText(getApplicationContext(), "Upload Successfully", Toast.LENGTH_SHORT).show();
                                WalletRequest(response.getString("message"));
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // An upload error closes the loader and is only logged, so the form stays
                        // filled in for another try.
                        globalLoader.dismissLoader();
                        Log.w("uploadKycImages", "onError>>" + new Gson().toJson(error));
                    }
                });

    }

}
