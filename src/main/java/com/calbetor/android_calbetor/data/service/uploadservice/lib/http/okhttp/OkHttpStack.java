/*
 * Hands the upload library OkHttp-backed connections, all built on one configured client held by
 * the stack, so every connection it creates shares that client's settings and connection pool.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib.http.okhttp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.http.HttpConnection;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.http.HttpStack;

import okhttp3.OkHttpClient;

public class OkHttpStack implements HttpStack {

    /**
     * Redirects are followed, including switches between http and https, and failed connections
     * are retried. Response caching is off, with 15 s allowed to connect and 30 s per read or
     * write.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .cache(null)
            .build();

    @Override
    public HttpConnection newConnection(String method, String url) throws IOException {
        return new OkHttpConnection(client, method, url);
    }

}
