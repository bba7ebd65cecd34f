/*
 * Loads and keeps one team's roster state for the roster view and filters which roster entries it
 * may see. loadTeam attaches the view and requests a full team through setFavoriteTeam only when
 * the roster or age group is missing. It always fetches team roles and registers on the event bus,
 * and detachView clears the view and unregisters. Team results arrive through onTeam and
 * onTeamError and roles through onTeamRoles. Bus events for the same team id either refetch the
 * team or patch it locally and show it again.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.common.swrve.annotation.StringFlag;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class EditTeamRosterPresenterImpl extends BasePresenter implements TeamRoleInteractor.TeamRoleCallback, TeamInteractor.TeamCallback, EditTeamRosterPresenter {

    private final PlayerLookup permissions;

    private EditTeamRosterView view;

    private Team team;
    private List<TeamRole> roles;
    private final TeamRoleInteractor rosterLoader;
    private final TeamInteractor rosterManager;

    /**
     * Only the bindViews call in attachView can fill this field here; before that it is null.
     */
    @StringFlag(key = "invitation_pending.text", defaultTextRes = R.string.invitation_pending, namespace = "open_invite")
    String pendingInvitationText;

    public EditTeamRosterPresenterImpl(Context context, PlayerLookup permissions, TeamRoleInteractor rosterLoader, TeamInteractor rosterManager) {
        super(context);
        this.rosterLoader = rosterLoader;
        this.permissions = permissions;
        this.rosterManager = rosterManager;
    }

    @Override
    public void detachView() {
        view = null;

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(EditTeamRosterView view) {
        this.view = view;
        // bindViews receives this presenter, so its annotated fields, such as
        // pendingInvitationText, can be filled from flags.
        SipApplication.getInstance().getFeatureFlags().bindViews(context, this, null);
    }

    @Override
    public void loadTeam(EditTeamRosterView v, Team t) {
        attachView(v);
        this.view = v;
        team = t;
        // A refetch happens only when the team passed in lacks a roster, members or an age group;
        // otherwise that team is used as is and no progress is shown.
        if (team.getRoster() == null || team.isRosterEmpty() || team.getAgeGroup() == null) {
            view.showProgress();
            rosterManager.setFavoriteTeam(this, team.getTeamId());
        }
        // Roles are always fetched; onTeamRoles stores them and getRoles returns them.
        rosterLoader.fetchTeamRoles(team.getTeamId(), this, true);
        // EventBus refuses a second registration of the same object, so detachView must run before
        // loadTeam is called again.
        EventBus.getDefault().register(this);
    }

    @Override
    public List<TeamRole> getRoles() {
        return roles;
    }

    @Override
    public String getPendingInvitationText() {
        return pendingInvitationText;
    }

    @Override
    public boolean isLegacyFlow() {
        // The activity reads the same flag to show its badge, so the badge is visible exactly when
        // this returns false.
        return !SipApplication.getInstance().getFeatureFlags().getBoolean("invites_v3.newFlowEnabled.bool");
    }

    @Override
    public List<Rosterable> getRosterables() {
        List<Rosterable> out = new ArrayList<>();


        List<Rosterable> all = new ArrayList<>();
        // A null roster or null lists are skipped, so a partly loaded team yields whatever parts
        // exist, possibly an empty list.
        if (team.getRoster() != null && team.getRoster().getPlayers() != null) {
            all.addAll(team.getRoster().getPlayers());
        }
        if (team.getRoster() != null && team.getRoster().getCoaches() != null) {
            all.addAll(team.getRoster().getCoaches());
        }
        if (team.getOpenInvites() != null) {
            all.addAll(team.getOpenInvites());
        }

        // With flag 512 every entry is kept; without it, only entries whose id is cached in the
        // lookup are kept. For example, a team without the flag that has three players, one of
        // them cached, yields one entry.
        boolean isAdmin = team.hasFlag(512);

        for (Rosterable r : all) {
            boolean isPlayerHasRole = permissions.hasCachedPlayer(r.getId());

            if (isAdmin || isPlayerHasRole) {
                out.add(r);
            }
        }

        return out;
    }


    @Override
    public void onTeamRoles(List<TeamRole> roles) {
        this.roles = roles;
    }

    /**
     * Covers role-fetch failures only; team-fetch failures come through onTeamError.
     */
    @Override
    public void onError(String s) {
        if (isViewAttached(view)) {
            view.showError(getString(R.string.error_fetching_roles));
        }
    }

    @Override
    public void onTeam(Team team) {
        // A result arriving after detach is dropped entirely, so the presenter keeps its old team.
        if (isViewAttached(view)) {
            this.team = team;
            view.hideProgress();
            view.showTeam(this.team);
        }
    }

    @Override
    public void onTeamError(String s) {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(getString(R.string.default_error));
        }
    }

    public void onEventMainThread(EventMessages.TeamNamed e) {
        // A naming or value event for this team triggers a full refetch through setFavoriteTeam;
        // events for other teams are ignored.
        if (isViewAttached(view) && team.getTeamId().equals(e.teamId)) {
            rosterManager.setFavoriteTeam(this, team.getTeamId());
        }
    }

    public void onEventMainThread(EventMessages.ValueHolder e) {
        if (isViewAttached(view) && team.getTeamId().equals(e.teamId)) {
            rosterManager.setFavoriteTeam(this, team.getTeamId());
        }
    }

    public void onEventMainThread(EventMessages.RosterTag e) {
        if (isViewAttached(view) && team.getTeamId().equals(e.teamId)) {
            // The edited player is applied locally and shown without a refetch.
            team.updateRosterable(e.player);
            view.showTeam(team);
        }
    }

    public void onEventMainThread(EventMessages.RosterEntry e) {
        if (isViewAttached(view) && team.getTeamId().equals(e.teamId)) {
            // The removed player leaves the local roster and is shown without a refetch.
            team.removeRosterable(e.player);
            view.showTeam(team);
        }
    }
}
