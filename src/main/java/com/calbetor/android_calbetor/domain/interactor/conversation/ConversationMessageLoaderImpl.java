/*
 * Loads one page of messages through ConversationApi, stores them in FeedCache and passes them on
 * with the conversation id and page number. Only the server is read; failures carry the localized
 * error message, and callbacks run on whatever thread listMessages emits on.
 */
package com.calbetor.android_calbetor.domain.interactor.conversation;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.ConversationApi;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class ConversationMessageLoaderImpl implements ConversationMessageLoader {

    private final ConversationApi remoteStore;
    private final FeedCache localCache;

    public ConversationMessageLoaderImpl(ConversationApi remoteStore, FeedCache localCache) {
        this.remoteStore = remoteStore;
        this.localCache = localCache;
    }

    @Override
    public void loadMessages(final String conversationId, final int page, int pageSize, final LoadMessagesCallback callback) {
        // page and pageSize go to listMessages unchanged; any page base or bounds are the
        // server's.
        remoteStore.listMessages(conversationId, page, pageSize).subscribe(new ResultSubscriber<List<ConversationMessage>>() {
            @Override
            protected void onAnyResult(List<ConversationMessage> messages) {
                // Save in cache
                localCache.saveMessages(messages);
                // The page echoed is the one requested, not a value from the response; pageSize is
                // not echoed, so callers track it themselves.
                callback.onMessagesLoaded(conversationId, messages, page);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onMessagesLoadFailed(conversationId, throwable.getLocalizedMessage());
            }
        });
    }
}
