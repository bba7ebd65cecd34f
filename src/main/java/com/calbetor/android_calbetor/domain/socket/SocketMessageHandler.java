/*
 * Callback implemented by the socket message classes to receive one incoming JSON message.
 */
package com.calbetor.android_calbetor.domain.socket;

import org.json.JSONObject;

public interface SocketMessageHandler {
    void onMessage(JSONObject message);
}
