/*
 * Runs the add-teammates screen. loadRoles asks GetTeamWithRoles for a team and its roles, and
 * onRolesLoaded stores them only when the team passes both checks. buildInvites then turns the
 * stored team, roles and optional invite into a one-item list, and sendInvites hands a list to
 * RosterInviter, whose onSuccess and onError callbacks update the view. Every view call is guarded
 * because the view field is null between detachView and attachView. team and roles must be set,
 * through onRolesLoaded or the setters, before buildInvites or sendInvites, since both read team
 * without a null check.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates;

import android.content.Context;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.team.GetTeamWithRoles;
import com.calbetor.android_calbetor.domain.team.RosterInviter;
import com.calbetor.android_calbetor.domain.model.RosterInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddTeammatesPresenterImpl extends BasePresenter implements GetTeamWithRoles.GetTeamWithRolesCallback, RosterInviter.RosterInviteCallback, AddTeammatesPresenter {

    private final GetTeamWithRoles getTeamWithRoles;
    private final RosterInviter rosterInviter;
    private final OnBoardingPreferences onBoardingPreferences;

    /**
     * Set only by attachView and cleared by detachView. Async callbacks that arrive after detach
     * skip all UI work.
     */
    private AddTeammatesView view;
    private List<TeamRole> roles;
    private Team team;
    private RosterInvite invite;

    public AddTeammatesPresenterImpl(OnBoardingPreferences onBoardingPreferences, GetTeamWithRoles getTeamWithRoles, Context context, RosterInviter rosterInviter) {
        super(context);
        this.getTeamWithRoles = getTeamWithRoles;
        this.rosterInviter = rosterInviter;
        this.onBoardingPreferences = onBoardingPreferences;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(AddTeammatesView view) {
        this.view = view;
    }

    /**
     * The invite request starts even with no view attached. Only the progress indicator depends on
     * the view.
     */
    @Override
    public void sendInvites(List<RosterInvite> invites) {
        if (isViewAttached(view)) {
            view.onSendInvitesRequested();
        }
        rosterInviter.inviteRoster(team.getTeamId(), team.getAgeGroup(), invites, this);
    }

    @Override
    public void onSuccess() {
        if (isViewAttached(view)) {
            EventBus.getDefault().post(new EventMessages.ValueHolder(team.getTeamId()));
            view.hideSendingInvites();
            view.onInvitesSent();
        }
    }

    @Override
    public void onError(String message) {
        if (isViewAttached(view)) {
            view.hideSendingInvites();
            view.showSnackbar(message);
        }
    }

    @Override
    public void onRolesLoaded(Team team, List<TeamRole> roles) {
        if (isViewAttached(view)) {
            view.hideLoading();
            // 512: team admin flag
            if (team.hasFlag(512)) {
                // Team and roles are stored only for a flagged, standalone team. Otherwise an error is
                // shown, and buildInvites has no team or roles to use.
                if (team.isStandaloneTeam()) {
                    setRoles(roles);
                    setTeam(team);
                    view.setTeamAndRoles(team, roles);
                } else {
                    view.showNotStandaloneError();
                }
            } else {
                view.showNoTeamAdminError();
            }
        }
    }

    @Override
    public void onRolesError(String message) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showRolesError();
        }
    }

    @Override
    public void loadRoles(String teamId) {
        // The lookup runs whether or not a view is attached. Its result comes back through
        // onRolesLoaded or onRolesError.
        if (isViewAttached(view)) {
            view.showLoading();
        }
        getTeamWithRoles.execute(teamId, this);
    }

    @Override
    public boolean canInvite() {
        return onBoardingPreferences.isOnBoarding();
    }

    @Override
    public boolean isNewDesignEnabled() {
        return SipApplication.getInstance().getFeatureFlags().getBoolean("invites_v3.newDesignEnabled.bool");
    }

    @Override
    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public void setRoles(List<TeamRole> roles) {
        this.roles = roles;
    }

    /**
     * Always returns exactly one invite. An invite passed to setInvite is reused; otherwise a new
     * one is created and kept in the field, so repeated calls return the same object.
     */
    @Override
    public List<RosterInvite> buildInvites() {
        List<RosterInvite> invites = new ArrayList<>();
        if (invite != null) {
            invite.setAgeGroup(team.getAgeGroup());
        } else {
            invite = new RosterInvite();
            invite.setAgeGroup(team.getAgeGroup());
        }

        // playerRole stays null when no role has code RosterPlayer, including when roles is empty,
        // and the invite then gets a null role. roles itself must not be null.
        TeamRole playerRole = null;
        for (TeamRole role : roles) {
            if (role.getRoleCode().equals("RosterPlayer")) {
                playerRole = role;
                break;
            }
        }

        invite.setRole(playerRole);
        invites.add(invite);
        return invites;
    }

    @Override
    public void setInvite(RosterInvite invite) {
        this.invite = invite;
    }
}
