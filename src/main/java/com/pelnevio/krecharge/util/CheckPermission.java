package com.pelnevio.krecharge.util;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for the location permissions; the result arrives in the activity's
 * onRequestPermissionsResult with the given request code.
 */
public class CheckPermission {
    public static void requestPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
    }
}
