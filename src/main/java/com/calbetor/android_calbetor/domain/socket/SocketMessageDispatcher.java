/*
 * Routes socket messages. The outer "data" field is a JSON string that is parsed again, its "type"
 * picks a handler, and that inner object is what the handler receives, so SnackUpdateHandler reads
 * a second, nested "data" key. Malformed JSON, a missing field or an unknown type ends dispatch
 * without calling any handler.
 */
package com.calbetor.android_calbetor.domain.socket;

import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketMessageDispatcher {
    public void dispatch(JSONObject jsonObject) throws JsonSyntaxException {
        try {
            String dataString = jsonObject.getString("data");
            JSONObject dataObj = new JSONObject(dataString);

            String feedDataString = dataObj.getString("type");
            SocketMessageHandler handler = SocketHandlerFactory.create(feedDataString);
            if (handler != null) {
                handler.onMessage(dataObj);
            }
        } catch (JSONException e) {
        }
    }
}
