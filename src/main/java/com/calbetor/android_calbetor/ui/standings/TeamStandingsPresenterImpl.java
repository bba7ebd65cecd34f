/*
 * Presenter that forwards standings requests to GetTeamInfo and relays its results to the attached
 * view. It holds at most one view reference, and loading, result and error callbacks reach the
 * view only while isViewAttached holds.
 */
package com.calbetor.android_calbetor.ui.standings;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.GetTeamInfo;
import com.calbetor.android_calbetor.domain.model.ImportResult;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class TeamStandingsPresenterImpl extends BasePresenter implements GetTeamInfo.GetTeamInfoCallback, TeamStandingsPresenter {

    private TeamStandingsView view;
    private GetTeamInfo standingsInteractor;

    public TeamStandingsPresenterImpl(Context context, GetTeamInfo standingsInteractor) {
        super(context);

        this.standingsInteractor = standingsInteractor;
    }

    @Override
    public void loadStandings(String teamId) {
        // The request is sent even with no view attached, but its result is then dropped.
        if(isViewAttached(view))
            view.showLoading();

        standingsInteractor.execute(teamId, this);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(TeamStandingsView view) {
        this.view = view;
    }

    @Override
    public void onStandingsLoaded(ImportResult result) {
        if(isViewAttached(view)) {
            view.hideLoading();
            view.showStandings(result);
        }
    }

    @Override
    public void onStandingsError(String errorMessage) {
        // On error the loader is hidden before the view is told, matching the success path.
        if(isViewAttached(view)) {
            view.hideLoading();
            view.showError(errorMessage);
        }
    }
}
