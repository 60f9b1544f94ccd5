package com.pelnevio.krecharge.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A non-cancelable "Please wait..." progress dialog shown around server calls.
 */
public class GlobalLoader {
    private final Context context;
    private final ProgressDialog dialog;

    public GlobalLoader(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showLoader() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoader() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The window was already detached because the activity went away.
            e.printStackTrace();
        }
    }
}
