/*
 * Walks the More tab's screens for a signed-in user: sign-out, profile photo removal, notification
 * preferences, per-team permissions, calendar sync links and league joining. Each test seeds the
 * backend, starts the main screen, opens the target screen from the tab and drives it through
 * views, dialogs and result intents. Screens started by another screen are opened by hand from the
 * recorded intent, because Robolectric records starts without running them. Backend effects arrive
 * asynchronously, so most checks poll the backend state.
 */
package com.calbetor.android_calbetor.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.cache3.MemoryTeamsCache;
import com.calbetor.android_calbetor.data.service.AppService;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProviderImpl;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.dialogs.AddingLeaguesDialog;
import com.calbetor.android_calbetor.ui.dialogs.ImageSourceDialog;
import com.calbetor.android_calbetor.ui.dialogs.LogoutConfirmDialog;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesActivity;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesFragment;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsActivity;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsFragment;
import com.calbetor.android_calbetor.ui.settings.preferences.NotificationPreferenceActivity;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsActivity;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncActivity;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfileActivity;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfileFragment;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsActivity;
import com.calbetor.stubs.server.State;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The More tab: settings, profile, notification preferences, permissions, calendars, leagues, sign-out. */
public class SettingsTest extends SignedInTestBase {

    @Test
    public void signOutFromMoreEndsTheSessionAndRestartsAtSignIn() throws Exception {
        State.User user = newUser("Sam");
        backend.addTeam("Sam Sharks", user);
        MainActivity main = startMain(user);

        SettingsFragment more = openMoreTab(main);
        String version = ((TextView) more.getView().findViewById(R.id.version)).getText().toString();
        // Only the prefix is fixed; the text after it may vary.
        assertTrue(version, version.startsWith("Version 2.0.4 (1575303261) "));

        tap(more.getView().findViewById(R.id.logout));
        // The confirmation is a child fragment of the More page under the tag "logout", and the
        // test fails if it is absent.
        LogoutConfirmDialog confirm = (LogoutConfirmDialog) more.getChildFragmentManager().findFragmentByTag("logout");
        assertNotNull("sign-out asks first", confirm);
        tap(((MaterialDialog) confirm.getDialog()).getActionButton(DialogAction.POSITIVE));

        // The app restarts at the splash screen, in a new task, and its service ends the session.
        Intent restart = nextStartedInApp();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must clear the task, so no earlier screen stays under the splash screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Intent service;
        // Other services may have started first, so the loop drains the recorded starts until it
        // reaches AppService and fails if they run out.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("the app service was started", service);
        } while (!AppService.class.getName().equals(service.getComponent().getClassName()));
        // Robolectric only records service starts, so the intent is handled here directly to run
        // the sign-out work.
        Robolectric.buildIntentService(AppService.class, service).create().handleIntent();

