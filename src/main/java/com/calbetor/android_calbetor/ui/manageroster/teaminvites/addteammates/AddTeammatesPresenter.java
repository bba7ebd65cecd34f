/*
 * Contract for the add-teammates screen. It loads a team and its roles, then builds invites from
 * the team, roles and an optional invite, and sends them. It also reports onboarding and
 * feature-flag state.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates;

import com.calbetor.android_calbetor.domain.model.RosterInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface AddTeammatesPresenter extends Presenter<AddTeammatesView> {
    void sendInvites(List<RosterInvite> invites);

    void setRoles(List<TeamRole> roles);

    /**
     * Meant to be called after the team and roles are set, because the built invite takes its age
     * group and role from them.
     */
    List<RosterInvite> buildInvites();

    void loadRoles(String teamId);

    void setInvite(RosterInvite invite);

    boolean canInvite();

    void setTeam(Team team);

    boolean isNewDesignEnabled();
}
