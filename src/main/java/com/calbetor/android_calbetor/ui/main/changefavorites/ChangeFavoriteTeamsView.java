/*
 * Callbacks the presenter uses to drive the favorites screen: loading indicators, the team list,
 * errors and the empty state.
 */
package com.calbetor.android_calbetor.ui.main.changefavorites;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

interface ChangeFavoriteTeamsView extends BaseView {

    void showLoading();

    void hideLoading();

    void showTeams(List<Team> teams);

    void showError(String message);

    void showEmptyState();

}
