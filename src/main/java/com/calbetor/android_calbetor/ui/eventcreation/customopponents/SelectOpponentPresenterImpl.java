/*
 * Fetches opponents through the OpponentInteractor, showing progress before the request. When
 * either callback arrives, it hides the progress and shows the list or the error. The view
 * reference set by attachView is checked on each use, so results after detachView are dropped
 * without touching the UI.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import android.content.Context;

import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.domain.team.OpponentInteractor;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class SelectOpponentPresenterImpl extends BasePresenter implements OpponentInteractor.OpponentCallback, SelectOpponentPresenter {

    private SelectOpponentView view;
    private OpponentInteractor searchOpponentsUseCase;

    public SelectOpponentPresenterImpl(Context context, OpponentInteractor getOpponetUseCase) {
        super(context);
        this.searchOpponentsUseCase = getOpponetUseCase;
    }

    @Override
    public void onOpponents(List<Opponent> opponents) {

        if (isViewAttached(view)) {
            view.hideProgress();
            view.showOpponents(opponents);
        }
    }

    @Override
    public void onError(String error) {

        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(error);
        }
    }

    @Override
    public void searchOpponents(String query) {

        if (isViewAttached(this.view)) {
            view.showProgress();
        }

        // The fetch starts even when no view is attached; its result is then discarded by the
        // callbacks.
        searchOpponentsUseCase.fetchOpponents(query, this);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(SelectOpponentView view) {
        this.view = view;
    }
}
