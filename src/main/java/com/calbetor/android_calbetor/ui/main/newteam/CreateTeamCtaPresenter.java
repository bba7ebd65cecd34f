/*
 * Presenter contract for the create-team call to action, which starts the account check.
 */
package com.calbetor.android_calbetor.ui.main.newteam;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface CreateTeamCtaPresenter extends Presenter<CreateTeamCtaView> {
    void startCreateTeam();
}
