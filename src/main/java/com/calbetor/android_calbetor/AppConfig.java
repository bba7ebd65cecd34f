/*
 * Resolves backend addresses and service keys from JVM system properties, reading them again on
 * every call and using a built-in default where there is one. The middleware URL is the root of
 * the rest: getMiddlewareUrl prefers the run-time choice in selectedMiddlewareUrl over the
 * property, and getEchoHost falls back to that URL's scheme and authority. URLs are normalised on
 * the way out: the middleware one gets a trailing "/", and the echo and maps ones lose it.
 */
package com.calbetor.android_calbetor;

import java.net.URI;

/**
 * Where the app finds its servers and service keys. Every value is read from a system property on
 * each call, so a test or the start command can point the app at another backend (such as the
 * stand-in on 127.0.0.1) before the application starts. The debug server switch on the sign-in
 * screen overrides the middleware URL at run time through {@link #setMiddlewareUrl(String)}.
 */
public final class AppConfig {

    /** The middleware base URL; the app appends its routes to it, so it ends with "/". */
    public static final String MIDDLEWARE_URL = "calbetor.middleware.url";
    /** Prefix of one middleware URL per environment of the debug server switch. */
    public static final String MIDDLEWARE_URL_FOR = MIDDLEWARE_URL + ".";
    /** The echo host that device registration goes to, with no trailing "/". */
    public static final String ECHO_HOST = "calbetor.echo.host";
    /** The Google Maps web-service base, with no trailing "/". */
    public static final String MAPS_URL = "calbetor.maps.url";
    /**
     * Property names for the service keys and Swrve settings; their getters return an empty
     * string, or 0 for the app id, when the property is unset.
     */
    public static final String GOOGLE_API_KEY = "calbetor.google.api.key";
    public static final String GOOGLE_DISTANCE_KEY = "calbetor.google.distance.key";
    public static final String SWRVE_APP_ID = "calbetor.swrve.app.id";
    public static final String SWRVE_API_KEY = "calbetor.swrve.api.key";
    public static final String SWRVE_API_SITE = "calbetor.swrve.api.site";

    private static final String DEFAULT_MIDDLEWARE_URL = "http://127.0.0.1:8080/";
    private static final String DEFAULT_MAPS_URL = "https://maps.googleapis.com";

    // Set by the debug server switch; null means the configured URL.
    private static volatile String selectedMiddlewareUrl;

    private AppConfig() {
    }

    public static String getMiddlewareUrl() {
        String url = selectedMiddlewareUrl != null
                ? selectedMiddlewareUrl : getConfiguredMiddlewareUrl();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Points the app at another middleware; null returns to the configured one. Components built
     * after this call use the new URL.
     */
    public static void setMiddlewareUrl(String url) {
        // The field is volatile, so the next read on any thread sees the new value; nothing is
        // rebuilt here.
        selectedMiddlewareUrl = url;
    }

    /**
     * The middleware URL set for one environment of the debug server switch ("development",
     * "production", "legacy", "staging"), or the configured one when that environment has none.
     */
    public static String getServerUrl(String environment) {
        // Reads the prefix plus the environment, so "staging" reads
        // calbetor.middleware.url.staging; unlike getMiddlewareUrl, no trailing slash is added.
        return System.getProperty(MIDDLEWARE_URL_FOR + environment, getConfiguredMiddlewareUrl());
    }

    /**
     * The echo host setting, or else the scheme, host and port of the middleware URL.
     */
    public static String getEchoHost() {
        String host = System.getProperty(ECHO_HOST);
        if (host == null) {
            URI middleware = URI.create(getMiddlewareUrl());
            host = middleware.getScheme() + "://" + middleware.getRawAuthority();
        }
        return trimSlash(host);
    }

    public static String getMapsUrl() {
        return trimSlash(System.getProperty(MAPS_URL, DEFAULT_MAPS_URL));
    }

    public static String getGoogleApiKey() {
        return System.getProperty(GOOGLE_API_KEY, "");
    }

    public static String getGoogleDistanceKey() {
        return System.getProperty(GOOGLE_DISTANCE_KEY, "");
    }

    public static int getSwrveAppId() {
        // Integer.parseInt throws NumberFormatException when the property holds anything but a
        // whole number.
        return Integer.parseInt(System.getProperty(SWRVE_APP_ID, "0"));
    }

    public static String getSwrveApiKey() {
        return System.getProperty(SWRVE_API_KEY, "");
    }

    public static String getSwrveApiSite() {
        return System.getProperty(SWRVE_API_SITE, "");
    }

    private static String getConfiguredMiddlewareUrl() {
        return System.getProperty(MIDDLEWARE_URL, DEFAULT_MIDDLEWARE_URL);
    }

    private static String trimSlash(String url) {
        // Removes only one trailing slash: "a//" becomes "a/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
