/*
 * Handles team update socket messages by writing a debug log line under the TEAM-SOCKET tag; the
 * payload is not read.
 */
package com.calbetor.android_calbetor.domain.socket;

import android.util.Log;

import org.json.JSONObject;

public class TeamUpdateHandler implements SocketMessageHandler {
    public final String tag = "TEAM-SOCKET";

    @Override
    public void onMessage(JSONObject jsonObject) {
        Log.d(tag, "Team Updated");
    }
}
