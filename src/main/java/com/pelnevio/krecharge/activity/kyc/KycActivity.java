/*
 * Runs the KYC document screen: it fetches the user's documents, lists only those still to be
 * uploaded or previously rejected, and lets the user attach a cropped photo to each row and upload
 * it. Picking goes from a row tap to a permission request, then a camera or gallery choice, then
 * the cropper, and back into onActivityResult, which stores the file on the row at POSITION.
 * Uploading posts that file as multipart, then sends the returned message as ImagePath to
 * doLinkImage, which removes the row on success. POSITION, iv_image, uploadAll and map are shared
 * across these asynchronous callbacks, so each step relies on the values set by the one before it.
 */
package com.pelnevio.krecharge.activity.kyc;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.DocumentAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.interfaces.KycDocumentInterface;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.kyc_document_model.Datum;
import com.pelnevio.krecharge.models.kyc_document_model.KycDocumentModel;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Constants;
import com.pelnevio.krecharge.util.FileUtils;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KycActivity extends BaseActivity {

    /**
     * Rows still awaiting upload; the adapter is given this same list, so additions and removals
     * here appear once notifyDataSetChanged is called.
     */
    List<Datum> list = new ArrayList<>();
    DocumentAdapter documentAdapter;
    RecyclerView rv_document;
    CommonDB commonDB;
    /**
     * Request codes that let onActivityResult tell a camera result apart from a gallery result.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 11;
    private static final int GALLERY_CAPTURE_IMAGE_REQUEST_CODE = 12;
    /**
     * Kept in a field because the camera app writes to this URI and the cropper reads it back when
     * the camera result arrives.
     */
    private Uri imgUri;
    File uploadFile;
    String[] cameraPermission, storagePermission;
    /**
     * Request codes handled by onRequestPermissionsResult for the camera and storage permission
     * prompts.
     */
    private static final int CAMERA_REQUEST = 100;
    private static final int STORAGE_REQUEST = 200;
    /**
     * Index into list of the row currently being picked for or uploaded; the row taps,
     * onActivityResult, uploadImage and doLinkImage all read or set it.
     */
    int POSITION = 0;
    /**
     * When true, each successful link starts the upload of the next remaining row; the per-row
     * upload button sets it false.
     */
    boolean uploadAll;
    /**
     * Image view of the tapped row, kept so the cropped picture can be drawn into it after the
     * cropper returns.
     */
    ImageView iv_image;
    LoginUser loginUser;
    /**
     * Shared request parameters: Token and DeviceId are set once, and doLinkImage adds Type and
     * ImagePath, overwriting them on each call.
     */
    Map<String, String> map = new HashMap<>();
    GlobalLoader globalLoader;

    /**
     * Registered at construction time, as the Activity Result API requires registration before the
     * activity is started.
     */
    private final ActivityResultLauncher<String[]> imagePermissions = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                // If any requested permission is denied, the app's system settings page opens so
                // the user can grant it by hand; the image picker is shown only when every
                // permission is granted.
                if (result.containsValue(false)) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    selectImageFrom();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc);
        commonDB = new CommonDB(getApplicationContext());
        // Records this screen's name under the open-activity key in CommonDB.
        commonDB.putString(Constants.db_open_activity, "KycActivity");
        loginUser = Utility.getLoginUser(getApplicationContext());
        globalLoader = new GlobalLoader(this);

        cameraPermission = new String[]{Manifest.permission.CAMERA};
        storagePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Default VM policy, so the file:// camera output URI is not rejected
        StrictMode.VmPolicy.Builder builders = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builders.build());

        // Asks for camera and storage access up front; a denial only shows a toast and does not
        // block the screen, because imagePermissions asks again before any picking.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
            if (!allGranted) {
                Toast.makeText(this, "All permissions are required", Toast.LENGTH_LONG).show();
            }
        });

        // Appending "" turns a null token or device id into the text "null" rather than a null map
        // value.
        map.put("Token", loginUser.getData().getToken() + "");
        map.put("DeviceId", loginUser.getData().getDeviceId() + "");

        // Order matters: initViews assigns rv_document before setDocAdapter attaches the adapter
        // to it, and the adapter must exist before getDocument's callback calls
        // notifyDataSetChanged.
        initViews();
        setDocAdapter();
        getDocument();
        manageClickListener();
    }


    private void manageClickListener() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.upload).setOnClickListener(v -> {
            // With no rows there is nothing to upload, so the button does nothing.
            if (list.isEmpty()) {
                return;
            }
            // Every row must have a file before a bulk upload starts; the first row without one
            // stops it with a toast.
            for (Datum doc : list) {
                if (doc.getFile() == null) {
                    Toast.makeText(this, "Please select all files", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Upload every row in turn, from the first remaining one: POSITION may point past the
            // rows already removed.
            POSITION = 0;
            uploadAll = true;
            uploadImage();
        });
    }

    private void setDocAdapter() {
        documentAdapter = new DocumentAdapter(getApplicationContext(), list, new KycDocumentInterface() {
            @Override
            public void onItemClicked(int pos, ImageView image_view) {
                // Remembers which row and image view the next picked image belongs to, then begins
                // the permission and picker flow.
                POSITION = pos;
                iv_image = image_view;
                requestStoragePermission();
            }

            @Override
            public void onUploadClicked(int position) {
                // Uploads only this row; uploadAll is cleared so a success does not continue on to
                // the other rows.
                POSITION = position;
                uploadAll = false;
                if (list.get(position).getFile() == null) {
                    Toast.makeText(getApplication(), "Please select a file to upload document", Toast.LENGTH_SHORT).show();
                } else {
                    uploadImage();
                }
            }
        });
        rv_document.setAdapter(documentAdapter);
    }

    private void initViews() {
        rv_document = findViewById(R.id.rv_document);
        rv_document.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    private void getDocument() {
        Log.w("getDocument", "map>>>>>>" + new Gson().toJson(map));
        // Fetches the document list using the Token and DeviceId in map; rows are appended to
        // list, which starts empty on this screen.
        RetrofitClient.getRetrofitInstance().getDocument(map).enqueue(new Callback<KycDocumentModel>() {
            @Override
            public void onResponse(Call<KycDocumentModel> call, Response<KycDocumentModel> response) {
                try {
                    Log.w("getDocument", "onResponse>>>>>>" + new Gson().toJson(response.body()));
                    if (response.body().getStatus()) {
                        for (Datum doc : response.body().getData()) {
                            // Only documents whose status is UPLOAD or REJECTED, compared
                            // case-insensitively, need a file from the user; all others are
                            // skipped.
                            if (doc.getStatus().equalsIgnoreCase("UPLOAD") || doc.getStatus().equalsIgnoreCase("REJECTED")) {
                                list.add(doc);
                            }
                        }
                        // With nothing left to upload, the user goes straight to
                        // EditProfileActivity and the task's back stack is cleared.
                        if (list.size() == 0) {
                            startActivity(new Intent(getApplicationContext(), EditProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }
                        documentAdapter.notifyDataSetChanged();
                    } else {
                        // A false status with the message "Customer Not Found" logs the user out;
                        // any other failure message is ignored.
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        }
                    }
                } catch (Exception e) {
                    // A missing response body or null fields end up here, leaving the list
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<KycDocumentModel> call, Throwable t) {
                Log.w("getDocument", "onFailure>>>>>>" + new Gson().toJson(t.toString()));
            }
        });
    }

    private void requestStoragePermission() {
        // Requests the permissions returned by Utility.permissions(); the launcher's callback
        // decides between opening settings and showing the picker.
        imagePermissions.launch(Utility.permissions());
    }

    private Boolean checkCameraPermission() {
        Boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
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
        // Only the first entry of grantResults is checked, so each request code is treated as
        // asking for a single permission.
        switch (requestCode) {
            case CAMERA_REQUEST: {
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted) {
                        selectImageFrom();
                    } else {
                        Toast.makeText(this, "Please Enable Camera Permissions", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case STORAGE_REQUEST: {
                if (grantResults.length > 0) {
                    boolean writeExternalStorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writeExternalStorageAccepted) {
                        selectImageFrom();
                    } else {
                        Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
        }
    }

    private void selectImageFrom() {
        try {
            // Offers a camera or gallery choice; each choice closes the dialog before starting its
            // activity.
            Utility.takeImageSweetDialog(KycActivity.this, cam -> {
                cam.dismiss();
                // A null file means the Pictures subfolder could not be created, so the user is
                // steered to the gallery instead.
                File image = createImageFile();
                if (image == null) {
                    Toast.makeText(getApplicationContext(), "Unable to save a photo, please choose from gallery", Toast.LENGTH_LONG).show();
                    return;
                }
                // The camera app saves the full-size photo at this file URI, which the camera
                // branch of onActivityResult then hands to the cropper.
                imgUri = Uri.fromFile(image);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
            }, gallery -> {
                gallery.dismiss();
                // Picks from the shared image collection; the result arrives with the chosen URI
                // in the returned intent's data.
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, GALLERY_CAPTURE_IMAGE_REQUEST_CODE);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Final step of picking: the cropped image becomes the row's file and is shown in the
        // tapped row's image view.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // The cropper returns a URI, but the multipart upload needs a File.
                    uploadFile = FileUtils.getFileFromUri(getApplicationContext(), resultUri);
                    Glide.with(getApplicationContext())
                            .load(uploadFile)
                            .apply(new RequestOptions().placeholder(R.drawable.add_doc))
                            .into(iv_image);
                    // Stores the file on the row at POSITION, which the upload button checks and
                    // uploadImage sends.
                    list.get(POSITION).setFile(uploadFile);
                    iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // The camera result carries no data because the photo was written to imgUri, so the
            // cropper is started on that saved URI.
            CropImage.activity(imgUri).start(this);
        } else if (requestCode == GALLERY_CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            CropImage.activity(selectedImage).start(this);
        }
    }

    private File createImageFile() {
        // Photos go in a folder named test under the public Pictures directory, which is created
        // the first time it is needed.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "test");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.w("onnnnnn", "Oops! Failed create test directory");
                return null;
            }
        }
        // Names the file IMG_ plus a yyyyMMdd_HHmmss timestamp plus .jpg; only the path is built
        // here, and the camera app writes the file itself.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }

    private Boolean checkStoragePermission() {
        Boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return result;
    }

    /**
     * First of two calls per row: sends the file at POSITION as a multipart part named File while
     * showing the loader, which doLinkImage's callback later dismisses.
     */
    private void uploadImage() {
        globalLoader.showLoader();
        AndroidNetworking.upload("https://api.example/Android/doImageUpdate")
                .addMultipartFile("File", list.get(POSITION).getFile())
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
                        try {
                            // On success the server's message field is taken as the stored image
                            // path and passed to doLinkImage.
                            if (response.getBoolean("status")) {
                                doLinkImage(response.getString("message"));
                            } else {
                                // On a failed status the loader is dismissed unless the message is
                                // "Customer Not Found", in which case the user is logged out
                                // instead.
                                if (response.getString("message").equalsIgnoreCase("Customer Not Found")) {
                                    Utility.userLogout(getApplicationContext());
                                } else {
                                    globalLoader.dismissLoader();
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // A network or parse error dismisses the loader and leaves the row and its
                        // file in place, so the user can retry.
                        globalLoader.dismissLoader();
                        Log.w("uploadKycImages", "onError>>" + new Gson().toJson(error));
                    }
                });
    }

    /**
     * Second call per row: links the uploaded path to the row's document type, reusing map so the
     * token and device id are sent along.
     */
    private void doLinkImage(String path) {
        map.put("Type", list.get(POSITION).getDocType() + "");
        map.put("ImagePath", path + "");
        RetrofitClient.getRetrofitInstance().doLinkImage(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    globalLoader.dismissLoader();
                    if (response.body().getStatus()) {
                        // A linked row leaves the list, so rows after it shift down by one index.
                        list.remove(POSITION);
                        if (list.size() == 0) {
                            Toast.makeText(getApplicationContext(), "All Files upload suceessfully...", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(getApplicationContext(), EditProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else if (uploadAll) {
                            uploadImage();
                        }
                        // Redraws the rows after the removal so each visible position matches list
                        // again.
                        documentAdapter.notifyDataSetChanged();
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }
}
