/*
 * Presenter behind the settings screen. The boolean checks return directly, from feature flags,
 * the family-admin check and the create-teams permission. The digital-pass check and the
 * create-team request instead hand this object to a checker as the callback, and results return
 * through onResult2, onFailure and onResult. Every callback, and the loading dialog, reaches the
 * screen through view, which attachView sets and detachView clears. Each use of view is guarded by
 * isViewAttached.
 */
package com.calbetor.android_calbetor.ui.settings;

import android.content.Context;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.player.DpPermissionChecker;
import com.calbetor.android_calbetor.domain.family.FamilyAdminCheck;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;
import com.calbetor.android_calbetor.domain.interactor.TeamsChangeChecker;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.model.StandalonePermissions;
import com.calbetor.android_calbetor.helper.AppRestarter;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

public class SettingsPresenterImpl extends BasePresenter implements DpPermissionChecker.PermissionCallback,
                                                                    TeamsChangeChecker.TeamsChangedCallback,
                                                                    SettingsPresenter {

    /**
     * Set by attachView and cleared by detachView. It can be null when a checker answers, so every
     * use is wrapped in isViewAttached.
     */
    private SettingsView view;

    private final PermissionsInteractor permissionChecker;
    private final FamilyAdminCheck familyInviteChecker;
    private final DpPermissionChecker accountLoader;
    private final TeamsChangeChecker createTeamNavigator;
    private final GetAllTeams sessionManager;

    public SettingsPresenterImpl(Context context,
                                 PermissionsInteractor permissionChecker,
                                 FamilyAdminCheck familyInviteChecker,
                                 DpPermissionChecker accountLoader,
                                 TeamsChangeChecker createTeamNavigator, GetAllTeams sessionManager) {
        super(context);
        this.permissionChecker = permissionChecker;
        this.familyInviteChecker = familyInviteChecker;
        this.accountLoader = accountLoader;
        this.createTeamNavigator = createTeamNavigator;
        this.sessionManager = sessionManager;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(SettingsView view) {
        this.view = view;
    }

    @Override
    public boolean canInviteFamily() {
        return familyInviteChecker.isFamilyAdmin();
    }

    @Override
    public void checkAccountInformation() {
        // The result comes back through onResult2, or through onFailure.
        accountLoader.checkDpPermission(this);
    }

    @Override
    public boolean isDigitalPassEnabled() {
        // Flags are read from the application on every call, not cached, so each onCreateView sees
        // the current value.
        return SipApplication.getInstance().getFeatureFlags().getBoolean("digital_pass.enabled.bool");
    }

    @Override
    public boolean isStandaloneTeamsEnabled() {
        return SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.enabled.bool");
    }

    @Override
    public boolean isFamilyAccountsEnabled() {
        return SipApplication.getInstance().getFeatureFlags().getBoolean("family_accounts_flag.enabled.bool");
    }

    @Override
    public boolean canCreateTeams() {
        return permissionChecker.getPermission(StandalonePermissions.Permission.CREATE_TEAMS);
    }

    @Override
    public void signOut() {
        // Requests the restart through AppRestarter first, then clears sessionManager; the view is
        // not notified.
        AppRestarter.restart(context);
        sessionManager.clear();
    }

    @Override
    public void onCreateTeamRequested() {
        // The loading dialog is shown only while a view is attached, but the team check starts
        // either way; onResult then skips hideLoading if the view has gone.
        if (isViewAttached(view)) {
            view.showLoading();
        }

        createTeamNavigator.checkTeamsChanged(this);
    }

    @Override
    public void onResult2(boolean visible) {
        if (isViewAttached(view)) {
            view.setDigitalPassVisible(visible);
        }
    }

    @Override
    public void onFailure(String message) {
        // A failed check still shows the digital-pass row, just as a true result would.
        if (isViewAttached(view)) {
            view.setDigitalPassVisible(true);
        }
    }

    @Override
    public void onResult(boolean showCreateTeamCta) {
        // Nothing happens without a view, including navigation. For example, showCreateTeamCta
        // true opens the red zone, while false opens team creation directly.
        if (isViewAttached(view)) {
            view.hideLoading();

            if (showCreateTeamCta) {
                view.openRedZone();
            } else {
                view.openCreateTeam();
            }
        }
    }
}
