/*
 * Presenter for EmailDetailView that fetches a team through SmartTeamInteractor. loadEmail shows
 * loading if a view is attached and starts fetchSmartTeam with the presenter itself as the
 * callback. onTeam and onSmartTeamError hide loading and forward the team or the error, but only
 * while a view is attached.
 */
package com.calbetor.android_calbetor.ui.easyalerts.detail;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class EmailDetailPresenterImpl extends BasePresenter implements SmartTeamInteractor.SmartTeamCallback, EmailDetailPresenter {

    private EmailDetailView view;
    private SmartTeamInteractor interactor;

    public EmailDetailPresenterImpl(
            Context context,
            SmartTeamInteractor interactor) {

        super(context);
        this.interactor = interactor;
    }

    @Override
    public void loadEmail(String guid) {
        if (isViewAttached(view)) {
            this.view.showLoading();
        }
        // The fetch starts even with no view attached; the callbacks check attachment again before
        // they forward anything.
        interactor.fetchSmartTeam(guid, this);
    }

    @Override
    public void detachView() {

        this.view = null;
    }

    @Override
    public void attachView(EmailDetailView view) {
        this.view = view;
    }

    @Override
    public void onTeam(Team team) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showTeam(team);
        }
    }

    @Override
    public void onSmartTeamError(String error) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showError(error);
        }
    }
}
