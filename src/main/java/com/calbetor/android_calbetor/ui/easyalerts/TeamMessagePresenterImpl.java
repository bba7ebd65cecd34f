/*
 * Presenter for TeamMessageView that loads a team through TeamInteractor and forwards the result.
 * loadTeam passes the presenter itself as the callback, so the answer arrives in onTeam or
 * onTeamError. Each result is forwarded only while a view is attached, which attachView sets and
 * detachView clears.
 */
package com.calbetor.android_calbetor.ui.easyalerts;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class TeamMessagePresenterImpl extends BasePresenter implements TeamInteractor.TeamCallback, TeamMessagePresenter {

    private TeamMessageView view;
    private final TeamInteractor teamInteractor;

    public TeamMessagePresenterImpl(final Context context, final TeamInteractor interactor) {

        super(context);
        teamInteractor = interactor;
    }


    /**
     * Detach view
     */
    @Override
    public void detachView() {
        view = null;
    }


    /**
     * Attach view
     *
     * @param view view
     */
    @Override
    public void attachView(TeamMessageView view) {
        this.view = view;
    }

    /**
     *  Load team;
     */
    @Override
    public void loadTeam(String teamGuid) {
        // Delegates to setFavoriteTeam with this guid and this presenter as the callback; the team
        // comes back through onTeam.
        teamInteractor.setFavoriteTeam(this, teamGuid);
    }


    /**
     * Error loading data
     *
     * @param error message
     */
    @Override
    public void onTeamError(String error) {
        if (isViewAttached(view)) {
            view.showError(error);
        }
    }

    /**
     * On team
     *
     * @param team team
     */
    @Override
    public void onTeam(Team team) {
        if (isViewAttached(view)) {
            view.showTeam(team);
        }
    }

}
