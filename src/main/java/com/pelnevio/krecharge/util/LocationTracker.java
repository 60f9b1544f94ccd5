package com.pelnevio.krecharge.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Reports the device position once: the newest last known fix of any enabled provider, or, when
 * there is none yet, the next fix of the GPS/network provider. The coordinates are also kept in
 * CommonDB ("latitude", "longitude"), where sign-up reads them.
 */
public class LocationTracker {

    public interface OnLocationListener {
        void onLocation(double latitude, double longitude);
    }

    @SuppressLint("StaticFieldLeak")
    private static LocationTracker instance;
    private final Context context;

    private LocationTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void connectToLocation(OnLocationListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.w("LocationTracker", "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                deliver(best, listener);
                return;
            }
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER
                    : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
            if (provider == null) {
                Log.w("LocationTracker", "no enabled location provider");
                return;
            }
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    deliver(location, listener);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void deliver(Location location, OnLocationListener listener) {
        CommonDB commonDB = new CommonDB(context);
        commonDB.putString("latitude", "" + location.getLatitude());
        commonDB.putString("longitude", "" + location.getLongitude());
        if (listener != null) {
            listener.onLocation(location.getLatitude(), location.getLongitude());
        }
    }
}
