package com.pelnevio.krecharge.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Thin wrapper over Toast: FToast.makeText(ctx, text, FToast.LENGTH_SHORT).show().
 */
public class FToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
