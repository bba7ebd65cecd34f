// Stand-in for the Kaazing SSE client (not served on Maven Central): one text/event-stream connection, opened with OkHttp.
package org.kaazing.net.sse;

import java.io.IOException;
import java.net.URI;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SseEventSource {

    private final OkHttpClient client;
    private final URI location;
    private volatile Call call;
    private volatile Response response;
    private SseEventReader reader;

    SseEventSource(OkHttpClient client, URI location) {
        this.client = client;
        this.location = location;
    }

    /**
     * Opens the stream and blocks until the server answers. A status other than 2xx, or a body
     * that is not an event stream, fails with an IOException.
     */
    public synchronized void connect() throws IOException {
        if (response != null) {
            throw new IllegalStateException("Event source is already connected");
        }
        Request request = new Request.Builder()
                .url(location.toString())
                .header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache")
                .get()
                .build();
        call = client.newCall(request);
        Response r = call.execute();
        if (!r.isSuccessful()) {
            r.close();
            throw new IOException("Connection failed: HTTP " + r.code() + " for " + location);
        }
        String contentType = r.header("Content-Type");
        if (contentType != null && !contentType.toLowerCase().startsWith("text/event-stream")) {
            r.close();
            throw new IOException("Not an event stream: " + contentType);
        }
        response = r;
        reader = new SseEventReader(r.body().source());
    }

    public synchronized SseEventReader getEventReader() throws IOException {
        if (reader == null) {
            throw new IOException("Event source is not connected");
        }
        return reader;
    }

    /** Cancels the connection, also while connect() still waits; a reader blocked on it then fails with an IOException. */
    public void close() throws IOException {
        if (call != null) {
            call.cancel();
        }
        if (response != null) {
            response.close();
        }
    }

}
