/*
 * Callbacks the team invite presenter uses to deliver a loaded team or an error message.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface TeamInviteView extends BaseView {
    void showTeam(Team team);

    void showError(String message);
}
