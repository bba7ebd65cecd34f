/*
 * Declares deletion of one message from a conversation, echoing both ids on success and giving an
 * error string on failure.
 */
package com.calbetor.android_calbetor.domain.interactor.conversation;

public interface ConversationDeleter {

    public interface DeleteCallback {
        void onDeleted(String conversationId, String messageId);

        void onDeleteFailed(String error);
    }

    void deleteMessage(String conversationId, String messageId, ConversationDeleter.DeleteCallback callback);

}
