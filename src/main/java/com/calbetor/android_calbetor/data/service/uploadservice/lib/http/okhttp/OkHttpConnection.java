/*
 * Adapts an OkHttpClient to the upload library's HttpConnection contract by wrapping it in a
 * HttpURLConnection-style object chosen by URL scheme. The constructor opens the connection for
 * both input and output with the given method. Callers then call configureRequest to set the
 * streaming mode and headers before writing with writeBody or writeBodyPart, because
 * HttpURLConnection rejects a streaming-mode change once it is connected. getResponseCode,
 * readResponseBody and getResponseHeaders then read the reply from the same connection, and close
 * releases its streams and disconnects.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib.http.okhttp;

import android.os.Build;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.NameValue;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadConstants;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadServiceConfig;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.http.HttpConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.internal.huc.OkHttpURLConnection;
import okhttp3.internal.huc.OkHttpsURLConnection;

public class OkHttpConnection implements HttpConnection {
    private HttpURLConnection connection;
    private final static String TAG = "b";

    public OkHttpConnection(OkHttpClient client, String method, String url) throws IOException {

        UploadServiceConfig.logDebug(getClass().getSimpleName(), "creating new connection");
        URL nativeURL = new URL(url);

        // The scheme picks the wrapper: https gets the TLS-capable one, and every other scheme
        // gets the plain one.
        if (nativeURL.getProtocol().equals("https")) {
            connection = new OkHttpsURLConnection(nativeURL, client);
        } else {
            connection = new OkHttpURLConnection(nativeURL, client);
        }

        connection.setDoInput(true);
        // Output is enabled so the request body can be streamed, and input so the response can be
        // read afterwards.
        connection.setDoOutput(true);
        connection.setRequestMethod(method);

    }

    @Override
    public void configureRequest(List<NameValue> headers, boolean isFixedLength, long length) throws IOException {

        // Fixed-length mode sends a Content-Length of the given size, while chunked mode sends a
        // body whose total size is not declared up front.
        if (isFixedLength) {
            // The long overload of setFixedLengthStreamingMode exists only from API 19. Below
            // that, the int overload is used, so a length above Integer.MAX_VALUE would not fit
            // and is rejected rather than silently truncated by the cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                connection.setFixedLengthStreamingMode(length);
            } else {
                if (length > Integer.MAX_VALUE) {
                    throw new RuntimeException("You need Android API version 19 or newer to upload more than 2GB in a single request using fixed size content length. Try switching to chunked mode instead, but make sure your server side supports it!");
                }

                connection.setFixedLengthStreamingMode((int) length);
            }
        } else {
            // A chunk length of 0 leaves the chunk size to the connection's default.
            connection.setChunkedStreamingMode(0);
        }

        // Headers are applied in list order, and setRequestProperty replaces any earlier value, so
        // a later duplicate name overrides an earlier one.
        for (NameValue nameValue : headers) {
            connection.setRequestProperty(nameValue.getName(), nameValue.getValue());
        }

    }

    @Override
    public void writeBody(byte[] buffer) throws IOException {
        connection.getOutputStream().write(buffer, 0, buffer.length);
    }

    @Override
    public void writeBodyPart(byte[] buffer, int length) throws IOException {
        // Only the first length bytes are written, so callers can reuse one buffer whose tail
        // still holds data from an earlier, longer read.
        connection.getOutputStream().write(buffer, 0, length);
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public byte[] readResponseBody() throws IOException {

        InputStream inputStream = null;
        byte[] responseBody;

        try {
            // A 2xx status reads the normal body (for example 201 / 100 = 2); any other status
            // reads the error stream, which may be null when the server sent no body.
            inputStream = connection.getResponseCode() / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            responseBody = readStream(inputStream);
        } finally {

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception exc) {
                    UploadServiceConfig.logError(TAG, "Error while closing server response stream", exc);
                }
            }

        }

        return responseBody;
    }

    /**
     * Copies the stream into memory in BUFFER_SIZE chunks until read returns 0 or -1. Any
     * exception ends the copy and returns the bytes gathered so far, so a null stream yields an
     * empty array.
     */
    private byte[] readStream(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[UploadConstants.BUFFER_SIZE];

        try {
            while (true) {
                int n = inputStream.read(buffer, 0, buffer.length);

                if (n <= 0) {
                    break;
                }

                byteArrayOutputStream.write(buffer, 0, n);

            }
        } catch (Exception exc) {

        }

        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public LinkedHashMap<String, String> getResponseHeaders() throws IOException {

        LinkedHashMap<String, String> responseHeadersMap = null;
        Map<String,List<String>> responseHeaders = connection.getHeaderFields();

        if (responseHeaders == null) {
            return null;
        }

        responseHeadersMap = new LinkedHashMap<>(responseHeaders.size());

        // Entries with a null key are skipped; on HttpURLConnection that key carries the status
        // line.
        for (Map.Entry<String, List<String>> entry: responseHeaders.entrySet()) {

            if (entry.getKey() != null) {

                StringBuilder valueBuilder = new StringBuilder();

                // Multiple values for one header are concatenated with no separator, so values a=1
                // and b=2 become a=1b=2.
                for (String value : entry.getValue()) {
                    valueBuilder.append(value);
                }

                responseHeadersMap.put(entry.getKey(), valueBuilder.toString());
            }

        }

        return responseHeadersMap;
    }

    @Override
    public void close() {

        UploadServiceConfig.logDebug(getClass().getSimpleName(), "closing connection");

        // Each step is tried on its own so that a failure closing one stream still lets the
        // disconnect run; only a failed disconnect is logged.
        if (connection != null) {

            try {
                connection.getInputStream().close();
            } catch (Exception exc) {
            }

            try {
                connection.getOutputStream().flush();
                connection.getOutputStream().close();
            } catch (Exception exc) {
            }

            try {
                connection.disconnect();
            } catch (Exception exc) {
                UploadServiceConfig.logError(TAG, "Error while closing connection", exc);
            }

        }

    }

}
