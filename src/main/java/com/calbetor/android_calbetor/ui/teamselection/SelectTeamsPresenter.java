/*
 * Contract for the team-selection presenter: view attachment inherited from Presenter, plus a
 * single request to load teams.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface SelectTeamsPresenter extends Presenter<SelectTeamsView> {

    void loadTeams();

}
