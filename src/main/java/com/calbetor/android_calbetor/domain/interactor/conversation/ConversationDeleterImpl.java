/*
 * Deletes a conversation message on the server and, only after that succeeds, removes it from
 * FeedCache and tells the caller with the same two ids. On failure the cache is untouched and the
 * throwable's localized message is passed on.
 */
package com.calbetor.android_calbetor.domain.interactor.conversation;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.ConversationApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ConversationDeleterImpl implements ConversationDeleter {

    private final ConversationApi remoteStore;
    private final FeedCache localCache;

    public ConversationDeleterImpl(ConversationApi remoteStore, FeedCache localCache) {
        this.remoteStore = remoteStore;
        this.localCache = localCache;
    }

    @Override
    public void deleteMessage(final String conversationId, final String messageId, final DeleteCallback callback) {
        remoteStore.deleteMessage(conversationId, messageId).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onDeleteFailed(throwable.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(Object result) {
                // The cache removal runs before onDeleted, inside the same hook.
                localCache.deleteFeedValue(conversationId, messageId);
                callback.onDeleted(conversationId, messageId);
            }
        });
    }
}
