/*
 * Delivers FCM pushes to SipFcmListenerService the way Firebase does, waits for the notification
 * whose text starts with the message, and inspects the PendingIntent behind it. The first test
 * walks PUSHES, one row per family of message types, and checks the screen each notification opens
 * and the extra or link it carries. The second test posts chat notifications for two teams,
 * replies from the older one, and checks the reply lands in that team's conversation on the stub
 * backend. deliver and waitForNotification are public static so other tests can reuse them.
 */
package com.calbetor.android_calbetor.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.calbetor.android_calbetor.DeepLinkActivity;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.Sessions;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.ExpandedFeedActivity2;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.stubs.server.State;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A push of each family of message types SipFcmListenerService handles shows its
 * notification, and tapping it opens the screen that family belongs to.
 */
public class SipFcmListenerServiceTest extends AppTestBase {

    /** {data key, data value, screen opened, extra it reads, value}. */
    private static final String[][] PUSHES = {
            {"data.FEEDUPDATE_NEWEVENT", "EVENT:SS-1-70:SS-42", EventDetailActivity.class.getName(), "extra_event_id", "SS-42"},
            {"data.FEEDUPDATE_GENERIC", "ART-7", ExpandedFeedActivity2.class.getName(), "feedguid", "ART-7"},
            {"data.GAMEUPDATE_PHOTO", "SS-43:photo:A-1", EventDetailActivity.class.getName(), "extra_event_id", "SS-43"},
            {"data.FEEDUPDATE_SCORED", "EVENT:x:SS-44", EventDetailActivity.class.getName(), "extra_event_id", "SS-44"},
            {"data.TEAMCHAT_NEWMESSAGE", "conversation:team:SS-70", DeepLinkActivity.class.getName(), null, "calbetor://messages/team/SS-70"},
            {"intercom_push_type", "conversation", MainActivity.class.getName(), "extra_show_intercom", "true"},
            {"data.ATTENDANCE_NOTE", "ATTENDANCE:x:ATT-45", MainActivity.class.getName(), null, null},
            {"data.REMINDER_ADDTEAMMATES", "SS-70", AddTeammatesActivity.class.getName(), "teamGuid", "SS-70"},
            {"data.REMINDER_INVITE", "SS-70", BulkInvitesActivity.class.getName(), "teamGuid", "SS-70"},
            {"data.FEEDUPDATE_DELETED", "EVENT:x:SS-46", MainActivity.class.getName(), "deep_link_uri", "schedule"},
    };

    @Test
    public void eachFamilyOfPushShowsItsNotificationThatOpensItsScreen() throws Exception {
        backend.addUser("pat.parent@example.com", "secret-1", "Pat", "Parent");
        Sessions.signIn("pat.parent@example.com", "secret-1");
        Application app = RuntimeEnvironment.getApplication();

        for (String[] push : PUSHES) {
            String text = "Push " + push[0];
            Bundle message = new Bundle();
            // Every push carries the app's fcm_sender_id resource as its from field.
            message.putString("from", app.getString(R.string.fcm_sender_id));
            message.putString(push[0], push[1]);
            // The text differs per row, so the notification matched belongs to this push and not
            // to one shown earlier in the loop.
            message.putString("message", text);
            // Only the Intercom row adds a conversation_id beside its type key.
            if (push[0].equals("intercom_push_type")) {
                message.putString("conversation_id", "conv-1");
            }
            deliver(message);

            Notification shown = waitForNotification(text);
            // getSavedIntents gives the whole back stack behind the PendingIntent. The screen that
            // opens is the last intent in it.
            Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
            Intent opened = stack[stack.length - 1];
            if (opened.getComponent() == null) {
                // An implicit intent: the screen is the one that handles its link.
                ResolveInfo handler = app.getPackageManager().resolveActivity(opened, 0);
                assertEquals(push[0], push[2], handler.activityInfo.name);
                // For the chat row, push[4] is the full link the implicit intent carries as its
                // data.
                assertEquals(push[0], push[4], opened.getDataString());
            } else {
                assertEquals(push[0], push[2], opened.getComponent().getClassName());
                // A row with no extra name, such as the attendance row, checks only which screen
                // opens.
                if (push[3] != null) {
                    // String.valueOf lets a boolean extra such as extra_show_intercom compare with
                    // the string "true".
                    assertEquals(push[0], push[4], String.valueOf(opened.getExtras().get(push[3])));
                }
            }
        }
    }

    @Test
    public void aReplyOnAnOlderChatNotificationGoesToItsConversation() throws Exception {
        State.User coach = newUser("Rory");
        State.Team robins = backend.addTeam("Reply Robins", coach);
        State.Team rams = backend.addTeam("Reply Rams", coach);
        Sessions.signIn(coach.email, PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        // Posting one chat push per team leaves two notifications, so the reply can be made on the
        // older one.
        for (State.Team team : new State.Team[] {robins, rams}) {
            Bundle message = new Bundle();
            message.putString("from", app.getString(R.string.fcm_sender_id));
            message.putString("data.TEAMCHAT_NEWMESSAGE", "conversation:team:" + team.id);
            message.putString("message", "News from " + team.name);
            deliver(message);
            waitForNotification("News from " + team.name);
        }

        // the user types a reply on the older notification
        Notification.Action reply = waitForNotification("News from Reply Robins").actions[0];
        Intent typed = new Intent();
        Bundle answer = new Bundle();
        answer.putCharSequence("key_reply", "On my way");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, answer);
        // Sends the action's PendingIntent with the intent holding the typed text under key_reply,
        // as the system does when the user submits a reply.
        reply.actionIntent.send(app, 0, typed);

        final String[] sent = new String[1];
        waitUntil(() -> {
            // Reads the backend state under its monitor, since the reply may be written from
            // another thread.
            synchronized (backend) {
                List<State.Message> chat = backend.state().conversations.get("conversation:team:" + robins.id);
                // sent is a one-element array so the lambda can hand the text out to the
                // assertion.
                sent[0] = chat == null || chat.isEmpty() ? null : chat.get(0).text;
            }
            return sent[0] != null;
        });
        assertEquals("On my way", sent[0]);
    }

    /** Hands the message to the service the way Firebase does: a MESSAGING_EVENT start command. */
    public static void deliver(Bundle message) {
        Intent event = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setClass(RuntimeEnvironment.getApplication(), SipFcmListenerService.class)
                .putExtras(message);
        // Each call builds and creates a new service instance and runs one start command with
        // start id 1.
        Robolectric.buildService(SipFcmListenerService.class, event).create().startCommand(0, 1);
    }

    /**
     * Polls the notification manager until a shown notification's text starts with text. When
     * several match, the last one in the list is kept. Prefix matching lets callers ignore
     * whatever the service appends after the message.
     */
    public static Notification waitForNotification(final String text) throws Exception {
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification[] found = new Notification[1];
        waitUntil(() -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                CharSequence shownText = n.extras.getCharSequence(Notification.EXTRA_TEXT);
                if (shownText != null && shownText.toString().startsWith(text)) {
                    found[0] = n;
                }
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }
}
