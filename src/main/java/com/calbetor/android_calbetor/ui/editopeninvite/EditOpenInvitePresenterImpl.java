/*
 * Holds the team, the invite and the fetched roles for one edit screen, and runs its actions
 * through four interactors whose callbacks it implements. saveInvite validates the form and builds
 * a fresh OpenInvite that carries the original id and either the old or the picked role, then
 * sends it for acceptance. On success the held invite is replaced and a RosterTag event is posted.
 * On delete a RosterEntry event is posted. setTeam and setInvite must precede the other actions,
 * which read team and invite ids.
 */
package com.calbetor.android_calbetor.ui.editopeninvite;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.player.OpenInviteAccepter;
import com.calbetor.android_calbetor.domain.interactor.player.TeamMembershipChanger;
import com.calbetor.android_calbetor.domain.interactor.player.Unlink;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Presenter for editing, resending or removing one open invite of a team. The picked role is kept
 * here until saveInvite sends it. View callbacks are dropped while no view is attached.
 */
public class EditOpenInvitePresenterImpl extends BasePresenter implements
                                                               EditOpenInvitePresenter,
                                                               Unlink.UnlinkCallback,
                                                               OpenInviteAccepter.OpenInviteCallback,
                                                               TeamRoleInteractor.TeamRoleCallback,
                                                               TeamMembershipChanger.MembershipCallback {

    private final Unlink unlink;
    private final OpenInviteAccepter openInviteAccepter;
    private final TeamRoleInteractor roleInteractor;
    private final TeamMembershipChanger membershipChanger;

    private EditOpenInviteView view;
    private OpenInvite invite;
    private Team team;
    /**
     * Filled by onTeamRoles, but only while a view is attached. findRole reads it to turn a picked
     * name back into a role id, and it stays null if the roles never arrive.
     */
    private List<TeamRole> roles;
    /**
     * The picked role's display name; empty means the invite keeps its role.
     */
    private String roleName;

    public EditOpenInvitePresenterImpl(Context context,
                                       Unlink unlink,
                                       OpenInviteAccepter openInviteAccepter,
                                       TeamRoleInteractor roleInteractor,
                                       TeamMembershipChanger membershipChanger) {
        super(context);
        this.unlink = unlink;
        this.openInviteAccepter = openInviteAccepter;
        this.roleInteractor = roleInteractor;
        this.membershipChanger = membershipChanger;
    }

    @Override
    public void attachView(EditOpenInviteView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public Team getTeam() {
        return team;
    }

    @Override
    public void setInvite(OpenInvite invite) {
        this.invite = invite;
        // A new invite discards any earlier pick, so getRoleName then reports this invite's own
        // role.
        this.roleName = null;
    }

    @Override
    public OpenInvite getInvite() {
        return invite;
    }

    @Override
    public void fetchRoles() {
        // The team must already be set. The answer arrives through onTeamRoles or onError.
        roleInteractor.fetchTeamRoles(team.getTeamId(), this, true);
    }

    @Override
    public void setRole(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public String getRoleName() {
        // Example: with no pick, or an empty one, the invite's player name is returned; after
        // "Coach" is picked it returns "Coach".
        if (!TextUtils.isEmpty(roleName)) {
            return roleName;
        }
        return invite.getPlayerName();
    }

    @Override
    public void saveInvite(String firstName, String lastName, String email, boolean adult) {
        if (!isViewAttached(view)) {
            return;
        }

        // Every check runs before returning, so each invalid field shows its own error in one pass.
        boolean isValid = true;
        // Null and whitespace-only names both fail, for example "  " trims to empty.
        if (firstName == null || TextUtils.isEmpty(firstName.trim())) {
            view.showFirstNameError(getString(R.string.player_settings_empty_first_name));
            isValid = false;
        }
        if (lastName == null || TextUtils.isEmpty(lastName.trim())) {
            view.showLastNameError(getString(R.string.player_settings_empty_last_name));
            isValid = false;
        }
        // The empty check runs on the untrimmed text. So "  " passes it, then trims to empty,
        // fails the pattern and gets the invalid-email message, while null gets the empty-email
        // message.
        if (TextUtils.isEmpty(email)) {
            view.showEmailError(getString(R.string.error_empty_email));
            isValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            view.showEmailError(getString(R.string.error_invalid_email));
            isValid = false;
        }
        if (!isValid) {
            return;
        }

        // The edited copy goes out; the shown invite changes only once the server accepts it.
        OpenInvite edited = new OpenInvite();
        edited.setId(invite.getId());
        edited.setFirstName(firstName.trim());
        edited.setLastName(lastName.trim());
        edited.setEmailAddress(email.trim());
        edited.setAdult(adult);
        // An open invite keeps its role id under email and its role name as player name.
        edited.setEmail(invite.getEmail());
        edited.setPlayerName(invite.getPlayerName());
        // If the roles have not arrived or the picked name matches none of them, findRole returns
        // null and the old role id and name set just above are kept.
        TeamRole role = findRole(roleName);
        if (role != null) {
            edited.setEmail(role.getId());
            edited.setPlayerName(role.getName());
        }

        view.showProgress();
        // The original id travels alongside the edited copy, and the answer comes to onAccepted or
        // onAcceptError.
        openInviteAccepter.acceptInvite(this, team, edited, invite.getId());
    }

    /**
     * A linear search by exact, case-sensitive name; when names repeat, the first match wins.
     */
    private TeamRole findRole(String name) {
        if (roles == null || TextUtils.isEmpty(name)) {
            return null;
        }
        for (TeamRole role : roles) {
            if (name.equals(role.getName())) {
                return role;
            }
        }
        return null;
    }

    @Override
    public void resendInvite() {
        if (!isViewAttached(view)) {
            return;
        }
        view.showResendProgress();
        // Progress shows only on the resend button. The outcome comes to onInviteResent or
        // onInviteResendError.
        membershipChanger.resendInvite(this, invite.getId(), team.getTeamId());
    }

    @Override
    public void deleteInvite() {
        if (!isViewAttached(view)) {
            return;
        }
        view.showDeleteProgress();
        unlink.deleteInvite(this, invite.getId(), team.getTeamId());
    }

    // Team role interactor callback
    @Override
    public void onTeamRoles(List<TeamRole> teamRoles) {
        if (!isViewAttached(view)) {
            return;
        }
        this.roles = teamRoles;
        view.showRoles(teamRoles);
    }

    @Override
    public void onError(String error) {
        if (!isViewAttached(view)) {
            return;
        }
        // This is the role interactor's error callback, so its message is ignored and a fixed
        // roles-fetch message is shown.
        view.showError(getString(R.string.error_fetching_roles));
    }

    // Open invite update callback
    @Override
    public void onAccepted(OpenInvite updated) {
        if (!isViewAttached(view)) {
            return;
        }
        // The server's copy replaces the held invite and the pick is cleared, so getRoleName now
        // reports the saved role.
        this.invite = updated;
        this.roleName = null;
        // The event is posted before the view finishes, carrying the updated invite with the team
        // id.
        EventBus.getDefault().post(new EventMessages.RosterTag(updated, team.getTeamId()));
        view.onInviteUpdated(updated);
    }

    @Override
    public void onAcceptError(String errorMessage) {
        if (!isViewAttached(view)) {
            return;
        }
        // The interactor's message is not passed on; the generic error text replaces it.
        view.showError(getString(R.string.default_error));
    }

    // Unlink callback
    @Override
    public void onInviteDeleted() {
        if (!isViewAttached(view)) {
            return;
        }
        // The event carries the invite as last held here, together with the team id.
        EventBus.getDefault().post(new EventMessages.RosterEntry(invite, team.getTeamId()));
        view.onInviteDeleted();
    }

    @Override
    public void onInviteDeleteError(String errorMessage) {
        if (!isViewAttached(view)) {
            return;
        }
        view.showError(getString(R.string.default_error));
    }

    // Resend callback
    @Override
    public void onInviteResent() {
        if (!isViewAttached(view)) {
            return;
        }
        view.onInviteResent();
    }

    @Override
    public void onInviteResendError(String errorMessage) {
        if (!isViewAttached(view)) {
            return;
        }
        view.showError(getString(R.string.default_error));
    }
}
