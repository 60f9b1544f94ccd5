/*
 * Runs a two-step password reset keyed by mobile number. The submit listener checks connectivity
 * and a 10-character number, then doForgetPassword posts MobileNo. A true status opens a bottom
 * sheet, where the user enters a six-character OTP and the new password twice.
 * updateForgetPassword posts the same map, which now holds MobileNo, otp and Password. On success
 * it closes the sheet and leaves the screen once the dialog is acknowledged. The shared map
 * carries the mobile number from the first request into the second, so the second request must
 * follow the first.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassActivity extends BaseActivity {
    EditText et_mobile;
    GlobalLoader globalLoader;
    /**
     * Shared request body. doForgetPassword clears it and adds MobileNo, and the dialog then adds
     * otp and Password; put replaces existing keys, so a second submit from the dialog overwrites
     * those values instead of adding new ones.
     */
    Map<String, String> map = new HashMap<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);
        et_mobile = findViewById(R.id.et_mobile);
        globalLoader = new GlobalLoader(this);
        manageClickListener();
    }

    private void manageClickListener() {
        findViewById(R.id.submit).setOnClickListener(view -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Connection")
                        .setContentText("No Internet Connection.")
                        .show();
            } else if (et_mobile.getText().toString().length() != 10){
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Connection")
                        .setContentText("Please enter valid mobile number.")
                        .show();
            } else{
                doForgetPassword();
            }
        });
    }

    private void doForgetPassword() {
        globalLoader.showLoader();
        // Clearing drops the otp and Password left from an earlier attempt, so each request starts
        // with the mobile number alone.
        map.clear();
        map.put("MobileNo","" + et_mobile.getText().toString());
        RetrofitClient.getRetrofitInstance().doForgetPassword(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Dismissed outside the try, so it runs even when a null body makes getStatus()
                // throw.
                globalLoader.dismissLoader();
                try{
                    if(response.body().getStatus()) {
                        enterPasswordDialog();
                    }else {
                        Utility.showAnimatedDialog("FAILED", ForgotPassActivity.this, "" + response.body().getMessage(),
                                () -> {
                        });
                    }
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
            }
        });
    }
    private void enterPasswordDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.enter_password_dailog);
        dialog.show();

        EditText et_pin = dialog.findViewById(R.id.et_pin);
        EditText et_pass = dialog.findViewById(R.id.et_pass);
        EditText et_re_pass = dialog.findViewById(R.id.et_re_pass);
        // Closing the sheet abandons the reset; MobileNo stays in the map until the next
        // doForgetPassword clears it.
        dialog.findViewById(R.id.close).setOnClickListener(view -> dialog.dismiss());

        dialog.findViewById(R.id.submit).setOnClickListener(view -> {

            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Connection")
                        .setContentText("No Internet Connection.")
                        .show();
            } else if (et_pin.getText().toString().length() != 6){
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Application")
                        .setContentText("Please enter valid OTP")
                        .show();
            } else if (!et_pass.getText().toString().equals(et_re_pass.getText().toString())){
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Application")
                        .setContentText("Your password not match")
                        .show();
            } else{
                map.put("otp","" + et_pin.getText().toString());
                map.put("Password","" + et_pass.getText().toString());
                // The sheet is passed along so the success path can close it.
                updateForgetPassword(dialog);
            }
        });

    }

    private void updateForgetPassword(BottomSheetDialog dialog) {
        globalLoader.showLoader();
        RetrofitClient.getRetrofitInstance().updateForgetPassword(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    globalLoader.dismissLoader();
                    if(response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", ForgotPassActivity.this, "" + response.body().getMessage(),
                                () -> {
                                    // Both run only after the user acknowledges the success
                                    // dialog: the sheet closes first, then the activity goes back.
                                    dialog.dismiss();
                                    onBackPressed();
                        });
                    }else {
                        // On failure the sheet stays open, so the user can correct the OTP or
                        // password and submit again.
                        Utility.showAnimatedDialog("FAILED", ForgotPassActivity.this, "" + response.body().getMessage(),
                                () -> {
                        });
                    }
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure only hides the loader and shows no message.
                globalLoader.dismissLoader();
            }
        });
    }


}
