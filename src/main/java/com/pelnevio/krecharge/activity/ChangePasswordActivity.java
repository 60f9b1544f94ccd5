/*
 * Lets a logged-in user change their password. onCreate loads the stored login user and binds the
 * three inputs. The submit listener checks connectivity and the input in a fixed order, and only
 * when every check passes does updatePassword post the token, device id, old password and new
 * password. In the reply, a true status shows a dialog that goes home, a "Customer Not Found"
 * message logs the user out, and any other failure shows the server's message.
 */
package com.pelnevio.krecharge.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.models.common_response.CommonResponse;
import com.pelnevio.krecharge.models.login_model.LoginUser;
import com.pelnevio.krecharge.retrofit.RetrofitClient;
import com.pelnevio.krecharge.util.GlobalLoader;
import com.pelnevio.krecharge.util.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Old, new and confirmation inputs; the confirmation is only compared locally and is never
     * sent.
     */
    EditText et_old,et_new,et_con;
    GlobalLoader globalLoader;
    LoginUser loginUser;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        globalLoader = new GlobalLoader(this);
        // Read once here; updatePassword takes the token and device id from this object through
        // getData().
        loginUser = Utility.getLoginUser(getApplicationContext());

        et_old = findViewById(R.id.et_old);
        et_new = findViewById(R.id.et_new);
        et_con = findViewById(R.id.et_con);

        manageClickListener();
    }

    private void manageClickListener() {
        findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
        findViewById(R.id.btn_submit).setOnClickListener(view -> {
            if (!Utility.isNetworkConnectedMainThred(getApplication())) {
                Toast.makeText(getApplication(),"No Internet Connection.",Toast.LENGTH_SHORT).show();
            } else if (et_old.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(getApplication(),"Please enter valid old password",Toast.LENGTH_SHORT).show();
            } else if (et_new.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(getApplication(),"Please enter valid new password",Toast.LENGTH_SHORT).show();
            } else if (!et_new.getText().toString().equals(et_con.getText().toString())){
                Toast.makeText(getApplication(),"New password or confirm password not match ",Toast.LENGTH_SHORT).show();
            }else{
                updatePassword();
            }
        });
    }

    private void updatePassword() {
        globalLoader.showLoader();
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null token into the text "null" instead of failing here.
        map.put("Token", "" + loginUser.getData().getToken());
        map.put("DeviceId", "" + loginUser.getData().getDeviceId());
        map.put("Password", "" + et_old.getText().toString());
        map.put("NewPassword", "" + et_new.getText().toString());

        RetrofitClient.getRetrofitInstance().updatePassword(map).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                try {
                    // Dismissed first because a null body, as from a non-2xx reply, throws on
                    // getStatus() and the catch only prints the trace.
                    globalLoader.dismissLoader();
                    if(response.body().getStatus()) {
                        Utility.showAnimatedDialog("SUCCESS", ChangePasswordActivity.this, "" + response.body().getMessage(), () -> {
                            Utility.gotoHome(getApplicationContext());
                        });
                    } else {
                        if (response.body().getMessage().equalsIgnoreCase("Customer Not Found")) {
                            Utility.userLogout(getApplicationContext());
                        } else {
                            Utility.showAnimatedDialog("FAILED", ChangePasswordActivity.this, "" + response.body().getMessage(), () -> {
                            });
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure only hides the loader and shows the user no message.
                globalLoader.dismissLoader();
            }
        });
    }
}
