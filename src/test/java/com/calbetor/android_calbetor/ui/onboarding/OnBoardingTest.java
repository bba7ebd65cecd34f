/*
 * Runs the whole sign-in and onboarding path through signInThroughOnboarding, then checks where it
 * ends and what it leaves in the stub backend. Each user's favorites are cleared first, so any
 * favorite present afterwards was posted during onboarding. The second test repeats this with two
 * teams that have no league.
 */
package com.calbetor.android_calbetor.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferencesImpl;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.signin.SignInTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * After sign-in the onboarding slideshow loads the account (user, permissions, teams,
 * players, family), lets the user pick the teams to follow (POST favorites), offers the family
 * invites and finishes on the home screen.
 */
public class OnBoardingTest extends SignInTestBase {

    @Test
    public void loadingThenFavoritesThenHome() throws Exception {
        State.User user = newUser("Kim");
        State.Team team = backend.addTeam("River Otters", user);
        // Clearing favorites makes the contains check below show that onboarding posted the team.
        user.favorites.clear();

        assertEquals(MainActivity.class.getName(),
                signInThroughOnboarding(user.email, PASSWORD).getComponent().getClassName());
        assertTrue(user.favorites.contains(team.id));
        // A new OnBoardingPreferencesImpl must report onboarding as set once the flow has reached
        // the home screen.
        assertTrue(new OnBoardingPreferencesImpl().isOnBoarding());
    }

    @Test
    public void followsTwoTeamsThatHaveNoLeague() throws Exception {
        State.User user = newUser("Lou");
        State.Team herons = backend.addTeam("Lake Herons", user);
        State.Team pikes = backend.addTeam("Lake Pikes", user);
        // Both leagues are null, so the favorites step is run with teams that have no league.
        herons.league = null;
        pikes.league = null;
        user.favorites.clear();

        assertEquals(MainActivity.class.getName(),
                signInThroughOnboarding(user.email, PASSWORD).getComponent().getClassName());
        // Both teams must be followed, not just one of them.
        assertTrue(user.favorites.contains(herons.id) && user.favorites.contains(pikes.id));
    }
}
