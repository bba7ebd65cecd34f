/*
 * Turns conversation socket messages into EventBus posts: an added action is parsed with Gson into
 * an ApiMessage, mapped to a ConversationMessage and posted in a MessageHolder, while a deleted
 * action posts a LabelPair of the conversation guid and message guid. Other actions, including
 * updated, post nothing.
 */
package com.calbetor.android_calbetor.domain.socket;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.data.api.model.ApiMessage;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.mapper.ConversationMessageMapper;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationSocketMessage extends SocketMessage implements SocketMessageHandler {

    @Override
    public void onMessage(JSONObject message) {
        String action = getAction(message);
        try {
            if (action.equals(addedValue)) {
                // JsonSyntaxException is not caught below, so a message object Gson cannot parse
                // reaches the caller.
                ApiMessage apiMessage = new Gson().fromJson(message.getJSONObject("message").toString(), ApiMessage.class);
                ConversationMessage conversationMessage = ConversationMessageMapper.toConversationMessage(apiMessage);
                EventBus.getDefault().post(new EventMessages.MessageHolder(conversationMessage));
            } else if (action.equals(deletedValue)) {
                // Both guids must be present; a missing one throws JSONException and the deletion
                // is dropped without a post.
                String conversationGuid = message.getJSONObject("message").getString("conversation_guid");
                String messageGuid = message.getJSONObject("message").getString("message_guid");
                EventBus.getDefault().post(new EventMessages.LabelPair(conversationGuid, messageGuid));
            }
        } catch (JSONException e) {

        }
    }
}
