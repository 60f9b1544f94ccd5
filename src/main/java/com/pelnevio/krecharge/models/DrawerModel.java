package com.pelnevio.krecharge.models;

import android.content.Intent;

/**
 * One drawer entry: icon, title and the screen it opens. A null intent marks an entry handled by
 * the click callback itself (Logout).
 */
public class DrawerModel {
    public int icon;
    public String title;
    public Intent intent;

    public DrawerModel(int icon, String title, Intent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
