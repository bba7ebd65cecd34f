/*
 * Creates an opponent from inside the game form and saves a game against it. The test opens the
 * opponent list and waits for it to load, then opens the screen for a new opponent. A first create
 * with an empty name must show an error and add nothing; a named one must appear in the team's
 * opponents in the backend. The new row is then picked from the same list and handed back to the
 * form, and the saved game must carry the opponent's name.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentActivity;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentActivity;
import com.calbetor.stubs.server.State;


import org.junit.Test;

/**
 * From the game form, the coach creates an opponent the team did not have yet; the backend
 * keeps it for the team, and the game is saved against it by name. A nameless opponent is refused.
 */
public class CreateOpponentTest extends EventCreationScreens {

    @Test
    public void coachCreatesOpponentAndSavesGameAgainstIt() throws Exception {
        State.User coach = newUser("Omar");
        final State.Team team = backend.addTeam("Tapirs", coach);
        // A second team gives the coach more than one team, so the form opens for the named team.
        backend.addTeam("Ocelots", coach);

        final EventCreationActivity form = openCreation(coach, "Tapirs");
        pickStart(form, 4);
        tapField(form, R.id.event_creation_oponent_selecttextview);
        SelectOpponentActivity opponents = openForResult(form, SelectOpponentActivity.class);
        RecyclerView list = (RecyclerView) opponents.findViewById(R.id.list);
        // the team's opponents have loaded (a later load would replace the list)
        waitUntil(() -> opponents.findViewById(R.id.loader).getVisibility() != View.VISIBLE);
        // The create row is matched by its title text among the list's rows.
        tapListRow(list, opponents.getString(R.string.create_opponent_title));

        Intent create = nextStarted(opponents);
        // Checks that the row starts the create screen before opening it from the intent.
        assertEquals(CreateOpponentActivity.class.getName(), create.getComponent().getClassName());
        CreateOpponentActivity newOpponent = open(CreateOpponentActivity.class, create);
        // The button is tapped only once the screen's fragment is in place.
        waitForNested(newOpponent, com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentFragment.class);
        tap(newOpponent.findViewById(R.id.create_opponent_create_btn));
        assertEquals(newOpponent.getString(R.string.create_opponent_empty_name),
                String.valueOf(((EditText) newOpponent.findViewById(R.id.create_opponent_team_name)).getError()));
        // The refused create must leave the team with no opponents at all.
        assertTrue(team.opponents.isEmpty());

        type(newOpponent, R.id.create_opponent_team_name, "Jaguars");
        tap(newOpponent.findViewById(R.id.create_opponent_create_btn));
        // The backend adds the opponent only when the create call arrives, so the test waits for
        // it.
        waitUntil(() -> !team.opponents.isEmpty());
        // Slot 1 of the opponent array holds its name.
        assertEquals("Jaguars", team.opponents.get(0)[1]);

        // The new opponent is picked from the list already open, so it must show there without the
        // list being opened again.
        tapListRow(list, "Jaguars");
        returnResult(form, opponents);
        waitForText(form, "Jaguars");
        // The count is taken just before saving, so the wait can spot exactly one new event.
        final int before = backend.state().events.size();
        tapProgressButton(form, R.id.save_button);
        waitUntil(() -> form.isFinishing() && backend.state().events.size() == before + 1);
        State.Event game = null;
        for (State.Event e : backend.state().events.values()) {
            if (team.id.equals(e.teamId)) game = e;
        }
        assertEquals("Jaguars", game.awayTeamName);
    }
}
