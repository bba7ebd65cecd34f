/*
 * Presenter contract that adds a standings load by team id.
 */
package com.calbetor.android_calbetor.ui.standings;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface TeamStandingsPresenter extends Presenter<TeamStandingsView> {
    void loadStandings(String id);
}
