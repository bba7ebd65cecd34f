/*
 * Signs a user in, opens the intro slideshow with the sign-in intent, and checks which screen it
 * starts next. A user with no team, signed in with the standalone teams flag, is sent to the
 * no-teams screen. There, the call to action starts team creation and logout returns to the splash
 * screen. A user whose only team is inactive, not standalone and in a league goes to the red zone.
 * The red zone shows the league name and leads back to splash after the confirm dialog.
 */
package com.calbetor.android_calbetor.ui.onboarding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.noteams.OnBoardingNoTeamsActivity;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZoneActivity;
import com.calbetor.android_calbetor.ui.signin.SignInTestBase;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;
import com.calbetor.stubs.server.State;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Onboarding leaves for the no-teams screen when the user has no team yet, and
 * for the red zone when none of the user's teams is run in this app.
 */
public class OnBoardingExitsTest extends SignInTestBase {

    /** Signs the user in and returns the screen onboarding leaves for once it has loaded. */
    private static Intent onboardingExit(State.User user, String... flags) throws Exception {
        // The flags go to signIn as given; the returned intent is the one the slideshow starts
        // after loading, which callers check by component class.
        return nextStarted(open(IntroSlideShowActivity.class, signIn(user.email, PASSWORD, flags)));
    }

    @Test
    public void userWithoutTeamsIsOfferedToCreateOne() throws Exception {
        State.User user = newUser("Lou");

        // Only this test passes the standalone teams flag to signIn.
        Intent exit = onboardingExit(user, "standalone_teams_flags.enabled.bool");
        assertEquals(OnBoardingNoTeamsActivity.class.getName(), exit.getComponent().getClassName());

        OnBoardingNoTeamsActivity noTeams = open(OnBoardingNoTeamsActivity.class, exit);
        // The call to action is a progress button, pressed through tapProgressButton rather than
        // tap.
        tapProgressButton(noTeams, R.id.on_boarding_no_teams_cta);
        assertEquals(CreateTeamOnlyMandatoryFieldsActivity.class.getName(),
                nextStarted(noTeams).getComponent().getClassName());

        // The same screen's logout must start the splash screen.
        tap(noTeams.findViewById(R.id.on_boarding_no_teams_logout));
        assertEquals(SplashActivity.class.getName(), nextStarted(noTeams).getComponent().getClassName());
    }

    @Test
    public void userOfOtherTeamsLandsInTheRedZone() throws Exception {
        State.User user = newUser("Max");
        // The team has no coach, so the membership added below is its only link to the user.
        State.Team team = backend.addTeam("Metro Stars", null);
        // Not standalone, not active, and with a league set: the red zone must name that league.
        team.standalone = false;
        team.active = false;
        team.league = "Metro League";
        // The user joins the team through the player id on the user record.
        backend.addMember(team, user.playerId, "Player", false);

        Intent exit = onboardingExit(user);
        assertEquals(RedZoneActivity.class.getName(), exit.getComponent().getClassName());

        final RedZoneActivity redZone = open(RedZoneActivity.class, exit);
        // The league text is filled after the screen opens, so it is polled.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Metro League".equals(((TextView) redZone.findViewById(R.id.red_zone_leagues)).getText().toString());
            }
        });

        tap(redZone.findViewById(R.id.red_zone_sign_in_button));
        // The sign-in button asks for confirmation first, and only the dialog's positive action
        // leads to the splash screen.
        tap(waitForDialog(MaterialDialog.class).getActionButton(DialogAction.POSITIVE));
        assertEquals(SplashActivity.class.getName(), nextStarted(redZone).getComponent().getClassName());
    }
}
