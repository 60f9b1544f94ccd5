/*
 * Entry screen that asks Firebase messaging for a token in the background and, after a
 * three-second delay, routes to the next screen from stored values. With no saved user response it
 * opens login. Otherwise it opens the main screen, or the KYC or edit-profile screen when the
 * stored open-activity value names one. The token request and the delay run independently, so
 * navigation may happen before the token is saved.
 */
package com.pelnevio.krecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.kyc.EditProfileActivity;
import com.pelnevio.krecharge.activity.kyc.KycActivity;
import com.pelnevio.krecharge.base.BaseActivity;
import com.pelnevio.krecharge.util.CommonDB;
import com.pelnevio.krecharge.util.Constants;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashActivity extends BaseActivity {
    CommonDB commonDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        commonDB = new CommonDB(getApplicationContext());
        getFCMToken();
        // Created on the main thread in onCreate, the handler runs gotoNxtAcctivity there after
        // 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoNxtAcctivity();
            }
        }, 3000);
    }

    private void gotoNxtAcctivity() {
        // An empty stored user response is taken to mean there is no saved login.
        if (commonDB.getString(Constants.userResponse).equalsIgnoreCase("")) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // Compares without regard to letter case against these two names; any other value,
            // empty included, keeps MainActivity.
            if (commonDB.getString(Constants.db_open_activity).equalsIgnoreCase("KycActivity")) {
                intent = new Intent(getApplicationContext(), KycActivity.class);
            } else if (commonDB.getString(Constants.db_open_activity).equalsIgnoreCase("EditProfileActivity")) {
                intent = new Intent(getApplicationContext(), EditProfileActivity.class);
            }
                // Starting a new task that clears the old one means back navigation cannot return
                // to the splash.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
        }
    }

    void getFCMToken() {
        Log.w("getFCMToken", "FCM ");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure the token is not stored, and nothing here retries.
                        if (!task.isSuccessful()) {
                            Log.w("getFCMToken", "FCM registration token failed" + task.getException());
                            return;
                        }
                        String token = task.getResult();
                        Log.e("getFCMToken", ">>>>>>>> token received");
                        // Saved under the FCM_TOKEN key in CommonDB.
                        commonDB.putString("FCM_TOKEN", token);
                    }
                });
    }
}
