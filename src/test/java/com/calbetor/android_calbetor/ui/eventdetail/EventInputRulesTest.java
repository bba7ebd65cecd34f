/*
 * Checks that two inputs on the event screens are refused on the device. The coach opens a game
 * through its info link, goes to the live tab and posts a comment made only of spaces, which must
 * set the reply error on the message field. The coach then returns to the info tab, opens the
 * snack editor, picks the player and saves with no snack name, which must set the snack error. The
 * feed size taken at the start and the event's snack list show that nothing was sent.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.EventLiveTabFragment;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnackActivity;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksFragment;
import com.calbetor.android_calbetor.ui.schedule.EventScreens;
import com.calbetor.stubs.server.State;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The checks the event screens make before sending: an empty live comment and a snack without a
 * name are refused, and nothing reaches the backend.
 */
public class EventInputRulesTest extends EventScreens {

    @Test
    public void emptyCommentAndNamelessSnackAreRefused() throws Exception {
        State.User coach = newUser("Ivy");
        State.User player = newUser("Jo");
        State.Team team = backend.addTeam("Storks", coach);
        backend.addMember(team, player.playerId, "Player", false);
        State.Event game = backend.addEvent(team, "Storks game", "Game", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1), 60);
        // Feed size taken before anything is typed, so a comment that got through would raise it.
        int posts = backend.state().gameFeed.size();
        startMain(coach);
        EventDetailActivity detail = open(EventDetailActivity.class, openLink("calbetor://game/info/" + game.guid()));
        waitForNested(detail, EventInfoFragment.class);
        // The live tab's title appearing shows that the tabs are built before the pager is moved.
        waitForText(detail, detail.getString(R.string.section_live));

        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(1);
        EventLiveTabFragment live = waitForNested(detail, EventLiveTabFragment.class);
        // Three spaces only: a blank comment counts as empty, not just a zero-length one.
        type(live.getView(), R.id.message, "   ");
        tap(live.getView().findViewById(R.id.post));
        assertEquals(detail.getString(R.string.error_empty_reply),
                String.valueOf(((EditText) live.getView().findViewById(R.id.message)).getError()));
        // The error is set on the field and the feed size is unchanged, so the post was stopped
        // before reaching the backend.
        assertEquals(posts, backend.state().gameFeed.size());

        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(0);
        tap(detail.findViewById(R.id.edit_snacks));
        EditSnackActivity edit = open(EditSnackActivity.class, nextStarted(detail));
        RecyclerView players = (RecyclerView) waitForNested(edit, EditSnacksFragment.class).getView().findViewById(R.id.list);
        // The player row shows the user's first name followed by "Tester", the surname newUser
        // gives.
        waitUntil(() -> texts(laidOut(players)).contains("Jo Tester"));
        tapRowWithText(players, "Jo Tester");
        // Saved with a player picked but the what_snack field left blank.
        tap(edit.findViewById(R.id.save_button));
        assertEquals(edit.getString(R.string.error_empty_snack),
                String.valueOf(((EditText) edit.findViewById(R.id.what_snack)).getError()));
        // The event's snacks are read from the backend's own State.Event, so an empty list means
        // no snack was stored.
        assertTrue(game.snacks.isEmpty());
    }
}
