/*
 * Single no-argument callback that signals success through onSucess.
 */
package com.pelnevio.krecharge.interfaces;

public interface StatusInterface {
        void onSucess();
}
