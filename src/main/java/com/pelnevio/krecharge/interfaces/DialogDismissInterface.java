/*
 * Single no-argument callback, named for a dialog being dismissed.
 */
package com.pelnevio.krecharge.interfaces;

public interface DialogDismissInterface {
    void onDialogDismiss();
}
