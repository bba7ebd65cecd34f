/*
 * Handles the inline reply action of a notification. It checks the action, reads the typed text
 * and the conversation and notification ids from the intent, and returns quietly if any of them is
 * missing or blank. On first use it injects the message sender from the application's component,
 * then sends the reply asynchronously while goAsync keeps the broadcast open. Both callbacks
 * release the pending result, but only success cancels the notification.
 */
package com.calbetor.android_calbetor.data.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;
import android.util.Log;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageSender;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;

import javax.inject.Inject;

/**
 * Takes the inline reply typed on a team chat notification (see SipFcmListenerService) and sends
 * it to the notification's conversation. Once sent, the notification is dismissed.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = NotificationBroadcastReceiver.class.getCanonicalName();

    @Inject
    ConversationMessageSender messageSender;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Any other action is ignored.
        if (!"reply_action".equals(intent.getAction())) {
            return;
        }

        // getResultsFromIntent returns null when the intent holds no remote input results, so that
        // case is checked before the key is read.
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        CharSequence reply = remoteInput != null ? remoteInput.getCharSequence("key_reply") : null;
        // A reply of only spaces counts as empty and sends nothing, and the notification stays.
        if (reply == null || reply.toString().trim().isEmpty()) {
            return;
        }

        // Defaults to -1 when the extra is absent; the send still goes ahead.
        final int notificationId = intent.getIntExtra("key_notification_id", -1);
        final String conversationId = intent.getStringExtra("key_conversation_id");
        if (conversationId == null) {
            return;
        }

        // Injected once per receiver instance, and only after the cheap checks, so ignored
        // broadcasts build no component.
        if (messageSender == null) {
            DaggerAppComponent.builder()
                    .appComponent(SipApplication.getInstance().getAppComponent())
                    .build()
                    .inject(this);
        }

        // The send finishes after onReceive returns, so the broadcast is kept open until then.
        final PendingResult pendingResult = goAsync();
        messageSender.sendMessage(conversationId, reply.toString(), new ConversationMessageSender.SendMessageCallback() {
            @Override
            public void onMessageSent(String sender, ConversationMessage message) {
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancels by tag and id, so it matches only a notification posted with the
                // conversation id as its tag and this id.
                notificationManager.cancel(conversationId, notificationId);
                finish(pendingResult);
            }

            @Override
            public void onSendFailed(String failedConversationId, String errorMessage) {
                Log.d(TAG, "Reply to " + failedConversationId + " not sent: " + errorMessage);
                // On failure the notification is left in place and only the error is logged.
                finish(pendingResult);
            }
        });
    }

    /**
     * Accepts a null pending result.
     */
    private static void finish(PendingResult pendingResult) {
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }
}
