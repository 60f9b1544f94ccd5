/*
 * Saves each new Firebase Cloud Messaging registration token under the key FCM_TOKEN through
 * CommonDB; any exception while saving is printed and swallowed.
 */
package com.pelnevio.krecharge.firebase;

import android.util.Log;

import com.pelnevio.krecharge.util.CommonDB;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            Log.w("FCM_token", ">>>>>> token refreshed");
            new CommonDB(getApplicationContext()).putString("FCM_TOKEN", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
