/*
 * Builds teams and games in the backend, opens the main screen's schedule tab and reads its
 * upcoming list. The first test checks that only future games show. The second lets a member
 * answer attendance from the list and then polls the backend for the answer. Rows show opponents
 * in capitals, which is why the checks use upper-case names.
 */
package com.calbetor.android_calbetor.ui.schedule;

import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.listitem.AttendanceItemView;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.upcomingschedule.UpcomingScheduleFragment;
import com.calbetor.stubs.server.State;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The schedule tab of the main screen lists the upcoming events of the user's teams as the
 * backend holds them.
 */
public class MyScheduleTest extends EventScreens {

    /**
     * Game times are offsets from the current time, and a negative fromNow places the game in the
     * past. The 90 is passed to addEvent unchanged.
     */
    static State.Event game(State.Team team, String opponent, long fromNow) {
        State.Event e = backend.addEvent(team, "Game vs " + opponent, "Game", System.currentTimeMillis() + fromNow, 90);
        e.awayTeamName = opponent;
        return e;
    }

    @Test
    public void scheduleTabListsUpcomingEventsOfMyTeams() throws Exception {
        State.User coach = newUser("Sam");
        State.Team team = backend.addTeam("Otters", coach);
        game(team, "Tigers", TimeUnit.DAYS.toMillis(1));
        game(team, "Bears", TimeUnit.DAYS.toMillis(5));
        // This game is five days in the past, so it must stay off the upcoming list.
        game(team, "Wolves", -TimeUnit.DAYS.toMillis(5));
        MainActivity main = startMain(coach);

        UpcomingScheduleFragment upcoming = openScheduleTab(main, UpcomingScheduleFragment.class);
        final RecyclerView list = (RecyclerView) upcoming.getView().findViewById(R.id.list);
        // Waits for the nearest game before checking the rest, since the list fills
        // asynchronously.
        waitUntil(() -> texts(laidOut(list)).contains("TIGERS"));
        assertShown(list, "TIGERS");
        assertShown(list, "BEARS");
        assertFalse(texts(list).contains("WOLVES"));
    }

    @Test
    public void playerAnswersAttendanceFromTheSchedule() throws Exception {
        State.User coach = newUser("Coby");
        final State.User player = newUser("Pia");
        State.Team team = backend.addTeam("Herons", coach);
        // Adds the user to the team with the role Player.
        backend.addMember(team, player.playerId, "Player", false);
        final State.Event event = game(team, "Falcons", TimeUnit.DAYS.toMillis(2));
        final MainActivity main = startMain(player);

        UpcomingScheduleFragment upcoming = openScheduleTab(main, UpcomingScheduleFragment.class);
        final RecyclerView list = (RecyclerView) upcoming.getView().findViewById(R.id.list);
        waitUntil(() -> texts(laidOut(list)).contains("FALCONS"));
        final View[] answer = new View[1];
        // The attendance view can bind after the row text, so it is polled for separately.
        waitUntil(() -> {
            answer[0] = firstOf(laidOut(list), AttendanceItemView.class);
            return answer[0] != null;
        });
        assertShown(answer[0], "Pia Tester");
        // Tapping the container opens the overflow popup that the next step picks from.
        tap(answer[0].findViewById(R.id.container));
        tapPopupItem(main.getString(R.string.menu_attending));

        waitUntil(() -> {
            // A missing entry or a null going value counts as unanswered, and Boolean.TRUE.equals
            // avoids unboxing a null.
            State.Attendance a = event.attendance.get(player.playerId);
            return a != null && Boolean.TRUE.equals(a.going);
        });
    }
}
