/*
 * Teams are created through the app's forms against the stub backend, and the stored team is then
 * looked up by name. fillMandatoryFields and pick fill the fields shared by both forms. pick
 * retries its taps until the lookups have arrived. The full form goes through a second, optional
 * page. The short form is reached by activating a pending account and submits from its single
 * page. A blank name must keep the pager on its first page and leave the team count unchanged.
 */
package com.calbetor.android_calbetor.ui.createteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordActivity;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsActivity;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsFragment;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * A team is created with the full form (CreateTeamActivity: GET standalone/lookups, POST
 * standalone/team, GET standalone/roles/{guid}) and with the short form
 * (CreateTeamOnlyMandatoryFieldsActivity); a missing mandatory field is refused.
 */
public class CreateTeamTest extends TeamsTestBase {

    @Test
    public void fullFormCreatesTheTeam() throws Exception {
        State.User coach = newUser("Frankie");
        startMain(coach);
        // Waiting for the first fragment makes sure the form's fields exist before they are
        // filled.
        CreateTeamActivity create = open(CreateTeamActivity.class, openDeepLink("calbetor://createteam"));
        waitForFragment(create.getSupportFragmentManager(), CreateTeamFragment.class);

        fillMandatoryFields(create, "Riverside Rockets");
        // Next moves the pager to the optional page, which the test waits for.
        tap(create.findViewById(R.id.create_team_next_btn));

        waitForFragment(create.getSupportFragmentManager(), CreateTeamOptionalFragment.class);
        pick(create, R.id.create_team_gender_selectiontextview, "Coed");
        pick(create, R.id.create_team_teamlevel_selectiontextview, "Youth");
        pick(create, R.id.create_team_teamage_selectiontextview, "U10");
        type(create, R.id.create_team_league_name_edittext, "Valley League");
        // The progress button submits the team. The add-teammates screen starting marks that
        // creation finished.
        tapProgressButton(create, R.id.create_team_optional_next_progress_btn);

        waitForScreen(AddTeammatesActivity.class);
        State.Team team = teamNamed("Riverside Rockets");
        assertEquals("Soccer", team.sport);
        // The team type is compared upper-cased, so the test does not depend on the case the
        // server stores.
        assertEquals("YOUTH", team.teamType.toUpperCase());
        assertEquals("America/Chicago", team.timeZoneId);
        assertEquals("10001", team.zip);
        assertEquals("Valley League", team.league);
        assertEquals(Integer.valueOf(11), team.divisionId);
        assertEquals(coach.id, team.createdBy);
    }

    @Test
    public void shortFormCreatesTheTeam() throws Exception {
        // A new account activated from its e-mailed link goes on to the short create-team form.
        State.User coach = backend.addUser("sam.short@example.com", null, "Sam", "Short");
        // A pending account with a create token is set up here in the same way as in
        // CreatePasswordTest.
        coach.pending = true;
        backend.state().tokens.put("create-" + coach.id, coach.email);
        CreatePasswordActivity password = open(CreatePasswordActivity.class,
                openDeepLink("calbetor://createaccount/create-" + coach.id));
        type(password, R.id.create_password_password, "first-secret");
        tap(password.findViewById(R.id.create_password_create_btn));
        // waitForScreen returns the Intent once the password screen has started the short form.
        CreateTeamOnlyMandatoryFieldsActivity create = open(CreateTeamOnlyMandatoryFieldsActivity.class,
                waitForScreen(CreateTeamOnlyMandatoryFieldsActivity.class));
        waitForFragment(create.getSupportFragmentManager(), CreateTeamOnlyMandatoryFieldsFragment.class);
        fillMandatoryFields(create, "Lakeside Lions");
        // The short form has no optional page, so its next button submits directly.
        tapProgressButton(create, R.id.create_team_next_btn);

        waitForScreen(AddTeammatesActivity.class);
        State.Team team = teamNamed("Lakeside Lions");
        assertEquals("Soccer", team.sport);
        assertEquals("YOUTH", team.teamType.toUpperCase());
        assertEquals("America/Chicago", team.timeZoneId);
        assertEquals("10001", team.zip);
        assertEquals(coach.id, team.createdBy);
    }

    @Test
    public void missingTeamNameIsRefused() throws Exception {
        startMain(newUser("Nora"));
        CreateTeamActivity create = open(CreateTeamActivity.class, openDeepLink("calbetor://createteam"));
        waitForFragment(create.getSupportFragmentManager(), CreateTeamFragment.class);
        // The team count is taken first, so the refusal can be checked as no new team on the
        // server.
        int teamsBefore = backend.state().teams.size();

        // A name of only spaces counts as empty and triggers the name error.
        fillMandatoryFields(create, "   ");
        tap(create.findViewById(R.id.create_team_next_btn));

        assertEquals(create.getString(R.string.create_team_empty_team_error),
                String.valueOf(((EditText) create.findViewById(R.id.create_team_name)).getError()));
        // Page 0 means the form did not move on to the optional page.
        assertEquals(0, ((ViewPager) create.findViewById(R.id.create_team_viewpager)).getCurrentItem());
        assertEquals(teamsBefore, backend.state().teams.size());
    }

    /** Name, sport, team type, time zone, country and ZIP code, as the user enters them. */
    private static void fillMandatoryFields(Activity form, String name) throws Exception {
        // The name and ZIP code are typed, and the four pickers go through pick, which waits for
        // the lookups.
        type(form, R.id.create_team_name, name);
        pick(form, R.id.create_team_sport_selectiontextview, "Soccer");
        pick(form, R.id.create_team_type_selectiontextview, "Youth");
        pick(form, R.id.create_team_timezone_selectiontextview, "Central Time (America/Chicago)");
        pick(form, R.id.create_team_country_selectiontextview, "United States");
        type(form, R.id.create_team_zip_code, "10001");
    }

    /** Taps a picker field, waits for its list dialog, chooses the item and confirms. */
    private static void pick(Activity form, final int field, String item) throws Exception {
        final SelectionTextView selection = (SelectionTextView) form.findViewById(field);
        // The lists arrive with GET standalone/lookups; until then a tap only says they are loading.
        waitUntil(() -> {
            // Each attempt taps again, because a tap before the lookups arrive opens no list. The
            // poll ends once a dialog offers the item.
            tap(selection);
            return dialogOffering(item) != null;
        });
        choose(item);
        // The field's value must equal the chosen item, which confirms the choice took effect.
        assertEquals(item, selection.getValue());
    }

    private static State.Team teamNamed(String name) {
        // A linear scan over the backend's teams returns the first team whose name is equal.
        for (State.Team team : backend.state().teams.values()) {
            if (name.equals(team.name)) {
                return team;
            }
        }
        // A missing team fails the test here, with the name in the message.
        assertNotNull("no team " + name + " on the server", null);
        return null;
    }
}
