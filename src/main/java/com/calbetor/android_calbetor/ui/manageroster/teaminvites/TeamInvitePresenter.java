/*
 * Presenter contract for the team invite screen, adding a fetch of one team by id.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface TeamInvitePresenter extends Presenter<TeamInviteView> {
    void loadTeam(String id);
}
