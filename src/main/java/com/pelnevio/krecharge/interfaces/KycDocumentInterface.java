/*
 * Two indexed callbacks: one is a click that carries an ImageView, the other an upload request.
 */
package com.pelnevio.krecharge.interfaces;

import android.widget.ImageView;

public interface KycDocumentInterface {
    void onItemClicked(int position, ImageView imageView);
    void onUploadClicked(int position);
}
