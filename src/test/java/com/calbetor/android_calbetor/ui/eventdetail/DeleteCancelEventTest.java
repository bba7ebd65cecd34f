/*
 * Has a coach open a game from the schedule and use the detail screen's overflow menu to delete or
 * cancel it, filling in the dialog's notes field. The popup item opens a MaterialDialog found by
 * its fragment tag, and its positive button sends the request. A delete is checked by the event's
 * number vanishing from the backend's events; a cancel is checked by the event staying with status
 * "canceled" and the coach getting a notification. In both cases the screen finishes.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.schedule.EventScreens;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The team's coach opens an event from the schedule and deletes it, or cancels it with a
 * message, from the detail screen's overflow menu; the backend then no longer holds it, or holds
 * it cancelled and has told the team.
 */
public class DeleteCancelEventTest extends EventScreens {

    @Test
    public void coachDeletesEvent() throws Exception {
        State.User coach = newUser("Dora");
        State.Team team = backend.addTeam("Hawks", coach);
        // The event's number is the key of the backend's events map, and the delete check looks
        // for that key.
        final String number = game(team, "Ravens").n;
        // The schedule row is picked by the opponent's name in capitals.
        final EventDetailActivity activity = openFromSchedule(coach, "RAVENS");

        tap(activity.findViewById(R.id.event_detail_overflow_icon));
        tapPopupItem(activity.getString(R.string.delete_event));
        MaterialDialog dialog = dialog(activity.getSupportFragmentManager(), "delete_dialog");
        // The note is typed, but nothing reads it back after the delete.
        type(dialog.getCustomView(), R.id.notes, "Field closed");
        tap(dialog.getActionButton(DialogAction.POSITIVE));

        // Both conditions are polled together, because the backend change and the screen closing
        // happen asynchronously.
        waitUntil(() -> !backend.state().events.containsKey(number) && activity.isFinishing());
    }

    @Test
    public void coachCancelsEventWithMessage() throws Exception {
        final State.User coach = newUser("Cal");
        State.Team team = backend.addTeam("Kites", coach);
        final State.Event event = game(team, "Swifts");
        final EventDetailActivity activity = openFromSchedule(coach, "SWIFTS");

        tap(activity.findViewById(R.id.event_detail_overflow_icon));
        tapPopupItem(activity.getString(R.string.cancel_event));
        MaterialDialog dialog = dialog(activity.getSupportFragmentManager(), "cancel_dialog");
        type(dialog.getCustomView(), R.id.notes, "Rain");
        tap(dialog.getActionButton(DialogAction.POSITIVE));

        // The status is read from the same State.Event object the backend holds, so the poll sees
        // the change without fetching it again.
        waitUntil(() -> "canceled".equals(event.status) && activity.isFinishing());
        // Unlike a delete, a cancel keeps the event under its number.
        assertTrue(backend.state().events.containsKey(event.n));
        boolean told = false;
        for (State.Notification n : backend.state().notifications) {
            // The flag is ORed over every notification, so any single message to the coach that
            // starts with "Canceled" passes; the order of the list does not matter.
            told |= n.userId.equals(coach.id) && n.message.startsWith("Canceled");
        }
        assertTrue(told);
    }
}
