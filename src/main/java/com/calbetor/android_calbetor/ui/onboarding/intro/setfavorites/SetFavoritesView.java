package com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites;

import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface SetFavoritesView extends BaseView {

    void showLeagues(List<League> leagues);

    /**
     * Receives display text, not a resource id. The presenter passes the synced email.
     */
    void showWarning(String resId);

    void showError(String errorMessage);

    void hideDialogs();

    void showLoading();

    void hideLoading();

    void showEmailSent();

    void showTeams(List<Team> teams);

    void hideProgress();

    void showNoTeams();
}
