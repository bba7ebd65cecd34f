/*
 * Red zone screen. onCreate injects the activity, attaches it to RedZonePresenter, then calls
 * onStart to start the team load and onConfirmTeam to choose the signed-in or signed-out strings.
 * The presenter later calls showTeams and routes a create tap to openCreateTeam or
 * openCreateTeamConfirm. The sign-in button asks for confirmation before logging off. Analytics
 * events record showing the screen, sign-in, logging off, cancelling, creating a team and going
 * back.
 */
package com.calbetor.android_calbetor.ui.onboarding.redzone;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.RedZoneFtueStrings;
import com.calbetor.android_calbetor.helper.RedZoneInAppStrings;
import com.calbetor.android_calbetor.helper.RedZoneStrings;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.dialogs.LogoutConfirmDialog2;
import com.calbetor.android_calbetor.ui.onboarding.createnewteam.CreateTeamConfirmActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Red zone screen. The presenter chooses signed-in or first-run text, and the screen shows one
 * league name per team along with sign-in and create-team buttons.
 */
public class RedZoneActivity extends AuthenticatedActivity implements RedZoneView {

    @BindView(R.id.red_zone_title)
    TextView mTitle;
    @BindView(R.id.red_zone_welcome_user)
    TextView mWelcomeUser;
    @BindView(R.id.red_zone_leagues)
    TextView mLeagues;
    @BindView(R.id.red_zone_as_soon)
    TextView mAsSoon;
    @BindView(R.id.red_zone_create_button)
    Button mCreateTeamButton;
    @BindView(R.id.red_zone_sign_in_button) Button mSignInButton;

    @Inject RedZonePresenter presenter;

    /**
     * Null until the presenter calls showSignedOut or showSignedIn. showTeams dereferences it, so one
     * of those must run before teams arrive.
     */
    private RedZoneStrings strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_zone);
        ButterKnife.bind(this);

        ((SipApplication) getApplication()).createComponent().inject(this);

        // Attach must come first. In RedZonePresenterImpl both onStart and onConfirmTeam do
        // nothing without an attached view.
        presenter.attachView(this);
        presenter.onStart();
        presenter.onConfirmTeam();

        // Overrides the visibility that onConfirmTeam just set from the feature flag alone.
        // canCreateTeams also requires the CREATE_TEAMS permission, so a flag that is on without
        // that permission ends up GONE.
        mCreateTeamButton.setVisibility(presenter.canCreateTeams() ? View.VISIBLE : View.GONE);

        // A signed-out open records Show with the label AcceptPush, and a signed-in open records
        // View without a label.
        if (presenter.isSignedOut()) {
            SipApplication.getInstance().getDomainManager().trackEventData(
                    new EventBuilder()
                            .setEventName("RedZone")
                            .setAction("Show")
                            .setLabel("AcceptPush")
                            .build()
            );
        } else {
            SipApplication.getInstance().getDomainManager().trackEventData(
                    new EventBuilder()
                            .setEventName("RedZone")
                            .setAction("View")
                            .build()
            );
        }
    }

    /**
     * Needs at least one team, since it reads teams.get(0) before the loop. League names are
     * joined with line breaks: leagues A, B, C give "A\nB\nC".
     */
    private void showLeagueNames(List<Team> teams){
        String leagueNames = teams.get(0).getLeagueName();
        for (int i = 1; i < teams.size(); i++) {
            leagueNames += "\n" + teams.get(i).getLeagueName();
        }
        mLeagues.setText(leagueNames);
    }

    @Override
    public void showTeams(List<Team> teams) {
        // Replaces the placeholder greeting and the as-soon text that bindContent set from an
        // empty list, now using the real teams.
        mWelcomeUser.setText(strings.getGreeting(teams));
        showLeagueNames(teams);
        mAsSoon.setText(strings.getAsSoon(teams));
    }

    @Override
    public void showSignedOut() {
        mSignInButton.setVisibility(View.VISIBLE);
        // Signed out uses RedZoneFtueStrings and shows the sign-in button. showSignedIn does the
        // opposite with RedZoneInAppStrings.
        strings = new RedZoneFtueStrings();
        bindContent();
    }

    @Override
    public void showSignedIn() {
        mSignInButton.setVisibility(View.GONE);
        strings = new RedZoneInAppStrings();
        bindContent();
    }

    /**
     * Fills every label from the current strings. Empty team lists stand in until showTeams
     * supplies the real ones.
     */
    private void bindContent() {
        mTitle.setText(strings.getHeadline());
        mWelcomeUser.setText(strings.getGreeting(new UniqueArrayList<Team>()));
        mAsSoon.setText(strings.getAsSoon(new UniqueArrayList<Team>()));
        mSignInButton.setText(strings.getSignIn());
        mCreateTeamButton.setText(strings.getCreateTeam());
    }

    @OnClick(R.id.red_zone_sign_in_button)
    void onSignIn() {
        SipApplication.getInstance().getDomainManager().trackEventData(
                new EventBuilder()
                        .setEventName("RedZone")
                        .setAction("SignIn")
                        .setLabel("FollowUp")
                        .build()
        );

        // Confirming calls presenter.logOff before tracking LogOff. Cancelling only tracks Cancel.
        LogoutConfirmDialog2 dialog = LogoutConfirmDialog2.newInstance();
        dialog.setListener(new LogoutConfirmDialog2.LogoutListener() {
            @Override
            public void onConfirm() {
                presenter.logOff();
                SipApplication.getInstance().getDomainManager().trackEventData(
                        new EventBuilder()
                                .setEventName("RedZone")
                                .setAction("LogOff")
                                .setLabel("FollowUp")
                                .build()
                );
            }

            @Override
            public void onCancel() {
                SipApplication.getInstance().getDomainManager().trackEventData(
                        new EventBuilder()
                                .setEventName("RedZone")
                                .setAction("Cancel")
                                .setLabel("FollowUp")
                                .build()
                );
            }
        });

        dialog.show(getSupportFragmentManager(), "redZone");
    }

    @Override
    public void openCreateTeamConfirm() {
        SipApplication.getInstance().getDomainManager().trackEventData(
                new EventBuilder()
                        .setEventName("RedZone")
                        .setAction("CreateTeam")
                        .setLabel("FollowUp")
                        .build()
        );

        // Passes presenter.getTeamName(), which in RedZonePresenterImpl is the session email, as
        // the confirm screen's team name. This activity stays open underneath.
        startActivity(CreateTeamConfirmActivity.createIntent(this, presenter.getTeamName(), CreateTeamConfirmActivity.CreateTeamStep.B));
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void openCreateTeam() {
        SipApplication.getInstance().getDomainManager().trackEventData(
                new EventBuilder()
                        .setEventName("RedZone")
                        .setAction("Next")
                        .build()
        );

        startActivity(CreateTeamActivity.createIntent(this));
        overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        // Unlike openCreateTeamConfirm, this path finishes the activity, so back from team
        // creation does not return here.
        finish();
    }

    /**
     * This is a no-argument click handler, separate from the lifecycle onCreate(Bundle). The
     * presenter decides which create screen opens.
     */
    @OnClick(R.id.red_zone_create_button)
    void onCreate() {
        presenter.onNewTeam();
    }

    @Override
    public void setCreateButtonVisibility(int visibility) {
        mCreateTeamButton.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        // The Back event is tracked only when signed in. Back always proceeds either way.
        if (!presenter.isSignedOut()) {
            SipApplication.getInstance().getDomainManager().trackEventData(
                    new EventBuilder()
                            .setEventName("RedZone")
                            .setAction("Back")
                            .build()
            );
        }
        super.onBackPressed();
    }
}
