package com.androidnetworking;

/**
 * Stand-in for Fast Android Networking's entry point. upload(url) starts a multipart POST
 * request; see ANRequest. The request goes to this machine's backend (system property
 * "krecharge.base_url"), keeping the given URL's path and query.
 */
public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
