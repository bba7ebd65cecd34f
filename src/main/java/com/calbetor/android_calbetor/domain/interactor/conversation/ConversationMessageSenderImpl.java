/*
 * Sends a message body through ConversationApi after recording an analytics event, then saves the
 * returned message in FeedCache and reports it. Which analytics event is recorded depends on
 * whether the conversation id contains GENERICFEED.
 */
package com.calbetor.android_calbetor.domain.interactor.conversation;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.ConversationApi;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ConversationMessageSenderImpl implements ConversationMessageSender {

    private ConversationApi remoteStore;
    private FeedCache localCache;

    public ConversationMessageSenderImpl(ConversationApi remoteStore, FeedCache localCache) {
        this.remoteStore = remoteStore;
        this.localCache = localCache;
    }

    @Override
    public void sendMessage(final String conversationId, String messageBody, final SendMessageCallback callback) {
        // A null id returns silently: no analytics, no request, and neither callback fires.
        if (conversationId == null) {
            return;
        }
        if (conversationId.contains("GENERICFEED")) {
            // The text "conversation:GENERICFEED:" is removed wherever it occurs:
            // "conversation:GENERICFEED:abc" tracks "abc", while an id containing GENERICFEED in
            // another form is tracked whole.
            String opponent = conversationId.replace("conversation:GENERICFEED:", "");
            SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Feed", "Reply", opponent, "", null);
        } else {
            // The body length is tracked, so a null body throws here before any request.
            SipApplication.getInstance().getDomainManager().trackEventWithValue("UGC", "Send", null, messageBody.length(), null);
        }
        remoteStore.sendMessage(conversationId, messageBody).subscribe(new ResultSubscriber<ConversationMessage>() {
            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onSendFailed(conversationId, throwable.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(ConversationMessage message) {
                localCache.saveMessage(message);
                // Success reports the conversation id taken from the returned message rather than
                // the argument; failure echoes the id passed in.
                callback.onMessageSent(message.getConversationGuid(), message);
            }
        });
    }

}
