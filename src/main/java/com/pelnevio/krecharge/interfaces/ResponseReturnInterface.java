/*
 * Callback that returns a status string to whichever class implements it.
 */
package com.pelnevio.krecharge.interfaces;

public interface ResponseReturnInterface {

    void onResponseReturn(String status);

}
