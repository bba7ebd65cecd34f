/*
 * Runs the account check behind the create-team button. startCreateTeam shows loading on an
 * attached view and hands itself to the checker as the callback. onResult hides loading, then
 * opens the red zone when showRedZone is true and team creation otherwise.
 */
package com.calbetor.android_calbetor.ui.main.newteam;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.TeamsChangeChecker;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class CreateTeamCtaPresenterImpl extends BasePresenter implements TeamsChangeChecker.TeamsChangedCallback, CreateTeamCtaPresenter {


    private final TeamsChangeChecker checkAccountUseCase;
    private CreateTeamCtaView view;

    public CreateTeamCtaPresenterImpl(Context context, TeamsChangeChecker checkAccountUseCase) {
        super(context);

        this.checkAccountUseCase = checkAccountUseCase;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void startCreateTeam() {
        // The check starts even with no view attached; only the dialog is skipped.
        if (isViewAttached(view)) {
            view.showLoading();
        }
        checkAccountUseCase.checkTeamsChanged(this);
    }

    @Override
    public void attachView(CreateTeamCtaView mvpView) {
        this.view = mvpView;
    }

    @Override
    public void onResult(boolean showRedZone) {
        // A result that arrives after detachView has cleared the view is dropped, so no screen
        // opens.
        if (isViewAttached(view)) {
            view.hideLoading();
            if (showRedZone) {
                view.openRedZone();
            } else {
                view.openCreateTeam();
            }
        }
    }
}
