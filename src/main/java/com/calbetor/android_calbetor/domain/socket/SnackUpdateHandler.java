/*
 * Turns a snack update socket message into TaskSnack objects and posts them on the default
 * EventBus. The payload's data object is checked twice, independently. An "added" entry yields a
 * TaskRef event with name and description, and a "deleted" entry yields a TaskEvent carrying only
 * snackId and the guids. A missing key abandons only its own branch, so one message may post both
 * events, one, or none.
 */
package com.calbetor.android_calbetor.domain.socket;

import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskSnack;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class SnackUpdateHandler extends SocketMessage implements SocketMessageHandler {
    @Override
    public void onMessage(JSONObject jsonObject) {
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject added = data.getJSONObject("added");
            Task task = new TaskSnack();
            task.setName(added.getString("name"));
            task.setDescription(added.getString("description"));
            task.setSnackId(added.getString("snackId"));
            task.setEventGuid(added.getString("eventGuid"));
            task.setTeamGuid(added.getString("teamGuid"));
            task.setUserGuid(added.getString("userGuid"));
            EventBus.getDefault().post(new EventMessages.TaskRef(task));
        } catch (JSONException e) {
        }
        // This second attempt runs whether or not the "added" branch succeeded.
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject deleted = data.getJSONObject("deleted");
            Task task = new TaskSnack();
            task.setSnackId(deleted.getString("snackId"));
            task.setEventGuid(deleted.getString("eventGuid"));
            task.setTeamGuid(deleted.getString("teamGuid"));
            task.setUserGuid(deleted.getString("userGuid"));
            EventBus.getDefault().post(new EventMessages.TaskEvent(task));
        } catch (JSONException e) {
        }
    }
}