        String sipId = new CurrentUserProviderImpl().getSipId();
        // Null and empty both count as no session.
        assertTrue("session ended, sip id " + sipId, sipId == null || sipId.isEmpty());
        SplashActivity splash = open(SplashActivity.class, restart);
        // With no session, the splash screen routes to sign-in.
        assertEquals(SignInActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void profileShowsTheUserAndClearsThePhoto() throws Exception {
        State.User user = newUser("Pia");
        // The photo is set on both the account and its player record, so the profile has a photo
        // to remove.
        user.imageUrl = backend.getBaseUrl() + "photos/pia.jpg";
        backend.state().players.get(user.playerId).imageUrl = user.imageUrl;
        backend.addTeam("Photo Pumas", user);
        MainActivity main = startMain(user);

        ProfileActivity profile = openFromMore(main, R.id.profile, ProfileActivity.class);
        final ProfileFragment page = waitForFragment(profile.getSupportFragmentManager(), ProfileFragment.class);
        waitUntil(() -> texts(page.getView()).contains("Pia Tester"));
        assertShown(page.getView(), user.email);

        // Change photo -> "remove", the last of the sources offered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page.getView().findViewById(R.id.profile_image_button));
        ImageSourceDialog sources = (ImageSourceDialog) page.getChildFragmentManager().findFragmentByTag("attach_image");
        MaterialDialog dialog = (MaterialDialog) sources.getDialog();
        // Selects the third offered source before confirming with the positive button.
        dialog.setSelectedIndex(2);
        tap(dialog.getActionButton(DialogAction.POSITIVE));

        // The backend empties the image URL once the removal is saved, and the snackbar then
        // confirms it.
        waitUntil(() -> user.imageUrl.isEmpty());
        waitUntil(() -> profile.getString(R.string.profile_msg_profile_image_removed).equals(snackbarText(profile)));
    }

    @Test
    public void notificationPreferencesAreSavedToTheAccount() throws Exception {
        State.User user = newUser("Nia");
        // Mask 33 has bits 1 and 32 set, which the screen shows as both the new-event and message
        // switches on.
        user.preferenceMask = 1 | 32;
        backend.addTeam("Notify Newts", user);
        MainActivity main = startMain(user);

        SettingsFragment more = openMoreTab(main);
        tap(more.getView().findViewById(R.id.preferences));
        Intent next = nextStarted(main);
        assertEquals(NotificationPreferenceActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<NotificationPreferenceActivity> screen =
                Robolectric.buildActivity(NotificationPreferenceActivity.class, next).setup();
        // This is a framework PreferenceFragment, so it lives in the activity's framework fragment
        // manager, not the support one.
        final PreferenceFragment prefs = (PreferenceFragment) screen.get().getFragmentManager()
                .findFragmentByTag("notificationPrefs");
        final SwitchPreference newEvents = (SwitchPreference) prefs.findPreference("notifyNewEvent");
        final SwitchPreference messages = (SwitchPreference) prefs.findPreference("notifyMessage");
        // The switches reflect the account only once its preferences have loaded.
        waitUntil(() -> newEvents.isChecked() && messages.isChecked());

        // The user turns "new events" off and leaves the screen.
        tapPreference(prefs, newEvents);
        assertFalse(newEvents.isChecked());
        // Pausing the screen is what sends the changed preferences.
        screen.pause();

        // Clearing bit 1 from 33 leaves 32, so only the message bit stays set.
        waitUntil(() -> user.preferenceMask == 32);
    }

    @Test
    public void permissionsAreShownPerTeam() throws Exception {
        State.User user = newUser("Rae");
        State.Team coached = backend.addTeam("Admin Anteaters", user);
        // A team with no owner, which the user then joins as a member with privileges 2.
        State.Team joined = backend.addTeam("Guest Geese", null);
        backend.addMember(joined, user.playerId, "Player", false).privileges = 2;
        MainActivity main = startMain(user);
        // the page lists the teams the app holds in memory, so it opens once the start's sync holds both
        waitUntil(() -> MemoryTeamsCache.teams.size() == 2);

        UserPermissionsActivity permissions = openFromMore(main, R.id.permissions, UserPermissionsActivity.class);
        final UserPermissionsFragment page = waitForFragment(permissions.getSupportFragmentManager(), UserPermissionsFragment.class);
        final RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.list);
        final TextView teamName = (TextView) page.getView().findViewById(R.id.team_name);
        // Waits for a team name and more than two rows, so the permission list has bound.
        waitUntil(() -> teamName.getText().length() > 0 && list.getAdapter().getItemCount() > 2);
        String first = teamName.getText().toString();
        // Which team shows first is not fixed, so the other team is derived from it.
        String other = first.equals(coached.name) ? joined.name : coached.name;
        // The first team's rows are checked as admin exactly when it is the coached team.
        assertPermissions(list, first.equals(coached.name));

        // Switch team: the team picker answers with the other team.
        tap(page.getView().findViewById(R.id.switch_team));
        Intent pick = nextStarted(permissions);
        assertEquals(SelectTeamsActivity.class.getName(), pick.getComponent().getClassName());
        // The picker receives the teams as parcelable extras under "team", and the one named like
        // the other team is chosen.
        ArrayList<Team> offered = pick.getParcelableArrayListExtra("team");
        ArrayList<Team> picked = new ArrayList<>();
        for (Team team : offered) {
            if (team.getName().equals(other)) {
                picked.add(team);
            }
        }
        assertEquals(1, picked.size());
        // Feeds the choice back as an OK result, as the picker would.
        shadowOf(permissions).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_selected_teams", picked));
        waitUntil(() -> other.equals(teamName.getText().toString()));
        // The rows rebind after the team name changes, so the assertion is retried until it
        // passes, and a failure counts as not yet.
        waitUntil(() -> {
            try {
                assertPermissions(list, other.equals(coached.name));
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    @Test
    public void permissionsWithNoTeamSelectedSurviveATurn() throws Exception {
        MainActivity main = startMain(newUser("Tia"));
        tap(openMoreTab(main).getView().findViewById(R.id.permissions));
        ActivityController<UserPermissionsActivity> screen =
                Robolectric.buildActivity(UserPermissionsActivity.class, nextStarted(main)).setup();
        screen.recreate();
        waitForFragment(screen.get().getSupportFragmentManager(), UserPermissionsFragment.class);
    }

    @Test
    public void calendarSyncShowsAndOpensTheSyncLink() throws Exception {
        State.User user = newUser("Cal");
        backend.addTeam("Sync Swans", user);
        MainActivity main = startMain(user);

        TeamCalendarsActivity calendars = openFromMore(main, R.id.calendars, TeamCalendarsActivity.class);
        final RecyclerView teams = (RecyclerView) calendars.findViewById(R.id.team_selector_list);
        // Team names show in capitals.
        waitUntil(() -> texts(laidOut(teams)).contains("SYNC SWANS"));
        tapRowWithText(teams, "SYNC SWANS");
        Intent next = nextStarted(calendars);
        assertEquals(CalendarSyncActivity.class.getName(), next.getComponent().getClassName());
        CalendarSyncActivity sync = open(CalendarSyncActivity.class, next);

        String link = sync.getString(R.string.calendar_sync_help_url_ssu);
        TextView linkView = (TextView) sync.findViewById(R.id.calendar_sync_link);
        assertEquals(link, linkView.getText().toString());
        tap(linkView);
        Intent view = nextStarted(sync);
        // Tapping the link must start a view intent for exactly that URI.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(link), view.getData());
    }

    @Test
    public void addLeaguesSubmitsThePickedLeagues() throws Exception {
        State.User user = newUser("Lee");
        backend.addTeam("Home Herons", user);
        State.Team leagueTeam = backend.addTeam("Metro U12", null);
        // Creates a league tied to the user's email that holds the team.
        backend.addLeague("Metro League", Arrays.asList(user.email), leagueTeam);
        MainActivity main = startMain(user);

        final AddLeaguesActivity leagues = openFromMore(main, R.id.add_leagues, AddLeaguesActivity.class);
        AddLeaguesFragment page = waitForFragment(leagues.getSupportFragmentManager(), AddLeaguesFragment.class);
        final RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.list);
        waitUntil(() -> texts(laidOut(list)).contains("METRO U12"));
        assertShown(list, leagues.getString(R.string.new_leagues_found));

        // Checks the box of the list's second laid-out child, then idles so the click's work runs
        // before submitting.
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        ShadowLooper.idleMainLooper();
        tap(page.getView().findViewById(R.id.add_leagues));

        // The server mails a confirmation; the screen says so and waits for it.
        waitUntil(() -> page.getChildFragmentManager().findFragmentByTag("ADDING_LEAGUES") instanceof AddingLeaguesDialog);
        waitUntil(() -> {
            // Reads the outbox under the backend's lock, so the read does not race writes made
            // under the same lock.
            synchronized (backend) {
                for (State.Mail mail : backend.state().outbox) {
                    if (mail.to.equals(user.email) && mail.kind.equals("confirmemail")) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Confirmed (the stand-in's users are verified): the next check closes the screen.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        waitUntil(leagues::isFinishing);
    }

    @Test
    public void addLeaguesAsksToPickOneBeforeSubmitting() throws Exception {
        State.User user = newUser("Lou");
        backend.addTeam("Lone Larks", user);
        State.Team leagueTeam = backend.addTeam("County U10", null);
        backend.addLeague("County League", Arrays.asList(user.email), leagueTeam);
        MainActivity main = startMain(user);

        AddLeaguesActivity leagues = openFromMore(main, R.id.add_leagues, AddLeaguesActivity.class);
        AddLeaguesFragment page = waitForFragment(leagues.getSupportFragmentManager(), AddLeaguesFragment.class);
        waitForText(page.getView().findViewById(R.id.list), "COUNTY U10");
        tap(page.getView().findViewById(R.id.add_leagues));

        // Submitting with nothing checked shows this error in a snackbar.
        assertEquals(leagues.getString(R.string.error_select_at_least_one_league), snackbarText(leagues));
        // Gives a wrongly sent request time to reach the backend before checking that no
        // confirmation mail went out.
        Thread.sleep(200);
        synchronized (backend) {
            for (State.Mail mail : backend.state().outbox) {
                assertFalse(mail.to.equals(user.email) && mail.kind.equals("confirmemail"));
            }
        }
        // The screen stays open after the refusal.
        assertFalse(leagues.isFinishing());
    }

    /** Each listed permission shows on for an admin team; on a plain membership only "view team" is on. */
    private static void assertPermissions(RecyclerView list, boolean admin) {
        // Lays the list out, so its children reflect the current data.
        laidOut(list);
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView status = (ImageView) row.findViewById(R.id.status);
            // Rows without a status image are not permission rows and are skipped.
            if (status == null) {
                continue;
            }
            rows++;
            String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
            // A permission counts as on when its image was made from prefs_on.
            boolean on = shadowOf(status.getDrawable()).getCreatedFromResId() == R.drawable.prefs_on;
            boolean expected = admin || name.equals(list.getContext().getString(R.string.permission_view_team));
            assertEquals(name, expected, on);
        }
        // Exactly five permission rows must be checked, so a list that is only half bound fails.
        assertEquals(5, rows);
    }

    private static void tapPreference(PreferenceFragment fragment, SwitchPreference preference) {
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Finds the preference's row by identity among the adapter's items.
            if (list.getAdapter().getItem(i) == preference) {
                // Clicks the row as a user would, which toggles the switch, then idles so the
                // change is handled; an unlisted preference fails below.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("preference not listed: " + preference.getKey());
    }

}
