/*
 * The user is signed in against a stub backend holding two teams: one the user created and one
 * they only play on. The teams are loaded into the composite team cache through
 * GetAllTeamsInteractor. The test then builds the album screen once per team and checks the create
 * button's visibility. teams() must run after sign-in and before any screen is built, because the
 * gate reads the cache that it fills.
 */
package com.calbetor.android_calbetor.ui.base.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.ApplicationComponent;
import com.calbetor.android_calbetor.domain.interactor.Sessions;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.team.GetAllTeamsInteractor;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAssetsActivity;
import com.calbetor.stubs.server.State;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The album screens' "create album" button stands behind the FeatureGate: it shows only where the
 * user's privileges on the team (Team.getFlags) hold the media bit, and is hidden where it is off.
 */
public class FeatureGateTest extends AppTestBase {

    @Test
    public void createAlbumButtonIsHiddenWhereTheMediaFlagIsOff() throws Exception {
        State.User user = backend.addUser("pat.player@example.com", "secret-1", "Pat", "Player");
        backend.addTeam("Coached Crows", user);                      // every privilege
        State.Team played = backend.addTeam("Played Pumas", null);
        backend.addMember(played, user.playerId, "Player", false);  // none
        // Sign-in comes before teams(), since the interactor loads the signed-in user's teams.
        Sessions.signIn("pat.player@example.com", "secret-1");

        for (Team team : teams()) {
            Intent album = new Intent(RuntimeEnvironment.getApplication(), GameAssetsActivity.class)
                    .putExtra("team", team).putExtra("game_guid", "EVENT-1").putExtra("album", "Derby");
            GameAssetsActivity screen = Robolectric.buildActivity(GameAssetsActivity.class, album).setup().get();
            // Only the coached team expects VISIBLE. Passing the team name as the assertion
            // message makes a failure say which team broke.
            int expected = team.getName().equals("Coached Crows") ? View.VISIBLE : View.GONE;
            assertEquals(team.getName(), expected, screen.findViewById(R.id.create_album).getVisibility());
        }
    }

    /** The user's teams, loaded into the team cache the gate reads, as the home screen does. */
    private static List<Team> teams() throws Exception {
        ApplicationComponent app = SipApplication.getInstance().getAppComponent();
        final List<Team> teams = new ArrayList<>();
        // The callbacks may arrive on another pass of the looper, so results are collected into
        // the list and polled for.
        new GetAllTeamsInteractor(app.teamApi(), app.compositeTeamCache()).execute(new GetAllTeams.GetAllTeamsCallback() {
            @Override
            public void onTeamsLoaded(List<Team> loaded) {
                teams.addAll(loaded);
            }

            @Override
            public void onError(String message) {
                // Throwing from onError fails the test with the message it received.
                throw new AssertionError(message);
            }
        });
        // Two is the number of teams the test seeds, so the poll waits until both have loaded.
        waitUntil(() -> teams.size() == 2);
        // The test also waits until the second team is in the composite cache, because the album
        // screens read that cache synchronously.
        waitUntil(() -> app.compositeTeamCache().getTeamSync(teams.get(1).getTeamId()) != null);
        return teams;
    }
}
