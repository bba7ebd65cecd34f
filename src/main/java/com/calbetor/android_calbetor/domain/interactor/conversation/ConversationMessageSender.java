/*
 * Declares sending a text message to a conversation, returning the created ConversationMessage or
 * an error message, each with a conversation id.
 */
package com.calbetor.android_calbetor.domain.interactor.conversation;

import com.calbetor.android_calbetor.domain.model.ConversationMessage;

public interface ConversationMessageSender {

    public interface SendMessageCallback {
        void onMessageSent(String conversationId, ConversationMessage message);

        void onSendFailed(String conversationId, String errorMessage);
    }

    void sendMessage(String conversationId, String messageBody, SendMessageCallback callback);

}
