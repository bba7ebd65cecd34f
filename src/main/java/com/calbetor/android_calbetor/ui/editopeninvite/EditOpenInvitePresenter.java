/*
 * Contract the edit fragment drives. Team and invite are set first; then roles are fetched and the
 * invite is saved, resent or deleted. Every result comes back through EditOpenInviteView rather
 * than as a return value.
 */
package com.calbetor.android_calbetor.ui.editopeninvite;

import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

/**
 * Presenter for editing, resending or removing one open invite of a team.
 */
public interface EditOpenInvitePresenter extends Presenter<EditOpenInviteView> {

    void setTeam(Team team);

    Team getTeam();

    void setInvite(OpenInvite invite);

    OpenInvite getInvite();

    void fetchRoles();

    /**
     * Takes the role's display name as listed in the picker.
     */
    void setRole(String roleName);

    String getRoleName();

    void saveInvite(String firstName, String lastName, String email, boolean adult);

    void resendInvite();

    void deleteInvite();
}
