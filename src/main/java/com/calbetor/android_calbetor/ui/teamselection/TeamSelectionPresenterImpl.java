/*
 * Presenter that asks the interactor for standalone teams and forwards the result or a failure to
 * the attached view. It holds the view between attachView and detachView, and it checks
 * isViewAttached before both the request and each callback, so results that arrive after
 * detachView are dropped. The interactor calls back through onTeams or onStandaloneTeamsError. On
 * success it hides the loading indicator and shows the list. On error it shows a generic localized
 * message.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor;
import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor.StandaloneTeamCallback;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class TeamSelectionPresenterImpl extends BasePresenter implements StandaloneTeamCallback, TeamSelectionPresenter {
    private final StandaloneTeamInteractor interactor;
    private TeamSelectionView view;

    public TeamSelectionPresenterImpl(Context context, StandaloneTeamInteractor interactor) {
        super(context);
        this.interactor = interactor;
    }

    @Override
    public void detachView() {
        // Clearing the reference stops pending callbacks from reaching a view that is gone.
        this.view = null;
    }

    @Override
    public void attachView(TeamSelectionView view) {
        this.view = view;
    }

    @Override
    public void loadTeams() {
        if (isViewAttached(view)) {
            interactor.fetchStandaloneTeams(this);
        }
    }

    @Override
    public void onTeams(List<Team> teams) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showTeams(teams);
        }
    }

    @Override
    public void onStandaloneTeamsError(String reason) {
        if (isViewAttached(view)) {
            view.hideLoading();
            // The view always gets the default error string, whatever reason the interactor
            // passed.
            view.showError(getString(R.string.default_error));
        }
    }
}
