/*
 * Callbacks the feed detail presenter uses, beyond the base feed view, to update the comment list
 * and to swap the send button with its loader.
 */
package com.calbetor.android_calbetor.ui.main.feeds.feeddetail;

import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedView;

import java.util.List;

public interface FeedDetailView extends FeedView {
    void addMessage(ConversationMessage conversationMessage);

    void removeMessage(String conversationGuid, String messageGuid);

    void showMessages(List<ConversationMessage> list, int offset);

    void showSendButton();

    void showSendLoader();
}
