package com.calbetor.android_calbetor.ui.eventdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.service.PostLiveEventService;
import com.calbetor.android_calbetor.ui.eventdetail.live.EventLiveTabFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentActivity;
import com.calbetor.android_calbetor.ui.listitem.ListItemLiveEvent;
import com.calbetor.android_calbetor.ui.listitem.ListItemLiveHeader;
import com.calbetor.android_calbetor.ui.schedule.EventScreens;
import com.calbetor.stubs.server.State;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs C12, C13, C14: on a game's live tab the coach posts the score and a comment, and replies to
 * a comment; the backend then holds the score, the comment and the reply under its parent.
 */
public class LiveFeedTest extends EventScreens {

    private State.User coach;
    private State.Team team;

    private EventLiveTabFragment openLive(State.Event game) throws Exception {
        startMain(coach);
        Intent detail = openLink("calbetor://game/info/" + game.guid());
        EventDetailActivity activity = open(EventDetailActivity.class, detail);
        waitForText(activity, activity.getString(R.string.section_live));
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        return waitForNested(activity, EventLiveTabFragment.class);
    }

    private State.Event startedGame(String first) {
        coach = newUser(first);
        team = backend.addTeam(first + " FC", coach);
        return backend.addEvent(team, "Live game", "Game", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30), 90);
    }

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

    private static View rowOf(RecyclerView list, Class<?> type, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (type.isInstance(row) && (text == null || texts(row).contains(text))) return row;
        }
        return null;
    }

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

    @Test
    public void coachPostsTheScore() throws Exception {
        final State.Event game = startedGame("Lou");
        game.homeScore = "2";
        game.awayScore = "1";
        EventLiveTabFragment live = openLive(game);
        RecyclerView list = (RecyclerView) live.getView().findViewById(R.id.list);

        View header = waitForRow(list, ListItemLiveHeader.class, null);
        tap(header.findViewById(R.id.overflow_actions));
        tapPopupItem(live.getString(R.string.edit_score));
        MaterialDialog dialog = dialog(live.getChildFragmentManager(), "edit_score");
        // the home score's number picker: key 3, then done
        tap(dialog.getCustomView().findViewById(R.id.bottom_team_score));
        View picker = waitForFragment(live.getChildFragmentManager(), NumberPickerDialogFragment.class).getView();
        tap(picker.findViewById(R.id.first).findViewById(R.id.key_right));
        tap(picker.findViewById(R.id.done_button));
        tap(dialog.getActionButton(DialogAction.POSITIVE));

        waitUntil(() -> "3".equals(game.homeScore));
        assertEquals("1", game.awayScore);
    }

    @Test
    public void coachPostsAComment() throws Exception {
        final State.Event game = startedGame("Mo");
        EventLiveTabFragment live = openLive(game);

        type(live.getView(), R.id.message, "What a save!");
        tap(live.getView().findViewById(R.id.post));
        runStartedServices();

        waitUntil(() -> {
            for (State.GamePost p : backend.state().gameFeed.values()) {
                if (p.eventN.equals(game.n) && "What a save!".equals(p.text)) return true;
            }
            return false;
        });
    }

    @Test
    public void coachRepliesToAComment() throws Exception {
        final State.Event game = startedGame("Ned");
        final State.GamePost parent = post(game, "Halftime: 1-0");
        EventLiveTabFragment live = openLive(game);
        RecyclerView list = (RecyclerView) live.getView().findViewById(R.id.list);

        View comment = waitForRow(list, ListItemLiveEvent.class, "Halftime: 1-0");
        tap(comment.findViewById(R.id.comment_container));
        Intent reply = nextStarted(live.getActivity());
        assertEquals(ReplyCommentActivity.class.getName(), reply.getComponent().getClassName());
        ReplyCommentActivity replying = open(ReplyCommentActivity.class, reply);
        waitForText(replying, replying.getString(R.string.reply));
        type(replying, R.id.comment, "Great first half");
        tap(replying.findViewById(R.id.post_button));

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
