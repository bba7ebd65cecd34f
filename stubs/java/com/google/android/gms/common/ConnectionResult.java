// Stand-in for Google Play services common (served only for AndroidX): the outcome of a connection attempt.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int statusCode;
    private final String message;

    public ConnectionResult(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
