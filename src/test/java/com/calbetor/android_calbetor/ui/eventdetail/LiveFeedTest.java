/*
 * Exercises a game's live tab. startedGame seeds a coach, team and a game that began 30 minutes
 * ago, so startedGame must run before openLive or post, which read the coach and team fields it
 * sets. Rows are found with rowOf and waitForRow over the RecyclerView's laid-out children, and
 * waitForScores reads the header's two team and score pairs. The tests post a score, a comment and
 * a reply and then look for them in the backend's gameFeed or event fields. Others open the tab
 * from a live link or from push notifications through liveShowsBeforeFirstFrame. Posting a comment
 * goes through PostLiveEventService, which runStartedServices runs by hand.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.service.PostLiveEventService;
import com.calbetor.android_calbetor.data.service.SipFcmListenerServiceTest;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostActivity;
import com.calbetor.android_calbetor.ui.eventdetail.live.EventLiveTabFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentActivity;
import com.calbetor.android_calbetor.ui.listitem.ListItemLiveEvent;
import com.calbetor.android_calbetor.ui.listitem.ListItemLiveHeader;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.schedule.EventScreens;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.allschedule.AllScheduleFragment;
import com.calbetor.stubs.server.State;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * On a game's live tab the coach posts the score and a comment, and replies to
 * a comment; the backend then holds the score, the comment and the reply under its parent. The
 * header shows each team's own score, the live link and the game's notifications open the tab with
 * its feed, and a comment just posted opens in the editor.
 */
public class LiveFeedTest extends EventScreens {

    /**
     * Set by startedGame and read by openLive and post, so each test calls startedGame first.
     */
    private State.User coach;
    private State.Team team;

    /**
     * Starts the main screen as the coach, opens the game's info link, waits for the live tab's
     * title so the tabs exist, then moves the pager to page 1 and returns its fragment once it is
     * attached.
     */
    private EventLiveTabFragment openLive(State.Event game) throws Exception {
        startMain(coach);
        Intent detail = openLink("calbetor://game/info/" + game.guid());
        EventDetailActivity activity = open(EventDetailActivity.class, detail);
        waitForText(activity, activity.getString(R.string.section_live));
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        return waitForNested(activity, EventLiveTabFragment.class);
    }

