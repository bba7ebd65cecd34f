/*
 * Presenter for the team messages screen, with an added call that loads a team by guid.
 */
package com.calbetor.android_calbetor.ui.easyalerts;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface TeamMessagePresenter extends Presenter<TeamMessageView> {

    void loadTeam(String teamGuid);
}
