/*
 * Lets a logged-in user change their six-character MPIN or ask the server to reset it. The submit
 * listener checks, in order, connectivity, the old MPIN's length, the new MPIN's length, and that
 * the new MPIN equals the re-entry. Only then does updateMpin post the token, the device id and
 * the three MPIN fields. The forgot link calls resetMpin, which sends only the token and device
 * id. Both requests share the loader and branch on the reply the same way: a true status shows a
 * success dialog, and a "Customer Not Found" message logs the user out.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.databinding.ActivityChangePinBinding;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePinActivity extends BaseActivity {

    /**
     * Data-binding object for the layout; the MPIN inputs are read through it, while the click
     * targets are looked up by id.
     */
    ActivityChangePinBinding binding;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ChangePinActivity.this, R.layout.activity_change_pin);
        globalLoader = new GlobalLoader(this);
        loginUser = Utility.getLoginUser(getApplicationContext());
        manageClickListener();
    }

    private void manageClickListener() {

        // Sends the reset request at once, with no confirmation step.
        findViewById(R.id.txt_forgot).setOnClickListener(view -> {
            resetMpin();
        });

        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
        findViewById(R.id.btn_submit).setOnClickListener(view -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(),"No Internet Connection.",Toast.LENGTH_SHORT).show();
            } else if (binding.etOld.getText().toString().length() != 6){
                Toast.makeText(getApplication(),"Please enter valid old MPIN",Toast.LENGTH_SHORT).show();
            } else if (binding.etNew.getText().toString().length() != 6){
                Toast.makeText(getApplication(),"Please enter valid new MPIN",Toast.LENGTH_SHORT).show();
            } else if (!binding.etNew.getText().toString().equalsIgnoreCase(binding.reEnter.getText().toString())){
                Toast.makeText(getApplication(),"Your MPIN not Match",Toast.LENGTH_SHORT).show();
            }else{
                updateMpin();
            }
        });
    }

    private void updateMpin() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("mpin", "" + binding.etOld.getText().toString());
        map.put("Newmpin", "" + binding.etNew.getText().toString());
        // The re-entry is sent as well, even though it was just checked equal to Newmpin.
        map.put("Rempin", "" + binding.reEnter.getText().toString());
        // Logs the key names only, in whatever order the HashMap iterates them.
        Log.w("updateMpin","map>>>>>>"+map.keySet());
        RetrofitClient.getRetrofitInstance().updateMpin(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    // Dismissed before the body is read, since a null body throws into the catch,
                    // which only prints the trace.
                    globalLoader.dismissLoader();
                    Log.w("updateMpin","onResponse>>>>>>"+new Gson().toJson(response.body()));
                    if(response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", ChangePinActivity.this, "" + response.body().getMessage(), () -> {
                            // The user goes home only after closing the success dialog.
                            Utility.gotoHome(getApplicationContext());
                        });
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")){
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", ChangePinActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                globalLoader.dismissLoader();
                // Gson serializes the Throwable for the log; the user sees no message.
                Log.w("updateMpin","onFailure>>>>>>"+new Gson().toJson(t));
            }
        });
    }

    private void resetMpin() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        Log.w("resetMpin","map>>>>>>"+map.keySet());
        RetrofitClient.getRetrofitInstance().resetMpin(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    globalLoader.dismissLoader();
                    Log.w("resetMpin","onResponse>>>>>>"+new Gson().toJson(response.body()));
                    // After a successful reset the user stays on this screen, because the dialog
                    // callback does nothing.
                    if(response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", ChangePinActivity.this, "" + response.body().getMessage(), () -> {
                        });
                    } else if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")){
                        Utility.userLogout(getApplicationContext());
                    }
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Log.w("resetMpin","onFailure>>>>>>"+new Gson().toJson(t));
                globalLoader.dismissLoader();
            }
        });
    }
}
