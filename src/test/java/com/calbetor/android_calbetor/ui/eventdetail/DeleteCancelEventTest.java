package com.calbetor.android_calbetor.ui.eventdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.schedule.EventScreens;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.upcomingschedule.UpcomingScheduleFragment;
import com.calbetor.stubs.server.State;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Job C9: the team's coach opens an event from the schedule and deletes it, or cancels it with a
 * message, from the detail screen's overflow menu; the backend then no longer holds it, or holds
 * it cancelled and has told the team.
 */
public class DeleteCancelEventTest extends EventScreens {

    /**
     * The coach's schedule tab, then the event's row, opens its detail screen. The owner's menu
     * rests on the team's permissions, which the app caches once it has loaded the team (the info
     * tab does); so, as a coach does, the event is opened a second time.
     */
    static EventDetailActivity openFromSchedule(State.User coach, String opponent) throws Exception {
        MainActivity main = startMain(coach);
        UpcomingScheduleFragment upcoming = openScheduleTab(main, UpcomingScheduleFragment.class);
        final RecyclerView list = (RecyclerView) upcoming.getView().findViewById(R.id.list);
        final String shown = opponent;
        waitUntil(() -> texts(laidOut(list)).contains(shown));
        EventDetailActivity first = openRow(main, list, opponent);
        waitForText(first, first.getString(R.string.section_info));
        first.onBackPressed();
        final EventDetailActivity activity = openRow(main, list, opponent);
        waitUntil(() -> activity.findViewById(R.id.event_detail_overflow_icon).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static EventDetailActivity openRow(MainActivity main, RecyclerView list, String opponent) throws Exception {
        tapRowWithText(list, opponent);
        Intent detail = nextStarted(main);
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        EventDetailActivity activity = open(EventDetailActivity.class, detail);
        waitForNested(activity, EventInfoFragment.class);
        return activity;
    }

    static State.Event game(State.Team team, String opponent) {
        State.Event e = backend.addEvent(team, "Game vs " + opponent, "Game",
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3), 60);
        e.awayTeamName = opponent;
        return e;
    }

    @Test
    public void coachDeletesEvent() throws Exception {
        State.User coach = newUser("Dora");
        State.Team team = backend.addTeam("Hawks", coach);
        final String number = game(team, "Ravens").n;
        final EventDetailActivity activity = openFromSchedule(coach, "RAVENS");

        tap(activity.findViewById(R.id.event_detail_overflow_icon));
        tapPopupItem(activity.getString(R.string.delete_event));
        MaterialDialog dialog = dialog(activity.getSupportFragmentManager(), "delete_dialog");
        type(dialog.getCustomView(), R.id.notes, "Field closed");
        tap(dialog.getActionButton(DialogAction.POSITIVE));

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

        waitUntil(() -> "canceled".equals(event.status) && activity.isFinishing());
        assertTrue(backend.state().events.containsKey(event.n));
        boolean told = false;
        for (State.Notification n : backend.state().notifications) {
            told |= n.userId.equals(coach.id) && n.message.startsWith("Canceled");
        }
        assertTrue(told);
    }
}
