/*
 * Declares a loading pair, a setter for the loaded team and its roles, and three separate error
 * calls. The invite-sending calls cover the request, completion, hiding the sending state and a
 * snackbar for messages.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * Screen driven by AddTeammatesPresenterImpl: loads the team with its roles, then sends the
 * invites built on it.
 */
public interface AddTeammatesView extends BaseView {

    void setTeamAndRoles(Team team, List<TeamRole> roles);

    void showLoading();

    void hideLoading();

    void showNoTeamAdminError();

    void showNotStandaloneError();

    void showRolesError();

    void onSendInvitesRequested();

    void onInvitesSent();

    void showSnackbar(String msg);

    void hideSendingInvites();
}
