package com.pelnevio.krecharge.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class FLog {
    public static void w(String tag, String msg) {
        Log.w(tag, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }
}
