/*
 * Presenter for the red zone. accountState.isOnBoarding() decides everything signed in or out:
 * true counts as signed in and picks the in-app strings and the direct create flow. onStart loads
 * teams through followRepository with this presenter as callback, and onTeamsLoaded reduces them
 * to one per league before showTeams. Team creation depends on the standalone teams flag, and
 * canCreateTeams also checks the CREATE_TEAMS permission.
 */
package com.calbetor.android_calbetor.ui.onboarding.redzone;

import android.content.Context;
import android.view.View;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.StandalonePermissions;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.helper.AppRestarter;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RedZonePresenterImpl extends BasePresenter implements GetAllTeams.GetAllTeamsCallback, RedZonePresenter {

    private RedZoneView view;
    private final PermissionsInteractor permissionChecker;
    private GetAllTeams followRepository;
    private EmailStore sessionRepository;
    private OnBoardingPreferences accountState;

    public RedZonePresenterImpl(Context context,
            GetAllTeams followTeamRepository, EmailStore sessionRepository,
            PermissionsInteractor checker, OnBoardingPreferences accountState) {
        super(context);
        permissionChecker = checker;
        followRepository = followTeamRepository;
        this.sessionRepository = sessionRepository;
        this.accountState = accountState;
    }

    @Override
    public boolean isSignedOut() {
        return !accountState.isOnBoarding();
    }

    @Override
    public void onConfirmTeam() {
        if(isViewAttached(view)){
            // Visibility here comes from the flag alone. RedZoneActivity overrides it right after
            // with canCreateTeams.
            view.setCreateButtonVisibility(SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.enabled.bool") ? View.VISIBLE : View.GONE);

            if (accountState.isOnBoarding()) {
                view.showSignedIn();
            } else {
                view.showSignedOut();
            }
        }
    }

    @Override
    public void onNewTeam() {
        if (isViewAttached(view)) {
            // Onboarding users go straight to team creation, which finishes the red zone. Others
            // see the confirm screen first.
            if (accountState.isOnBoarding()) {
                view.openCreateTeam();
            } else {
                view.openCreateTeamConfirm();
            }
        }
    }

    @Override
    public boolean canCreateTeams() {
        // With the flag off this returns false without asking the permission checker.
        if(SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.enabled.bool")){
            return permissionChecker.getPermission(StandalonePermissions.Permission.CREATE_TEAMS);
        }
        return false;
    }

    @Override
    public void logOff() {
        AppRestarter.restart(context);
        followRepository.clear();
    }

    @Override
    public void onStart() {
        // Without an attached view no load starts, and attaching later brings no teams unless
        // onStart runs again.
        if(isViewAttached(view)){
            followRepository.execute(this);
        }
    }

    @Override
    public String getTeamName() {
        // The view uses this as the team name for the confirm screen, but it returns the session
        // email.
        return sessionRepository.getEmail();
    }

    @Override
    public void onTeamsLoaded(List<Team> objects) {
        // Keeps the first non-archived team per league name, in input order. Non-archived league names A, A,
        // B give two teams. A null league name counts as one value.
        List<Team> teams = new UniqueArrayList<Team>();
        Set<String> leagueNames = new LinkedHashSet<String>();
        for (Team t : objects) {
            if (!t.isArchived() && !leagueNames.contains(t.getLeagueName())) {
                teams.add(t);
                leagueNames.add(t.getLeagueName());
            }
        }

        // The filtered list is built even when detached, and then dropped.
        if (isViewAttached(view)) {
            view.showTeams(teams);
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(RedZoneView view) {
        this.view = view;
    }
}
