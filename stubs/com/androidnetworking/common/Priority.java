package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking's request priority. Accepted by the upload builder; the
 * OkHttp dispatcher used underneath runs requests in arrival order.
 */
public enum Priority {
    HIGH
}
