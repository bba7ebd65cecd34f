/*
 * Seeds one unread schedule notification for a user, turns the updates flag on and opens the
 * schedule tab. With the flag on, the tab shows the updates page instead of the upcoming list.
 * Tapping a row's negative action must both mark the notification read in the backend and remove
 * the row from the list.
 */
package com.calbetor.android_calbetor.ui.schedule;

import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.listitem.ListItemScheduleUpdateEvent;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesScheduleFragment;
import com.calbetor.stubs.server.State;


import org.junit.Test;

/**
 * With schedule updates on, the schedule tab opens on the updates inbox, which lists the
 * user's unread schedule notifications; dismissing one marks it read on the backend.
 */
public class ScheduleUpdatesTest extends EventScreens {

    @Test
    public void updatesInboxListsNotificationsAndDismissMarksRead() throws Exception {
        State.User coach = newUser("Una");
        backend.addTeam("Pumas", coach);
        // A new-event feed update addressed to the user, whose data holds an empty JSON object.
        final State.Notification note = new State.Notification();
        note.guid = "NOTE-upd-1";
        note.userId = coach.id;
        note.type = "FEEDUPDATE";
        note.subtype = "NEWEVENT";
        note.message = "New Game: Derby day";
        note.data = "{}";
        note.ts = System.currentTimeMillis();
        backend.state().notifications.add(note);
        // The flag is served before startMain, so the first read of it already sees the value.
        serveFlag("event_updates.enabled.bool", true);
        MainActivity main = startMain(coach);

        UpdatesScheduleFragment updates = openScheduleTab(main, UpdatesScheduleFragment.class);
        final RecyclerView list = (RecyclerView) updates.getView().findViewById(R.id.schedule_updates_list);
        waitUntil(() -> texts(laidOut(list)).contains("Derby day"));
        // Besides the message, the row shows the action label for a new event, which comes from a
        // string resource.
        assertShown(list, main.getString(R.string.schedule_update_action_new_event));

        View row = firstOf(list, ListItemScheduleUpdateEvent.class);
        tap(row.findViewById(R.id.schedule_update_action_negative));

        // Both conditions must hold: the backend marks the note with status "R", and the list no
        // longer shows its message.
        waitUntil(() -> "R".equals(note.status) && !texts(laidOut(list)).contains("Derby day"));
        assertFalse(texts(list).contains("Derby day"));
    }
}
