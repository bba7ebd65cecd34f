/*
 * Callbacks the roster presenter drives: show or hide progress, show an updated team, and show an
 * error message.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface EditTeamRosterView extends BaseView {
    void hideProgress();

    void showTeam(Team team);

    void showError(String s);

    void showProgress();

}
