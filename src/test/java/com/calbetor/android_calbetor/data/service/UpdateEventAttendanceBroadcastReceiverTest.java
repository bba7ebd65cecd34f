/*
 * Builds the data bundle the app's FCM listener receives: the sender id from resources, a
 * FEEDUPDATE_NEWEVENT value naming team and event, and a message. It hands the bundle to the
 * listener through the SipFcmListenerServiceTest helpers. The first test runs the receiver on the
 * Confirm action's saved intent, then polls the backend's attendance map and the shadow
 * notification manager. The second delivers two events for a parent with two players and checks
 * that the first event's notification for one player is still shown after the second arrives.
 */
package com.calbetor.android_calbetor.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.Sessions;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The push of a new event shows one notification per player of the user on the team,
 * with Decline / Confirm actions; Confirm reaches UpdateEventAttendanceBroadcastReceiver, which
 * posts the attendance (POST task/attendance) and clears the notification.
 */
public class UpdateEventAttendanceBroadcastReceiverTest extends AppTestBase {

    @Test
    public void confirmFromTheEventNotificationPostsTheAttendance() throws Exception {
        State.User parent = backend.addUser("pat.parent@example.com", "secret-1", "Pat", "Parent");
        State.Team team = backend.addTeam("Harbor Hawks", null);
        State.Player kid = backend.addFamilyMember(parent, "Kit", "Parent", null, false);
        backend.addMember(team, kid.id, "Player", false);
        // A day (86,400,000 ms) ahead of now.
        State.Event practice = backend.addEvent(team, "Practice", "practice", System.currentTimeMillis() + 86400000L, 60);
        Sessions.signIn("pat.parent@example.com", "secret-1");

        Bundle push = new Bundle();
        Context app = RuntimeEnvironment.getApplication();
        // The push carries the app's own sender id from resources.
        push.putString("from", app.getString(R.string.fcm_sender_id));
        // The value is the prefix, then the part of the team id after its first hyphen, a colon
        // and the event's sipid; a team id of T-9 gives EVENT:SS-1-9: followed by the sipid.
        push.putString("data.FEEDUPDATE_NEWEVENT",
                "EVENT:SS-1-" + team.id.substring(team.id.indexOf('-') + 1) + ":" + practice.sipid());
        push.putString("message", "[Harbor Hawks] New practice");
        SipFcmListenerServiceTest.deliver(push);

        // The title searched for is the message plus a space, the part ahead of the player's
        // attend text that the second test matches in full.
        Notification shown = SipFcmListenerServiceTest.waitForNotification("[Harbor Hawks] New practice " );
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Kit"));
        // Two actions, the second being Confirm, as the title check shows.
        assertEquals(2, shown.actions.length);
        assertEquals(app.getString(R.string.attendance_push_note_confirm), shown.actions[1].title.toString());

        // The system hands the action's broadcast to the receiver declared for it.
        Intent confirm = shadowOf(shown.actions[1].actionIntent).getSavedIntent();
        assertEquals(UpdateEventAttendanceBroadcastReceiver.class.getName(), confirm.getComponent().getClassName());
        // Runs the receiver directly on the saved intent; its effects are polled for below, as
        // they may land later.
        new UpdateEventAttendanceBroadcastReceiver().onReceive(app, confirm);

        // The backend's attendance map is keyed by player id and filled once the attendance is
        // posted.
        waitUntil(() -> practice.attendance.get(kid.id) != null);
        assertEquals(Boolean.TRUE, practice.attendance.get(kid.id).going);
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the group tag and id the intent carries; a missing id
        // extra reads as -1.
        waitUntil(() -> shadowOf(manager).getNotification(confirm.getStringExtra("key_group_id"),
                confirm.getIntExtra("key_notification_id", -1)) == null);
    }

    @Test
    public void eachPlayerKeepsTheNotificationOfEachEvent() throws Exception {
        State.User parent = backend.addUser("pam.parent@example.com", "secret-1", "Pam", "Parent");
        State.Team team = backend.addTeam("Harbor Hawks", null);
        for (State.Player kid : new State.Player[] {
                backend.addFamilyMember(parent, "Kit", "Parent", null, false),
                backend.addFamilyMember(parent, "Kat", "Parent", null, false)}) {
            backend.addMember(team, kid.id, "Player", false);
        }
        State.Event practice = backend.addEvent(team, "Practice", "practice", System.currentTimeMillis() + 86400000L, 60);
        // The game lies two days (172,800,000 ms) ahead.
        State.Event game = backend.addEvent(team, "Game", "game", System.currentTimeMillis() + 172800000L, 60);
        Sessions.signIn("pam.parent@example.com", "secret-1");

        Context app = RuntimeEnvironment.getApplication();
        // One push per event, each awaited before the next, so the second arrives after the first
        // is shown.
        for (State.Event event : new State.Event[] {practice, game}) {
            Bundle push = new Bundle();
            push.putString("from", app.getString(R.string.fcm_sender_id));
            push.putString("data.FEEDUPDATE_NEWEVENT",
                    "EVENT:SS-1-" + team.id.substring(team.id.indexOf('-') + 1) + ":" + event.sipid());
            push.putString("message", "[Harbor Hawks] New " + event.name);
            SipFcmListenerServiceTest.deliver(push);
            SipFcmListenerServiceTest.waitForNotification("[Harbor Hawks] New " + event.name + " ");
        }

        // Kat's practice notification is still there beside Kit's game one
        SipFcmListenerServiceTest.waitForNotification("[Harbor Hawks] New Practice " + String.format(
                app.getString(R.string.notification_update_atendance_attend_format), "Kat"));
    }
}
