/*
 * Declares paged loading of a conversation's messages; both callbacks carry the conversation id,
 * and success also returns the page number.
 */
package com.calbetor.android_calbetor.domain.interactor.conversation;

import com.calbetor.android_calbetor.domain.model.ConversationMessage;

import java.util.List;

public interface ConversationMessageLoader {

    public interface LoadMessagesCallback {
        void onMessagesLoaded(String conversationId, List<ConversationMessage> messages, int page);

        void onMessagesLoadFailed(String conversationId, String error);
    }

    void loadMessages(String conversationId, int pageNumber, int pageSize, LoadMessagesCallback callback);
}
