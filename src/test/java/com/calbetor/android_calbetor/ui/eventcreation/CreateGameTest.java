package com.calbetor.android_calbetor.ui.eventcreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.SelectLocationActivity;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentActivity;
import com.calbetor.stubs.server.State;


import org.junit.Test;

/**
 * Jobs C4, C5, C6: the coach creates a game from the team's schedule, picking one of the team's places
 * and one of its opponents; the backend then holds the game at that place against that opponent.
 */
public class CreateGameTest extends EventCreationScreens {

    @Test
    public void coachCreatesGameAtPlaceAgainstOpponent() throws Exception {
        State.User coach = newUser("Gia");
        final State.Team team = backend.addTeam("Comets", coach);
        backend.addTeam("Asteroids", coach);
        State.Resource field = new State.Resource();
        field.id = "LOC-north";
        field.name = "North Field";
        field.street = "1 Park Rd";
        field.city = "Springfield";
        team.resources.add(field);
        team.opponents.add(new String[]{"OPP-meteors", "Meteors"});
        final int before = backend.state().events.size();

        final EventCreationActivity form = openCreation(coach, "Comets");
        pickStart(form, 3);

        tapField(form, R.id.event_creation_location_selecttextview);
        SelectLocationActivity places = openForResult(form, SelectLocationActivity.class);
        tapListRow((RecyclerView) places.findViewById(R.id.list), "North Field");
        returnResult(form, places);
        waitForText(form, "North Field");

        tapField(form, R.id.event_creation_oponent_selecttextview);
        SelectOpponentActivity opponents = openForResult(form, SelectOpponentActivity.class);
        tapListRow((RecyclerView) opponents.findViewById(R.id.list), "Meteors");
        returnResult(form, opponents);
        waitForText(form, "Meteors");

        tapProgressButton(form, R.id.save_button);
        waitUntil(() -> form.isFinishing() && backend.state().events.size() == before + 1);
        State.Event game = null;
        for (State.Event e : backend.state().events.values()) {
            if (team.id.equals(e.teamId)) game = e;
        }
        assertEquals("Game", game.type);
        assertEquals("LOC-north", game.resourceId);
        assertEquals("North Field", game.location);
        assertEquals("OPP-meteors", game.opponentId);
        assertEquals("Meteors", game.awayTeamName);
        assertTrue(game.start > System.currentTimeMillis());
    }
}
