/*
 * Display operations that SetFavoritesPresenter drives: league and team lists, the empty state,
 * loading and progress indicators, errors, the email-sent notice and the followed confirmation.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites;

import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface SetFavoritesView extends BaseView {

    void showLeagues(List<League> leagues);

    /**
     * The presenter passes the synced email.
     */
    void showEmailSent(String email);

    void showError(String errorMessage);

    void hideDialogs();

    void showLoading();

    void hideLoading();

    void showTeamsFollowed();

    void showTeams(List<Team> teams);

    void hideProgress();

    void showNoTeams();
}
