/*
 * Connects the permissions view to two use cases and receives their results as the callback.
 * loadTeams asks the team interactor to refresh. loadPermissions shows loading and passes the team
 * id to the event sender. Results and errors are forwarded to the view only while it is attached,
 * and the loader is hidden before the data is shown. The view reference is the only mutable state:
 * attachView sets it and detachView clears it, so results that arrive after detaching are dropped.
 */
package com.calbetor.android_calbetor.ui.settings.permissions;

import android.content.Context;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.TeamPermissionUseCase;
import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.domain.model.Permission;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class UserPermissionsPresenterImpl extends BasePresenter implements
        TeamListInteractor.TeamListCallback,
        TeamPermissionUseCase.PermissionsLoadCallback, UserPermissionsPresenter {

    private UserPermissionsView view;
    private TeamListInteractor teamsUseCase;
    private AppEventSender permissionsUseCase;

    public UserPermissionsPresenterImpl(Context context,
                                        TeamListInteractor teamsUseCase,
                                        AppEventSender permissionsUseCase){
        super(context);
        this.teamsUseCase = teamsUseCase;
        this.permissionsUseCase = permissionsUseCase;
    }

    @Override
    public void loadPermissions(String teamId) {
        // The loader is shown only for an attached view, but the request is sent either way.
        if(isViewAttached(view)){
            view.showLoading();
        }
        // This presenter is passed in as the callback object.
        permissionsUseCase.sendMessage(this, teamId);
    }

    @Override
    public void loadTeams() {
        // Unlike loadPermissions, this does not show the loader first.
        teamsUseCase.refreshTeams(this);
    }

    @Override
    public void detachView() {
        // After this, every callback skips the view, so late results are discarded.
        view = null;
    }

    @Override
    public void attachView(UserPermissionsView view) {
        this.view = view;

    }

    @Override
    public void onTeams(List<Team> teams) {
        if(isViewAttached(view)){
            view.hideLoading();
            view.showTeams(teams);
        }
    }

    @Override
    public void onError(String message) {
        if(isViewAttached(view)){
            view.hideLoading();
            view.showError(message);
        }

    }

    /**
     * Forwards a throwable to the application-wide error reporter.
     */
    public void logError(Throwable exception) {
        SipApplication.getErrorReporter().logException(exception);
    }

    @Override
    public void onPermissionsLoaded(Team team, List<Permission> permissions) {

        if(isViewAttached(view)){
            view.hideLoading();
            // The team id is passed along so the view can ignore results for a team that is no
            // longer selected.
            view.showPermissions(team.getTeamId(), permissions);
        }
    }
}
