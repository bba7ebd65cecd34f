/*
 * Receives push messages and turns accepted ones into system notifications. The Swrve base class
 * sees each message first; this class then keeps only messages from the user's SIP-id topic or the
 * configured sender id. It copies their data into a Bundle and lets NotificationFactory build a
 * PushNotification. With a valid session any built notification is shown; without one, only
 * Intercom notifications are shown and other messages start AppService instead. showNotification
 * builds the shared notification parts, lets the notification adjust them through applyTo, and
 * posts it only when that returns true. Posting is followed by a per-tag group summary and an
 * analytics event.
 */
package com.calbetor.android_calbetor.data.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.NotificationsSoundPreferences;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.notification.IntercomNotification;
import com.calbetor.android_calbetor.domain.notification.NotificationFactory;
import com.calbetor.android_calbetor.domain.notification.PushNotification;
import com.calbetor.android_calbetor.domain.notification.TeamChatNotification;
import com.calbetor.common.swrve.messaging.SwrveMessagingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SipFcmListenerService extends SwrveMessagingService {

    private static final String TAG = SipFcmListenerService.class.getCanonicalName();

    @Inject
    SessionValidator sessionValidator;

    @Inject
    NotificationsSoundPreferences notificationSettings;

    @Inject
    SipIdStore userSession;

    /**
     * Fetched lazily from the system on first use through getNotificationManager.
     */
    private NotificationManager notificationManager;

    /**
     * Fixed id for group summaries. Paired with a group's tag, it means one summary per group that
     * each new message replaces, and it is the id excluded when counting a group's messages.
     */
    public final int summaryNotificationId = -1000;

    /**
     * Injection happens after super.onCreate, so the injected fields are null until then.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The base class handles every message before the sender filter below, whatever its
        // origin.
        super.onMessageReceived(message);

        String from = message.getFrom();
        Map data = message.getData();
        Log.d(TAG, "onMessageReceived from: " + from + " with data:" + data.toString());

        // The topic string is formatted with the current SIP id, so a user only accepts messages
        // on their own topic or from the app's sender id; all others are dropped.
        if (from!=null
                && (from.equals(getString(R.string.fcm_user_topic, userSession.getSipId())) || from.equals(getString(R.string.fcm_sender_id)))) {

            // Convert to bundle
            Bundle bundle = new Bundle();
            // FCM data payloads are string-to-string maps, so each pair is copied into the Bundle
            // as a string extra.
            for (Object key : data.keySet()){
                bundle.putString((String)key, (String)data.get(key));
            }

            // The factory may return null; a null notification is never shown.
            PushNotification notification = NotificationFactory.create(bundle);

            // check if the session is valid to show the notifications
            if(sessionValidator.isSessionValid()){
                if(notification!=null){
                    showNotification(notification);
                }
            }else{
                // The session isn't valid, only intercom notifications are shown in this case
                if(notification!=null && notification instanceof IntercomNotification){
                    showNotification(notification);
                }else{
                    // Reached when the session is invalid and the notification is null or not an
                    // Intercom notification.
                    AppService.start(this);
                }
            }
        }
    }

    protected NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Builds the parts common to all notifications. On Android O and later the channel is created
     * on every call; creating it again with the same id does not add a second channel.
     */
    private void showNotification(PushNotification notification) {
        String channelId = getString(R.string.fcm_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            getNotificationManager().createNotificationChannel(channel);
        }

        notificationBuilder
                .setContentTitle(getString(R.string.notification_group_title,
                        getString(R.string.app_name),
                        notification.getGroupName()));

        // The tag doubles as the group key, which is what showGroupSummary matches active
        // notifications against.
        notificationBuilder.setGroup(notification.getTag());
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentText(notification.getMessage());

        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
        notificationStyle.bigText(notification.getMessage());
        notificationBuilder.setStyle(notificationStyle);

        notificationBuilder.setContentIntent(notification.getContentIntent(this));
        notificationBuilder.setAutoCancel(true);

        // Reposting under an existing tag and id updates the notification without sounding or
        // vibrating again.
        notificationBuilder.setOnlyAlertOnce(true);

        // For api version 16 up to 25
        setLegacyPriority(notificationBuilder);

        addReplyActionIfSupported(notification, notificationBuilder);

        if (notificationSettings.isNotificationsSound()) {
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationBuilder.setDefaults(android.app.Notification.DEFAULT_SOUND);
        }

        // applyTo decides the outcome: when it returns false, nothing is posted, summarised or
        // tracked.
        if(notification.applyTo(notificationBuilder)){
            Notification notificationToShow = notificationBuilder.build();
            // Tag plus id identify the notification, so a later message with the same pair
            // replaces it rather than adding another.
            getNotificationManager().notify(notification.getTag(), notification.getId(), notificationToShow);
            showGroupSummary(notification);

            String notificationCategory = notification.getType();

            SipApplication.getInstance().getDomainManager().trackEvent("Push Notification",
                    "Notification.Showed", notificationCategory);

            Log.d(TAG, "Notification showed " + notificationCategory);
        }
    }

    /**
     * Inline reply needs Android N or later and is added only for the team chat message type.
     */
    private void addReplyActionIfSupported(PushNotification notification, NotificationCompat.Builder notificationBuilder) {
        //only add reply for api 24 or higher
        //and when is chat notification
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N && notification.matches("data.TEAMCHAT_NEWMESSAGE")){
            // The cast relies on any notification matching that type being a TeamChatNotification;
            // another class would throw ClassCastException here.
            addReplyAction((TeamChatNotification) notification, notificationBuilder);
        }
    }

    private void addReplyAction(TeamChatNotification notification, NotificationCompat.Builder notificationBuilder) {
        String replyLabel = getString(R.string.notif_action_reply);
        // The reply text reaches the broadcast under "key_reply"; the notification id and tag
        // travel as extras so the receiver knows which conversation it belongs to.
        RemoteInput remoteInput = new RemoteInput.Builder("key_reply")
                .setLabel(replyLabel)
                .build();

        Intent replyIntent = new Intent(getApplicationContext(), NotificationBroadcastReceiver.class);
        replyIntent.setAction("reply_action");
        replyIntent.putExtra("key_notification_id", notification.getId());
        replyIntent.putExtra("key_conversation_id", notification.getTag());

        // PendingIntents are matched by action and component, not extras. The request code is
        // taken from the tag and id, so each notification keeps its own reply intent.
        PendingIntent replyPendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                (notification.getTag() + notification.getId()).hashCode(),
                replyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Create the reply action and add the remote input.
        NotificationCompat.Action action =
                new NotificationCompat.Action.Builder(R.drawable.reply_icon,
                        replyLabel, replyPendingIntent)
                        .addRemoteInput(remoteInput)
                        .setAllowGeneratedReplies(true)
                        .build();

        // Add the action to the notification.
        notificationBuilder.addAction(action);

        setLegacyPriority(notificationBuilder);
    }

    /**
     * Create the group summary notification in case there were more than one notification in the group.
     * The first time that is called the "activities" will be 2
     */
    private void showGroupSummary(PushNotification pushNotification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<StatusBarNotification> activeNotifications = new ArrayList<>();
            for (StatusBarNotification statusBarNotification : getNotificationManager().getActiveNotifications()) {
                // getActiveNotifications needs Android M, hence the version check. Only this app's
                // notifications whose group equals the tag are counted, and the summary itself is
                // left out.
                if (pushNotification.getTag() != null && pushNotification.getTag().equals(statusBarNotification.getNotification().getGroup()) && statusBarNotification.getId() != summaryNotificationId) {
                    activeNotifications.add(statusBarNotification);
                }
            }

            // A summary appears only from the second message on. For example, two active chat
            // messages in one group give a count of 2 in both the content text and the inbox
            // summary, with one inbox line per message text.
            if (activeNotifications.size() > 1) {
                NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(this);
                summaryBuilder
                        .setContentTitle(getString(R.string.notification_group_title,
                                getString(R.string.app_name),
                                pushNotification.getGroupName()))
                        .setContentText(getString(R.string.notification_group_activities, activeNotifications.size()));

                NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
                for (StatusBarNotification note : activeNotifications) {
                    // Messages whose text extra is missing are counted but get no inbox line.
                    String message = (String) note.getNotification().extras.get(NotificationCompat.EXTRA_TEXT);
                    if (message != null) {
                        inbox.addLine(message);
                    }
                }

                inbox.setSummaryText(getString(R.string.notification_group_activities, activeNotifications.size()));
                summaryBuilder.setStyle(inbox);

                summaryBuilder.setGroup(pushNotification.getTag()).setGroupSummary(true);
                summaryBuilder.setAutoCancel(true);
                summaryBuilder.setOnlyAlertOnce(true);

                summaryBuilder.setContentIntent(pushNotification.createPendingIntent(this));
                summaryBuilder.setSmallIcon(R.mipmap.ic_launcher);

                Notification summaryNotification = summaryBuilder.build();
                // DEFAULT_ALL adds sound, vibration and lights when the sound setting is on; 0
                // leaves the summary silent.
                summaryNotification.defaults = notificationSettings.isNotificationsSound() ? Notification.DEFAULT_ALL : 0;

                getNotificationManager().notify(pushNotification.getTag(), summaryNotificationId, summaryNotification);
            }
        }
    }

    /**
     *  Sets the priority property of the notification.
     *  For API 16 to 25
     */
    private void setLegacyPriority(NotificationCompat.Builder notificationBuilder) {
        // On Android O and later the channel's importance governs, so the builder priority is set
        // only for API 16 to 25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }
    }
}
