/*
 * Factory for HttpConnection, taking an HTTP method and URL per connection.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib.http;

import java.io.IOException;

/**
 * Opens the connections uploads are sent through.
 */
public interface HttpStack {

    HttpConnection newConnection(String method, String url) throws IOException;
}
