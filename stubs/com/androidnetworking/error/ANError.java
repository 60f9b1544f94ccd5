package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's ANError: why a request failed. errorCode is the HTTP
 * status (0 when no answer arrived), errorBody the server's answer text (or the local failure),
 * errorDetail one of "requestError", "connectionError", "responseFromServerError", "parseError".
 * Deliberately a plain object, not a Throwable: the app logs it with Gson, which cannot read
 * Throwable's fields on Java 17.
 */
public class ANError {
    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail) {
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }
}
