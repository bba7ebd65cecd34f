/*
 * Contract the upload code sends a request through, whatever HTTP library sits behind it;
 * HttpStack hands out the instances.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib.http;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.NameValue;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One request and its response: headers and length first, then the body, then the answer.
 */
public interface HttpConnection {

    /**
     * The headers come as NameValue pairs, and isFixedLength says whether length fixes the body
     * size up front.
     */
    void configureRequest(List<NameValue> headers, boolean isFixedLength, long length) throws IOException;

    void writeBody(byte[] buffer) throws IOException;

    void writeBodyPart(byte[] buffer, int length) throws IOException;

    int getResponseCode() throws IOException;

    byte[] readResponseBody() throws IOException;

    LinkedHashMap<String, String> getResponseHeaders() throws IOException;

    void close();
}
