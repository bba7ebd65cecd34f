package com.calbetor.android_calbetor.ui.teamselection;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

/**
 * Presenter for TeamSelectionView whose only extra operation is starting the team load.
 */
public interface TeamSelectionPresenter2 extends Presenter<TeamSelectionView> {

    /**
     * Trigger the loading of the teams
     */
    void loadTeams();
}
