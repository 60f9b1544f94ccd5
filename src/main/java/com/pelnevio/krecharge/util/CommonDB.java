package com.pelnevio.krecharge.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value store over SharedPreferences. Unset keys read as "", never null.
 */
public class CommonDB {
    private static final String PREF_NAME = "krecharge_common_db";
    private final SharedPreferences preferences;

    public CommonDB(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
