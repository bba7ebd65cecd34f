/*
 * Loads the team list for the calendar picker and forwards the results to whichever view is
 * attached. loadTeams shows a spinner and asks the interactor to refresh. The interactor answers
 * through onTeams or onError, and each of these hides the spinner before it shows its result. The
 * spinner appears only if attachView was called before loadTeams. Every view call is guarded, so
 * results that arrive after detachView are dropped.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionView;

import java.util.List;

public class TeamCalendarsPresenterImpl extends BasePresenter implements TeamListInteractor.TeamListCallback, TeamCalendarsPresenter {

    private TeamSelectionView view;
    private TeamListInteractor useCase;

    public TeamCalendarsPresenterImpl(Context context, TeamListInteractor useCase) {
        super(context);
        this.useCase = useCase;
    }

    @Override
    public void loadTeams() {
        if (isViewAttached(view)){
            view.showLoading();
        }
        // The refresh request is sent even when no view is attached, and its result is discarded
        // if no view is attached when it arrives.
        useCase.refreshTeams(this);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(TeamSelectionView view) {
        this.view = view;
    }

    @Override
    public void onTeams(List<Team> teams) {
        // The callback can arrive after the screen has detached, so the guard avoids touching a
        // dead view.
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showTeams(teams);
        }
    }

    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showError(error);
        }
    }

}
