/*
 * Fetches a team through SmartTeamInteractor, acting as its callback, and passes the team or the
 * error message to the attached TeamInviteView. Each view call is guarded by isViewAttached.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class TeamInvitePresenterImpl extends BasePresenter implements SmartTeamInteractor.SmartTeamCallback, TeamInvitePresenter {

    /**
     * Set by attachView and cleared by detachView; the callbacks read it when results arrive.
     */
    private TeamInviteView view;
    private SmartTeamInteractor interactor;

    public TeamInvitePresenterImpl(Context context, SmartTeamInteractor interactor) {
        super(context);
        this.interactor = interactor;
    }

    @Override
    public void loadTeam(String id) {
        // The result comes back through onTeam or onSmartTeamError.
        interactor.fetchSmartTeam(id, this);
    }

    @Override
    public void onTeam(Team team) {
        if (isViewAttached(view)) {
            view.showTeam(team);
        }
    }

    @Override
    public void onSmartTeamError(String message) {
        if (isViewAttached(view)) {
            view.showError(message);
        }
    }

    @Override
    public void detachView() {
        // After this, a pending fetch result finds the field null.
        view = null;
    }

    @Override
    public void attachView(TeamInviteView view) {
        this.view = view;
    }
}
