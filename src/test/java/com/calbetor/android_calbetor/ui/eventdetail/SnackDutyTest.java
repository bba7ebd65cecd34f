/*
 * Has a coach give a player snack duty from a game's info tab. The coach opens the game through
 * its info link, taps the snack button, and the Intent the detail screen started is checked and
 * used to open the snack editor. In the editor's list the player is picked, a snack name typed and
 * saved. The event's snack list in the backend must then hold exactly that snack for that player's
 * id.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnackActivity;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksFragment;
import com.calbetor.android_calbetor.ui.schedule.EventScreens;
import com.calbetor.stubs.server.State;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * From an event's info tab the coach gives a player snack duty; the backend then holds
 * the snack for that player.
 */
public class SnackDutyTest extends EventScreens {

    @Test
    public void coachAssignsSnackToPlayer() throws Exception {
        State.User coach = newUser("Sid");
        State.User player = newUser("Kim");
        State.Team team = backend.addTeam("Robins", coach);
        // The player is added by their playerId, which is the id the stored snack must carry.
        backend.addMember(team, player.playerId, "Player", false);
        final State.Event game = backend.addEvent(team, "Robins game", "Game", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), 60);
        startMain(coach);
        EventDetailActivity detail = open(EventDetailActivity.class, openLink("calbetor://game/info/" + game.guid()));
        waitForNested(detail, EventInfoFragment.class);
        // The info tab's title appearing shows the info tab, where the snack button sits, is laid
        // out.
        waitForText(detail, detail.getString(R.string.section_info));

        tap(detail.findViewById(R.id.edit_snacks));
        Intent snacks = nextStarted(detail);
        assertEquals(EditSnackActivity.class.getName(), snacks.getComponent().getClassName());
        EditSnackActivity edit = open(EditSnackActivity.class, snacks);
        RecyclerView players = (RecyclerView) waitForNested(edit, EditSnacksFragment.class).getView().findViewById(R.id.list);
        // The list loads asynchronously, so the player's row ("Kim" with the surname "Tester") is
        // waited for before it is tapped.
        waitUntil(() -> texts(laidOut(players)).contains("Kim Tester"));
        tapRowWithText(players, "Kim Tester");
        type(edit, R.id.what_snack, "Orange slices");
        tap(edit.findViewById(R.id.save_button));

        // Exactly one snack: a second one stored by the same save would fail this poll, not just
        // the assertions after it.
        waitUntil(() -> game.snacks.size() == 1);
        assertEquals("Orange slices", game.snacks.get(0).name);
        assertEquals(player.playerId, game.snacks.get(0).playerId);
    }
}
