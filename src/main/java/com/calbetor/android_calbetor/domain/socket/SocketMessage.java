/*
 * Base class for the socket message handlers, holding the action key and the added, deleted and
 * updated values they compare against.
 */
package com.calbetor.android_calbetor.domain.socket;

import org.json.JSONException;
import org.json.JSONObject;

public  class SocketMessage {
    public final String actionKey = "action";
    public final String addedValue = "added";
    public final String deletedValue = "deleted";
    public final String updatedValue = "updated";

    public String getAction(JSONObject json) {

        // An empty string is returned when the key is missing, so callers can call equals on the
        // result without a null check.
        String action = "";
        try {
            action = json.getString(actionKey);
        } catch (JSONException e) {

        }
        return action;
    }
}
