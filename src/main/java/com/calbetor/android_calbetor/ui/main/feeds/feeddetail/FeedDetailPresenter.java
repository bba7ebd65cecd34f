/*
 * Operations the feed detail screen needs beyond the base feed presenter: setup from arguments,
 * loading the post and its paged comments, sending and deleting comments, and the permission
 * checks that gate deleting and writing.
 */
package com.calbetor.android_calbetor.ui.main.feeds.feeddetail;

import android.os.Bundle;

import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedPresenter;

public interface FeedDetailPresenter<T extends FeedDetailView> extends FeedPresenter<T> {
    void sendMessage(String message);

    void loadMessages(int offset, int limit);

    boolean canDeleteMessage(ConversationMessage message);

    void deleteMessage(String conversationGuid, String messageGuid);

    void initFromArguments(FeedDetailView view, Bundle arguments);

    boolean canWriteComment();

    void reloadFeed();

    void refreshFeed();
}
