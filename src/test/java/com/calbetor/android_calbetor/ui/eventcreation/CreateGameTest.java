/*
 * Drives the game form end to end against the stub backend. One test creates a game from the
 * team's schedule: it picks a start, one of the team's saved places and one of its opponents, then
 * saves. It finds the new event by team id and checks each stored field. The other test edits an
 * existing game and moves it to a custom place found in the place search. The DeviceGeocoder
 * shadow answers the lookup for that place's coordinates, and the test checks that each part of
 * the geocoder's address lands in its own backend field while the opponent stays.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CustomLocationCreationActivity;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.SelectLocationActivity;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentActivity;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.stubs.server.State;
import com.google.android.libraries.places.widget.Autocomplete;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The coach creates a game from the team's schedule, picking one of the team's places
 * and one of its opponents; the backend then holds the game at that place against that opponent.
 * The coach also edits a game from its detail screen, moving it to a place found in the place
 * search; the form shows the game's opponent, and the backend then holds each part of that place in
 * its own field and still holds the game's opponent.
 */
@Config(shadows = DeviceGeocoder.class)
public class CreateGameTest extends EventCreationScreens {

    /**
     * Builds the team's place and opponent in the backend before the form loads them, so both
     * lists show them.
     */
    @Test
    public void coachCreatesGameAtPlaceAgainstOpponent() throws Exception {
        State.User coach = newUser("Gia");
        final State.Team team = backend.addTeam("Comets", coach);
        // A second team gives the coach more than one team, so the form is opened for the named
        // team rather than the only one.
        backend.addTeam("Asteroids", coach);
        State.Resource field = new State.Resource();
        field.id = "LOC-north";
        field.name = "North Field";
        field.street = "1 Park Rd";
        field.city = "Springfield";
        team.resources.add(field);
        // An opponent is stored as an array of id then name; both slots are checked on the saved
        // game.
        team.opponents.add(new String[]{"OPP-meteors", "Meteors"});
        // The event count is taken before saving, so the wait below can spot exactly one new
        // event.
        final int before = backend.state().events.size();

        final EventCreationActivity form = openCreation(coach, "Comets");
        // Three days ahead keeps the start in the future, which the last assertion checks.
        pickStart(form, 3);

        tapField(form, R.id.event_creation_location_selecttextview);
        SelectLocationActivity places = openForResult(form, SelectLocationActivity.class);
        tapListRow((RecyclerView) places.findViewById(R.id.list), "North Field");
        // Hands the place screen's result back to the form, as Robolectric does not deliver it by
        // itself.
        returnResult(form, places);
        waitForText(form, "North Field");

        tapField(form, R.id.event_creation_oponent_selecttextview);
        SelectOpponentActivity opponents = openForResult(form, SelectOpponentActivity.class);
        tapListRow((RecyclerView) opponents.findViewById(R.id.list), "Meteors");
        returnResult(form, opponents);
        waitForText(form, "Meteors");

        tapProgressButton(form, R.id.save_button);
        // Closing alone is not enough, since the count must also grow by one before the events are
        // searched.
        waitUntil(() -> form.isFinishing() && backend.state().events.size() == before + 1);
        State.Event game = null;
        // Events sit in a map, so the loop keeps the last event whose team id matches, which is
        // the one just created.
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

    @Test
    public void coachEditsGameToCustomPlace() throws Exception {
        State.User coach = newUser("Eli");
        State.Team team = backend.addTeam("Herons", coach);
        final State.Event game = game(team, "Storks");
        team.opponents.add(new String[]{"OPP-storks", "Storks"});
        // Links the existing game to the saved opponent, so the edit can be checked to keep this
        // id.
        game.opponentId = "OPP-storks";
        // The address lies at exactly the coordinates the place search returns below; the geocoder
        // shadow compares doubles exactly, so the two pairs must match.
        Address lakeside = new Address(Locale.US);
        lakeside.setAddressLine(0, "1 Shore Rd");
        lakeside.setLocality("Green Bay");
        lakeside.setAdminArea("Wisconsin");
        lakeside.setCountryName("United States");
        lakeside.setPostalCode("54301");
        lakeside.setLatitude(44.5);
        lakeside.setLongitude(-88.0);
        DeviceGeocoder.KNOWN.add(lakeside);
        EventDetailActivity detail = openFromSchedule(coach, "STORKS");

        tap(detail.findViewById(R.id.event_detail_overflow_icon));
        tapPopupItem(detail.getString(R.string.edit_event));
        final EventCreationActivity form = open(EventCreationActivity.class, nextStarted(detail));
        waitForText(form, form.getString(R.string.edit_event));
        // Before anything is changed, the edit form must already show the game's opponent.
        assertEquals("Storks", ((SelectionTextView) form.findViewById(R.id.event_creation_oponent_selecttextview)).getValue());

        tapField(form, R.id.event_creation_location_selecttextview);
        SelectLocationActivity places = openForResult(form, SelectLocationActivity.class);
        // The custom place row opens the screen for a new place rather than picking a saved one.
        tapListRow((RecyclerView) places.findViewById(R.id.list), places.getString(R.string.custom_location_title));
        final CustomLocationCreationActivity custom = openForResult(places, CustomLocationCreationActivity.class);
        tapField(custom, R.id.fragment_custom_loc_creation_address);
        // The place search result carries only a name and coordinates; street, city, state,
        // country and zip appear only in the geocoder's address.
        shadowOf(custom).receiveResult(nextForResult(custom).intent, Activity.RESULT_OK, new Intent()
                .putExtra(Autocomplete.EXTRA_NAME, "Lakeside Court")
                .putExtra(Autocomplete.EXTRA_LAT, 44.5).putExtra(Autocomplete.EXTRA_LNG, -88.0));
        waitForText(custom, "Lakeside Court");
        type(custom, R.id.fragment_custom_loc_creation_details, "North gate");
        tap(custom.findViewById(R.id.create_custom_location_save_changes_btn));
        // Results go back up in order: the custom screen to the place list, then the place list to
        // the form.
        returnResult(places, custom);
        returnResult(form, places);
        waitForText(form, "Lakeside Court");

        tapProgressButton(form, R.id.save_button);
        // The game's location name changes only once the save has reached the backend, so waiting
        // on it also waits for the save.
        waitUntil(() -> form.isFinishing() && "Lakeside Court".equals(game.location));
        assertEquals("1 Shore Rd", game.address);
        assertEquals("Green Bay", game.city);
        assertEquals("Wisconsin", game.state);
        assertEquals("United States", game.country);
        // The new place is the last resource of the team; the zip is kept on it and not on the
        // game.
        State.Resource place = team.resources.get(team.resources.size() - 1);
        assertEquals(game.resourceId, place.id);
        assertEquals("54301", place.zip);
        // Moving the game must leave its opponent's name and id as they were.
        assertEquals("Storks", game.awayTeamName);
        assertEquals("OPP-storks", game.opponentId);
    }
}
