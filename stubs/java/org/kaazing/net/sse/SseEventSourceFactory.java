// Stand-in for the Kaazing SSE client (not served on Maven Central): creates event sources that read over OkHttp.
package org.kaazing.net.sse;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SseEventSourceFactory {

    private final OkHttpClient client;

    protected SseEventSourceFactory() {
        // An event stream stays open indefinitely, so reads never time out.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
    }

    public static SseEventSourceFactory createEventSourceFactory() {
        return new SseEventSourceFactory();
    }

    public SseEventSource createEventSource(URI location) {
        if (location == null) {
            throw new IllegalArgumentException("Please specify the location");
        }
        String scheme = location.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            throw new IllegalArgumentException("Unsupported scheme: " + scheme);
        }
        return new SseEventSource(client, location);
    }
}
