/*
 * Callback that reports a click on the item at a given index.
 */
package com.pelnevio.krecharge.interfaces;

public interface CommonInterface {
    void onItemClickedOnPosition(int position);
}
