/*
 * Callback that passes an entered PIN string together with its Android Dialog.
 */
package com.pelnevio.krecharge.interfaces;

import android.app.Dialog;

public interface PinCheckInterface {
    void onSubmitClicked(String pin, Dialog dialog);
}
