/*
 * Builds the notification for push payloads that carry an intercom_push_type extra, opening either
 * the main screen or the login help screen. Both constructors first fill the injected
 * SessionValidator through a newly built Dagger component, and the Bundle constructor then copies
 * the conversation id and message. The conversation id drives the id, the tag and the
 * PendingIntent request code, so notifications for one conversation share a slot while different
 * conversations stay apart. The session check runs when the PendingIntent is built, not when the
 * payload arrives.
 */
package com.calbetor.android_calbetor.domain.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.signin.help.LoginHelpActivity;

import javax.inject.Inject;

public class IntercomNotification implements PushNotification {

    private String conversationId;
    private String message;
    @Inject
    SessionValidator intercomRepository;

    public IntercomNotification() {
        // The no-argument instance is what NotificationFactory builds to call isIntercomPush, and
        // it still runs injection, so the application component must be available.
        injectDependencies();

    }

    public IntercomNotification(Bundle extras) {
        injectDependencies();
        this.conversationId = extras.getString("conversation_id");
        this.message = extras.getString("message");
    }

    private void injectDependencies() {
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .injectIntercomNotification(this);
    }

    @Override
    public int getId() {
        // One conversation id always gives the same id, so a newer message for that conversation
        // replaces the earlier notification.
        return conversationId.hashCode();
    }

    @Override
    public String getTag() {
        return "intercom_" + conversationId;
    }

    @Override
    public String getGroupName() {
        return SipApplication.getAppContext().getString(R.string.notification_group_intercom);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean matches(String notificationType) {
        // Always false; NotificationFactory recognises these payloads through isIntercomPush
        // instead of the data key.
        return false;
    }

    @Override
    public boolean applyTo(NotificationCompat.Builder builder) {
        // Leaves the builder untouched and reports true.
        return true;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        // Delegates, so the session is checked each time either method is called.
        return createPendingIntent(context);
    }

    @Override
    public PendingIntent createPendingIntent(Context context) {
        Intent intent;
        TaskStackBuilder stackBuilder;
        //noinspection ConstantConditions
        if (intercomRepository.isSessionValid()) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("extra_show_intercom", true);
            intent.putExtra("extra_notification_type", getType());
            stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(intent);
        } else {
            intent = new Intent(context, LoginHelpActivity.class);
            intent.putExtra("extra_show_intercom", true);
            intent.putExtra("extra_notification_type", getType());
            stackBuilder = TaskStackBuilder.create(context);
            Intent loginIntent = new Intent(context, SignInActivity.class);
            stackBuilder.addNextIntentWithParentStack(loginIntent);
            stackBuilder.addNextIntent(intent);
        }
        // Using getId() as request code keeps PendingIntents for different conversations distinct;
        // FLAG_UPDATE_CURRENT swaps in the new extras when one with the same code exists.
        return stackBuilder.getPendingIntent(getId(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public boolean isIntercomPush(Bundle extras) {
        // Only the presence of the key counts; any non-null value marks the payload.
        Object pushType = extras.get("intercom_push_type");
        return pushType != null;
    }

    @Override
    public String getType() {
        return "INTERCOM";
    }

}
