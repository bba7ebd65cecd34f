/*
 * Tests drive a signed-in user from an event's info tab against a stub backend, whose State
 * objects each test seeds and then reads back. Each test adds users, a team and an event, then
 * opens the event through openEvent. It walks the attendance or note screens by tapping views and
 * starting, by hand, the Intent the previous screen launched. It ends by polling the event's
 * attendance map until the expected answer or note arrives, since the app's requests finish
 * asynchronously. The note tests serve the attendance notes flag before the event screen opens.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.listitem.ListItemFullAttendance;
import com.calbetor.android_calbetor.ui.schedule.EventScreens;
import com.calbetor.stubs.server.State;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * From an event's info tab the coach takes the team's attendance, and a note about the
 * event is added to the players' answers; the backend then holds the answers and the note. A
 * parent writes a note for only the players picked in the players picker.
 */
public class AttendanceTest extends EventScreens {

    /** The attendance row (a ListItemFullAttendance) of the list that shows the text. */
    private static View rowShowing(RecyclerView list, String text) {
        // Only rows attached to the RecyclerView are scanned, so a row scrolled out of view is not
        // found. Callers poll through laidOut so that rows bound after the adapter loads are
        // counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The instanceof check skips any other item view whose texts happen to contain the
            // same string.
            if (row instanceof ListItemFullAttendance && texts(row).contains(text)) return row;
        }
        // No match returns null, which keeps a waitUntil poll going.
        return null;
    }

    private static EventDetailActivity openEvent(State.User user, State.Event event) throws Exception {
        // The user is signed in and the main screen started first, so the event link opens inside
        // a signed-in session.
        startMain(user);
        // The link carries the event's guid. The returned Intent is started by hand with open.
        Intent detail = openLink("calbetor://game/info/" + event.guid());
        EventDetailActivity activity = open(EventDetailActivity.class, detail);
        // Waiting for the info fragment and its section title makes sure the icons tapped next
        // exist before a test looks them up.
        waitForNested(activity, EventInfoFragment.class);
        waitForText(activity, activity.getString(R.string.section_info));
        return activity;
    }

    @Test
    public void coachMarksPlayerAttending() throws Exception {
        State.User coach = newUser("Abe");
        final State.User player = newUser("Pat");
        State.Team team = backend.addTeam("Owls", coach);
        backend.addMember(team, player.playerId, "Player", false);
        // The event starts two days from now, so it is still ahead when attendance is taken.
        final State.Event game = backend.addEvent(team, "Owls game", "Game", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), 60);
        EventDetailActivity detail = openEvent(coach, game);

        tap(detail.findViewById(R.id.icon_team_attendance));
        // nextStarted yields the Intent the detail screen launched. The test checks its target
        // before starting it itself.
        Intent take = nextStarted(detail);
        assertEquals(EventAttendanceActivity.class.getName(), take.getComponent().getClassName());
        EventAttendanceActivity attendance = open(EventAttendanceActivity.class, take);
        final RecyclerView list = (RecyclerView) waitForNested(attendance, FullAttendanceFragment.class).getView().findViewById(R.id.list);
        // The one-element array lets the lambda hand the found row out, since captured locals must
        // be effectively final.
        final View[] row = new View[1];
        waitUntil(() -> {
            // The player's name shows upper-cased in the row.
            row[0] = rowShowing(laidOut(list), "PAT TESTER");
            return row[0] != null;
        });
        tap(row[0].findViewById(R.id.container));
        // Choosing attending from the row's popup sends the answer. The backend is polled
        // afterwards, because the request completes asynchronously.
        tapPopupItem(attendance.getString(R.string.menu_attending));

        waitUntil(() -> {
            // The entry stays null until the app's request reaches the backend.
            State.Attendance a = game.attendance.get(player.playerId);
            return a != null && Boolean.TRUE.equals(a.going);
        });
    }

    @Test
    public void playerAddsNoteToTheirAnswer() throws Exception {
        State.User coach = newUser("Bea");
        final State.User player = newUser("Noa");
        State.Team team = backend.addTeam("Foxes", coach);
        backend.addMember(team, player.playerId, "Player", false);
        final State.Event game = backend.addEvent(team, "Foxes game", "Game", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), 60);
        serveFlag("attendance_notes.enabled.bool", true);
        EventDetailActivity detail = openEvent(player, game);

        tap(detail.findViewById(R.id.icon_attendance_notes));
        Intent note = nextStarted(detail);
        assertEquals(AttendanceAddNoteActivity.class.getName(), note.getComponent().getClassName());
        AttendanceAddNoteActivity add = open(AttendanceAddNoteActivity.class, note);
        type(add, R.id.add_note_text, "Arriving late");
        // The send action is an options-menu item, so it is clicked through the activity's shadow
        // rather than tapped as a view.
        shadowOf(add).clickMenuItem(R.id.action_send_note);

        waitUntil(() -> {
            State.Attendance a = game.attendance.get(player.playerId);
            return a != null && "Arriving late".equals(a.notes);
        });
    }

    @Test
    public void coachAddsNoteFromChildsRow() throws Exception {
        final State.User coach = newUser("Ida");
        State.Team team = backend.addTeam("Hawks", coach);
        // The child is the coach's own family member and plays on the team. Tapping the child's
        // row opens the note screen rather than a popup.
        final State.Player child = backend.addFamilyMember(coach, "Kit", "Tester", null, false);
        backend.addMember(team, child.id, "Player", false);
        final State.Event game = backend.addEvent(team, "Hawks game", "Game", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), 60);
        // A seeded answer with going true and a note lets the test check that the note screen
        // preloads it and that sending keeps the answer.
        State.Attendance answer = new State.Attendance();
        answer.going = true;
        answer.notes = "Bringing water";
        game.attendance.put(child.id, answer);
        serveFlag("attendance_notes.enabled.bool", true);
        EventDetailActivity detail = openEvent(coach, game);

        tap(detail.findViewById(R.id.icon_team_attendance));
        EventAttendanceActivity attendance = open(EventAttendanceActivity.class, nextStarted(detail));
        RecyclerView list = (RecyclerView) waitForNested(attendance, FullAttendanceFragment.class).getView().findViewById(R.id.list);
        // The predicate matches only the exact upper-cased row text.
        tap(waitForRow(list, "KIT TESTER"::equals).findViewById(R.id.container));
        Intent note = nextStarted(attendance);
        assertEquals(AttendanceAddNoteActivity.class.getName(), note.getComponent().getClassName());
        AttendanceAddNoteActivity add = open(AttendanceAddNoteActivity.class, note);
        // The note screen names whom the note is for and preloads the current note.
        assertEquals("Kit Tester", ((TextView) add.findViewById(R.id.add_note_attendances)).getText().toString());
        assertEquals("Bringing water", ((TextView) add.findViewById(R.id.add_note_text)).getText().toString());
        type(add, R.id.add_note_text, "Arriving late");
        shadowOf(add).clickMenuItem(R.id.action_send_note);

        // Both conditions must hold: the note screen has closed, and the new note has replaced the
        // old one in the backend.
        waitUntil(() -> add.isFinishing() && "Arriving late".equals(game.attendance.get(child.id).notes));
        // Changing the note leaves the going answer as it was.
        assertEquals(Boolean.TRUE, game.attendance.get(child.id).going);
    }

    @Test
    public void parentAddsNoteForPickedPlayer() throws Exception {
        State.User coach = newUser("Cy");
        final State.User parent = newUser("Ada");
        State.Team team = backend.addTeam("Moles", coach);
        // The child is the parent's family member. Parent and child are both team players, so the
        // picker offers both.
        final State.Player child = backend.addFamilyMember(parent, "Max", "Tester", null, false);
        backend.addMember(team, parent.playerId, "Player", false);
        backend.addMember(team, child.id, "Player", false);
        final State.Event game = backend.addEvent(team, "Moles game", "Game", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), 60);
        serveFlag("attendance_notes.enabled.bool", true);
        EventDetailActivity detail = openEvent(parent, game);

        tap(detail.findViewById(R.id.icon_attendance_notes));
        AttendanceAddNoteActivity add = open(AttendanceAddNoteActivity.class, nextStarted(detail));
        tap(add.findViewById(R.id.add_note_edit_attendances));
        // The picker is started for a result from the note screen.
        RelatedPlayersActivity picker = openForResult(add, RelatedPlayersActivity.class);
        // both players start picked; the parent leaves only the child
        tapListRow((RecyclerView) picker.findViewById(R.id.list), "Ada Tester");
        tap(picker.findViewById(R.id.done_button));
        // returnResult passes the picker's result back to the note screen, which then lists only
        // the child.
        returnResult(add, picker);
        waitForText(add, "Max Tester");
        type(add, R.id.add_note_text, "Needs a ride");
        shadowOf(add).clickMenuItem(R.id.action_send_note);

        // The child has no entry before the send, hence the null check before reading the note.
        waitUntil(() -> add.isFinishing() && game.attendance.get(child.id) != null
                && "Needs a ride".equals(game.attendance.get(child.id).notes));
        // The parent, left unpicked, gets no attendance entry at all.
        assertNull(game.attendance.get(parent.playerId));
    }
}
