/*
 * Loads teams for a SelectTeamsView through the team interactor, which calls back into this
 * presenter. A load starts only while a view is attached. Both callbacks hide the loading
 * indicator and update the view only if it is still attached; otherwise the result is dropped.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class SelectTeamsPresenterImpl extends BasePresenter implements StandaloneTeamInteractor.StandaloneTeamCallback, SelectTeamsPresenter {

    private SelectTeamsView view;
    private final StandaloneTeamInteractor teamRepository;

    public SelectTeamsPresenterImpl(Context context, StandaloneTeamInteractor standaloneTeamInteractor) {
        super(context);
        this.teamRepository = standaloneTeamInteractor;
    }


    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(SelectTeamsView view) {
        this.view = view;
    }

    @Override
    public void loadTeams() {
        // Nothing is fetched and no loader is shown without an attached view, so attachView has to
        // come first.
        if(isViewAttached(view)) {
            teamRepository.fetchStandaloneTeams(this);
            view.showLoading();
        }
    }

    @Override
    public void onTeams(List<Team> teams) {
        if(isViewAttached(view)) {
            view.hideLoading();
            view.showTeams(teams);
        }
    }

    @Override
    public void onStandaloneTeamsError(String message) {
        if(isViewAttached(view)) {
            view.hideLoading();
            // The interactor's message is not shown. The user sees the generic default error text
            // in every failure case.
            view.showError(getString(R.string.default_error));
        }
    }
}