    /**
     * The start is 30 minutes in the past, so the game counts as started and shows on the All
     * schedule page rather than as upcoming.
     */
    private State.Event startedGame(String first) {
        coach = newUser(first);
        team = backend.addTeam(first + " FC", coach);
        return backend.addEvent(team, "Live game", "Game", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30), 90);
    }

    /**
     * Seeds a feed post by the coach for this game; the guid comes from the text's hash, so two
     * posts with the same text share one map entry and the second replaces the first.
     */
    private State.GamePost post(State.Event game, String text) {
        State.GamePost p = new State.GamePost();
        p.guid = "GF-" + text.hashCode();
        p.eventN = game.n;
        p.teamId = team.id;
        p.userId = coach.id;
        p.text = text;
        p.ts = System.currentTimeMillis();
        backend.state().gameFeed.put(p.guid, p);
        return p;
    }

    /**
     * Scans only the list's attached children, so a row scrolled out of view is not found; a null
     * text matches the first row of the given type.
     */
    private static View rowOf(RecyclerView list, Class<?> type, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (type.isInstance(row) && (text == null || texts(row).contains(text))) return row;
        }
        return null;
    }

    /**
     * Polls until the row appears, then rethrows a failed wait with the texts the list does show,
     * so a failure says what was there instead.
     */
    private static View waitForRow(final RecyclerView list, final Class<?> type, final String text) throws Exception {
        final View[] row = new View[1];
        try {
            waitUntil(() -> {
                row[0] = rowOf(laidOut(list), type, text);
                return row[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + type.getSimpleName() + " row in " + texts(list));
        }
        return row[0];
    }

    /** The game's row on the schedule tab, then its Live tab. */
    private static EventLiveTabFragment liveFromSchedule(MainActivity main, RecyclerView schedule) throws Exception {
        tapRowWithText(schedule, "WASPS");
        EventDetailActivity activity = open(EventDetailActivity.class, nextStarted(main));
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        return waitForNested(activity, EventLiveTabFragment.class);
    }

    private static RecyclerView listOf(EventLiveTabFragment live) {
        return (RecyclerView) live.getView().findViewById(R.id.list);
    }

    /** Waits for the live header's rows to show "HOME score, AWAY score". */
    private static void waitForScores(RecyclerView list, String rows) throws Exception {
        final String[] shown = new String[1];
        try {
            waitUntil(() -> {
                View h = rowOf(laidOut(list), ListItemLiveHeader.class, null);
                // h is null until the header row is laid out, and the poll stays false until then.
                shown[0] = h == null ? null : text(h, R.id.top_team) + " " + text(h, R.id.top_team_score)
                        + ", " + text(h, R.id.bottom_team) + " " + text(h, R.id.bottom_team_score);
                return rows.equals(shown[0]);
            });
        } catch (AssertionError e) {
            // Reports the last text read, so a failure shows what the header actually showed.
            throw new AssertionError("header shows " + shown[0] + ", not " + rows);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void coachPostsTheScore() throws Exception {
        final State.Event game = startedGame("Lou");
        // Seeded at 2-1 so the check below can tell a replaced home score (3) from one left at 2,
        // and prove the away score (1) is kept.
        game.awayTeamName = "Wasps";
        game.homeScore = "2";
        game.awayScore = "1";
        MainActivity main = startMain(coach);
        // the schedule tab's All page (the game has started, so it is not upcoming)
        AllScheduleFragment all = openScheduleTab(main, AllScheduleFragment.class);
        // The tab's label is a text view inside the tab, so its parent is tapped.
        tap((View) viewWithText(main.findViewById(R.id.fragment_schedule_navigation_tabs),
                main.getString(R.string.schedule_title_allevents)).getParent());
        RecyclerView schedule = (RecyclerView) all.getView().findViewById(R.id.list);
        waitUntil(() -> texts(laidOut(schedule)).contains("WASPS"));
        EventLiveTabFragment live = liveFromSchedule(main, schedule);
        RecyclerView list = listOf(live);

        View header = waitForRow(list, ListItemLiveHeader.class, null);
        tap(header.findViewById(R.id.overflow_actions));
        tapPopupItem(live.getString(R.string.edit_score));
        // The score dialog is a child fragment of the live tab, found by its "edit_score" tag.
        MaterialDialog dialog = dialog(live.getChildFragmentManager(), "edit_score");
        // the number picker of the button beside the home team: key 3, then done
        tap(firstOf((View) viewWithText(dialog.getCustomView(), "LOU FC").getParent(), Button.class));
        View picker = waitForFragment(live.getChildFragmentManager(), NumberPickerDialogFragment.class).getView();
        tap(picker.findViewById(R.id.first).findViewById(R.id.key_right));
        tap(picker.findViewById(R.id.done_button));
        tap(dialog.getActionButton(DialogAction.POSITIVE));

        // The backend's homeScore becomes "3" and the away score stays "1".
        waitUntil(() -> "3".equals(game.homeScore));
        assertEquals("1", game.awayScore);
        waitForScores(list, "LOU FC 3, WASPS 1");
        // back on the schedule, the game opened again shows the score the app read back
        live.getActivity().onBackPressed();
        waitForScores(listOf(liveFromSchedule(main, schedule)), "LOU FC 3, WASPS 1");
    }

    @Test
    public void coachPostsAComment() throws Exception {
        final State.Event game = startedGame("Mo");
        EventLiveTabFragment live = openLive(game);
        // the (empty) feed has loaded: its spinner is hidden
        waitUntil(() -> live.getView().findViewById(R.id.loader).getVisibility() == View.INVISIBLE);

        type(live.getView(), R.id.message, "What a save!");
        tap(live.getView().findViewById(R.id.post));
        // Robolectric queues started services without running them; without this step the comment
        // never reaches the backend.
        runStartedServices();

        // Matched by event number and text, because the app gives the post a guid the test cannot
        // know.
        waitUntil(() -> {
            for (State.GamePost p : backend.state().gameFeed.values()) {
                if (p.eventN.equals(game.n) && "What a save!".equals(p.text)) return true;
            }
            return false;
        });
        // the comment just posted opens in the editor
        RecyclerView list = listOf(live);
        tap(waitForRow(list, ListItemLiveEvent.class, "What a save!").findViewById(R.id.overflow_actions));
        tapPopupItem(live.getString(R.string.menu_edit));
        Intent edit = nextStarted(live.getActivity());
        assertEquals(EditEventPostActivity.class.getName(), edit.getComponent().getClassName());
        EditEventPostActivity editing = open(EditEventPostActivity.class, edit);
        waitForText(editing, "What a save!");
    }

    @Test
    public void theLiveLinkShowsItsFeed() throws Exception {
        State.Event game = startedGame("Pat");
        post(game, "Kick-off!");
        startMain(coach);
        liveShowsBeforeFirstFrame(openLink("calbetor://game/live/" + game.guid()), "Kick-off!");
    }

    @Test
    public void gameNotificationsShowTheFeed() throws Exception {
        State.Event game = startedGame("Ray");
        post(game, "Kick-off!");
        startMain(coach);
        // Two push kinds, one for a game post and one for a scored update, each carrying the
        // game's sipid inside its payload.
        String[][] pushes = {{"data.GAMEUPDATE_MESSAGE", game.sipid() + ":post:GF-1"}, {"data.FEEDUPDATE_SCORED", "EVENT:x:" + game.sipid()}};
        for (String[] push : pushes) {
            Bundle message = new Bundle();
            // The sender is set to the app's fcm_sender_id, as a push from that sender carries.
            message.putString("from", RuntimeEnvironment.getApplication().getString(R.string.fcm_sender_id));
            message.putString(push[0], push[1]);
            message.putString("message", "Push " + push[0]);
            SipFcmListenerServiceTest.deliver(message);
            // Sending the notification's content intent opens the app as a tap would.
            SipFcmListenerServiceTest.waitForNotification("Push " + push[0]).contentIntent.send();
            Intent detail;
            // The loop body is empty on purpose: it discards started intents until the detail
            // screen's one arrives.
            while (!EventDetailActivity.class.getName().equals((detail = nextStartedInApp()).getComponent().getClassName())) {
                // the back stack's main screen, created only when the user goes back
            }
            liveShowsBeforeFirstFrame(detail, "Kick-off!");
        }
    }

    /**
     * Builds the detail screen from the intent and runs it through resume without making it
     * visible, then waits for the loading view to be GONE, so the event has loaded before the
     * first frame. Only then is the screen made visible, and the post's row and the pager on page
     * 1 (live) are checked.
     */
    private static void liveShowsBeforeFirstFrame(Intent intent, String post) throws Exception {
        // the event arrives before the screen's first frame, as on a slow device
        ActivityController<EventDetailActivity> screen = Robolectric.buildActivity(EventDetailActivity.class, intent)
                .create().start().postCreate(null).resume();
        waitUntil(() -> screen.get().findViewById(R.id.loading).getVisibility() == View.GONE);
        EventDetailActivity activity = screen.visible().get();

        waitForRow(listOf(waitForNested(activity, EventLiveTabFragment.class)), ListItemLiveEvent.class, post);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void coachRepliesToAComment() throws Exception {
        final State.Event game = startedGame("Ned");
        final State.GamePost parent = post(game, "Halftime: 1-0");
        EventLiveTabFragment live = openLive(game);
        RecyclerView list = (RecyclerView) live.getView().findViewById(R.id.list);

        View comment = waitForRow(list, ListItemLiveEvent.class, "Halftime: 1-0");
        // Tapping the comment itself, not its overflow menu, starts the reply screen.
        tap(comment.findViewById(R.id.comment_container));
        Intent reply = nextStarted(live.getActivity());
        assertEquals(ReplyCommentActivity.class.getName(), reply.getComponent().getClassName());
        ReplyCommentActivity replying = open(ReplyCommentActivity.class, reply);
        waitForText(replying, replying.getString(R.string.reply));
        type(replying, R.id.comment, "Great first half");
        tap(replying.findViewById(R.id.post_button));

        // A reply is stored as its own feed post whose parentGuid is the parent's guid.
        waitUntil(() -> {
            for (State.GamePost p : backend.state().gameFeed.values()) {
                if (parent.guid.equals(p.parentGuid) && "Great first half".equals(p.text)) return true;
            }
            return false;
        });
    }

    /** Runs the posting service the app started, as the system would. */
    private static void runStartedServices() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (PostLiveEventService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(PostLiveEventService.class, started).create().startCommand(0, 1);
            }
        }
    }
}
