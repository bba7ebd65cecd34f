/*
 * Runs the loading screen's setup as an ordered queue of asynchronous checks, each starting the
 * next from its success callback. begin rebuilds the queue, cancelling work left from an earlier
 * run, and performs its head; feature flags decide whether the red-zone and session-refresh checks
 * join it. The run ends with the view's onLoadingComplete, either after family accounts load or
 * earlier for red-zone users and users without teams. A fatal failure ends it with showError
 * instead. Separately, registerForNotifications reads the Firebase token, sends it with the stored
 * id, and hands it to the view whether or not sending worked.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.loading;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.FcmTokenInteractor;
import com.calbetor.android_calbetor.domain.interactor.NeedsTeamCreationPreferences;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;
import com.calbetor.android_calbetor.domain.interactor.RedZonePreferences;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.UserInteractor;
import com.calbetor.android_calbetor.domain.family.FamilyAccountsLoader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerListSource;
import com.calbetor.android_calbetor.domain.interactor.settings.FamilyInvitesFtueStore;
import com.calbetor.android_calbetor.domain.interactor.settings.VideoSettings;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.team.GetTeamsWithRoster;
import com.calbetor.android_calbetor.domain.team.GetUserActiveTeams;
import com.calbetor.android_calbetor.domain.model.FaAccount;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.StandalonePermissions;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingLoadingPresenterImpl extends BasePresenter
        implements FcmTokenInteractor.FcmTokenCallback, OnBoardingLoadingPresenter {

    public final static String TAG = "c";

    private final PermissionsInteractor permissionsUseCase;
    private final NeedsTeamCreationPreferences teamsEmptinessStore;
    private final UserInteractor userUseCase;
    private final PlayerListSource playersUseCase;
    private final GetAllTeams teamsUseCase;
    private final GetTeamsWithRoster sessionRefreshUseCase;
    private final FamilyAccountsLoader familyAccountsUseCase;
    private final SipIdStore progressStore;
    private final VideoSettings sessionStore;
    private final RedZonePreferences redZoneStore;
    private FamilyInvitesFtueStore familyInvitesStore;
    /**
     * Queue of pending checks; begin and runNextCheck remove from the front, so the list only
     * shrinks during a run.
     */
    private List<Check> checks;
    /**
     * Filled by the teams check and read by the red-zone and session-refresh checks, which
     * therefore must be queued after it.
     */
    private List<Team> teams;
    private List<Team> standaloneTeams;
    /**
     * Last token read in registerFcmToken; it is passed to the view once the server call returns.
     */
    private String fcmToken = null;
    /**
     * Null while detached; every call on the view is guarded by isViewAttached, so callbacks that
     * arrive while detached are dropped.
     */
    private OnBoardingLoadingView view;
    private final GetUserActiveTeams standaloneTeamsUseCase;

    private FcmTokenInteractor pushRegistrationUseCase;

    public OnBoardingLoadingPresenterImpl(Context context,
                                          PermissionsInteractor permissionsUseCase,
                                          UserInteractor userUseCase,
                                          PlayerListSource playersUseCase, GetAllTeams teamsUseCase,
                                          GetTeamsWithRoster sessionRefreshUseCase,
                                          GetUserActiveTeams standaloneTeamsUseCase,
                                          FamilyAccountsLoader familyAccountsUseCase,
                                          FcmTokenInteractor pushRegistrationUseCase,
                                          VideoSettings sessionStore,
                                          SipIdStore progressStore,
                                          NeedsTeamCreationPreferences teamsEmptinessStore,
                                          FamilyInvitesFtueStore familyInvitesFtueStore,
                                          RedZonePreferences redZoneStore) {
        // The context goes to the base presenter, and the checks later read it for error strings.
        super(context);

        this.permissionsUseCase = permissionsUseCase;
        this.teamsEmptinessStore = teamsEmptinessStore;
        this.userUseCase = userUseCase;
        this.playersUseCase = playersUseCase;
        this.teamsUseCase = teamsUseCase;
        this.standaloneTeamsUseCase = standaloneTeamsUseCase;
        this.sessionRefreshUseCase = sessionRefreshUseCase;
        this.familyAccountsUseCase = familyAccountsUseCase;
        this.pushRegistrationUseCase = pushRegistrationUseCase;
        this.sessionStore = sessionStore;
        this.progressStore = progressStore;
        this.familyInvitesStore = familyInvitesFtueStore;
        this.redZoneStore = redZoneStore;
    }

    private void buildChecks() {
        SipApplication.getInstance().getFeatureFlags().bindViews(context, this, null);

        if (checks != null) {
            checks.clear();
        }

        // Stops or cancels work left from a previous run before the lists are recreated, so begin
        // can be called again after Try again.
        userUseCase.clearUser();
        playersUseCase.stopLoading();
        teamsUseCase.cancel();
        sessionRefreshUseCase.cancel();
        familyAccountsUseCase.cancel();

        checks = new ArrayList<>();
        teams = new ArrayList<>();
        standaloneTeams = new ArrayList<>();

        sessionStore.loadVideoSettings(null);

        //permissions
        Check permissionsCheck = new Check() {
            @Override
            public void perform() {
                // Permission errors are not fatal: the chain continues on either result.
                permissionsUseCase.fetchPermissions(new PermissionsInteractor.PermissionsCallback() {
                    @Override
                    public void onPermissionsLoaded(StandalonePermissions permissions) {
                        // An IndexOutOfBoundsException escaping the next check is shown as the
                        // default error message instead of propagating out of the callback.
                        try {
                            runNextCheck();
                        } catch (IndexOutOfBoundsException e) {
                            if (isViewAttached(view)) {
                                view.showError(context.getString(R.string.default_error));
                            }
                        }
                    }

                    @Override
                    public void onPermissionsError(String message) {
                        //don't treat as fatal, don't show error
                        runNextCheck();
                    }
                });
            }
        };

        //current user
        Check userCheck = new Check() {
            @Override
            public void perform() {
                userUseCase.refreshUser(new UserInteractor.UserCallback() {
                    @Override
                    public void onUserLoaded(User user) {
                        try {
                            runNextCheck();
                        } catch (IndexOutOfBoundsException e) {
                            if (isViewAttached(view)) {
                                view.showError(context.getString(R.string.default_error));
                            }
                        }
                    }

                    @Override
                    public void onUserError(String message) {
                        // A user refresh failure ends the run with its message, and none of the
                        // later checks is performed.
                        if (isViewAttached(view)) {
                            view.showError(message);
                        }
                    }
                });
            }
        };

        //Teams
        Check teamsCheck = new Check() {
            @Override
            public void perform() {
                teamsUseCase.execute(new GetAllTeams.GetAllTeamsCallback() {
                    @Override
                    public void onTeamsLoaded(List<Team> teamsList) {
                        // The list is kept for the red-zone and session-refresh checks; an error
                        // here stops the run.
                        teams = teamsList;
                        runNextCheck();
                    }

                    @Override
                    public void onError(String message) {
                        if (isViewAttached(view)) {
                            view.showError(message);
                        }
                    }
                });
            }
        };

        //Standalone Teams
        Check standaloneTeamsCheck = new Check() {
            @Override
            public void perform() {
                standaloneTeamsUseCase.loadActiveTeams(new GetUserActiveTeams.GetUserActiveTeamsCallback() {
                    @Override
                    public void onTeamsLoaded(List<Team> teams) {
                        standaloneTeams = teams;

                        //a user with teams but no standalone teams is a red zone user
                        boolean isRedZoneUser = ((OnBoardingLoadingPresenterImpl.this.teams.size() > 0)
                                && (OnBoardingLoadingPresenterImpl.this.standaloneTeams.size() == 0));

                        // With the standalone flag off, having no teams also counts. For example,
                        // 3 teams and 0 standalone teams is red zone either way, while 0 teams is
                        // red zone only with the flag off.
                        if (!SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.enabled.bool")) {
                            isRedZoneUser = isRedZoneUser || (OnBoardingLoadingPresenterImpl.this.teams.size() == 0);
                        }

                        // The result is stored in both cases; a red-zone user then finishes here
                        // and skips the remaining checks.
                        redZoneStore.setRedZoneUser(isRedZoneUser);

                        if (isRedZoneUser) {
                            if (isViewAttached(view)) {
                                view.onLoadingComplete();
                            }
                        } else {
                            try {
                                runNextCheck();
                            } catch (IndexOutOfBoundsException e) {
                                if (isViewAttached(view)) {
                                    view.showError(context.getString(R.string.default_error));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (isViewAttached(view)) {
                            view.showError(message);
                        }
                    }
                });
            }
        };

        //Teams
        Check sessionRefreshCheck = new Check() {
            @Override
            public void perform() {
                checkTeamsAndProceed();
            }
        };

        //Players
        Check playersCheck = new Check() {
            @Override
            public void perform() {
                playersUseCase.loadPlayers(new PlayerListSource.PlayerListCallback() {
                    @Override
                    public void onLoaded(List<Player> players) {
                        try {
                            runNextCheck();
                        } catch (IndexOutOfBoundsException e) {
                            if (isViewAttached(view)) {
                                view.showError(context.getString(R.string.default_error));
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Player load errors end the run with their message.
                        if (isViewAttached(view)) {
                            view.showError(message);
                        }
                    }
                });
            }
        };

        //Family Accounts
        Check familyAccountsCheck = new Check() {
            @Override
            public void perform() {
                familyAccountsUseCase.loadAccounts(new FamilyAccountsLoader.AccountsCallback() {
                    @Override
                    public void onAccounts(List<FaAccount> accounts) {
                        // The FTUE value is true only when both the family accounts flag and the
                        // invites FTUE flag are on; the loaded accounts themselves are not
                        // inspected.
                        boolean updatedShowFtue = false;

                        if (SipApplication.getInstance().getFeatureFlags().getBoolean("family_accounts_flag.enabled.bool")) {
                            updatedShowFtue = (SipApplication.getInstance().getFeatureFlags().getBoolean("ftue_family_invites_show.enabled.bool"));
                        }

                        familyInvitesStore.setShowFamilyInvitesFtue(updatedShowFtue);

                        // This is the last check, so it ends the run instead of calling
                        // runNextCheck.
                        if (isViewAttached(view)) {
                            view.onLoadingComplete();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (isViewAttached(view)) {
                            // An error still completes loading with the invites FTUE turned off,
                            // but only when a view is attached.
                            familyInvitesStore.setShowFamilyInvitesFtue(false);
                            view.onLoadingComplete();
                        }
                    }
                });
            }
        };

        //order of checks to run
        checks.add(permissionsCheck);
        checks.add(userCheck);
        checks.add(teamsCheck);

        // With both flags on, the queue holds seven checks: permissions, user, teams, standalone
        // teams, session refresh, players and family accounts. With neither flag on, only five
        // remain.
        if (SipApplication.getInstance().getFeatureFlags().getBoolean("red_zone.enabled.bool")) {
            checks.add(standaloneTeamsCheck);
        }

        if (SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.enabled.bool")) {
            checks.add(sessionRefreshCheck);
        }

        checks.add(playersCheck);
        checks.add(familyAccountsCheck);
    }

    //only runs when the standalone teams flag is enabled
    private void checkTeamsAndProceed() {
        // Stores whether a team must be created; with no teams, loading finishes here and the
        // players and family accounts checks are skipped.
        teamsEmptinessStore.setNeedsToCreateTeam(teams.isEmpty());
        if (teams.isEmpty()) {
            if (isViewAttached(view)) {
                view.onLoadingComplete();
            }
            return;
        } else {
            try {
                runNextCheck();
            } catch (IndexOutOfBoundsException e) {
                if (isViewAttached(view)) {
                    view.showError(context.getString(R.string.default_error));
                }
            }
        }
    }

    private void runNextCheck() {
        // Pops and performs the head; an empty queue does nothing, so a surplus call cannot throw.
        if (!checks.isEmpty()) {
            checks.remove(0).perform();
        }
    }

    @Override
    public void begin() {
        // Every begin builds a fresh queue, so a restart reruns all checks from permissions.
        buildChecks();
        //run the first check
        checks.remove(0).perform();
    }

    @Override
    public void registerForNotifications() {
        registerFcmToken();
    }

    private void registerFcmToken() {
        fcmToken = FirebaseInstanceId.getInstance().getToken();
        // Only whether the token exists is logged, not its value.
        Log.d(TAG, "Notifications reg id: " + (fcmToken != null ? "present" : "null"));

        // A null token skips the server call and starts loading directly, bypassing
        // onTokenReceived, so nothing is written to preferences.
        if (fcmToken != null) {
            // The result comes back through onSuccess or onError, and both continue to the
            // view.
            sendTokenToServer(progressStore.getSipId(), fcmToken);
        } else if (isViewAttached(view)){
            view.startLoading();
        }
    }

    private void sendTokenToServer(String sipId, String fcmToken) {
        // This presenter is the callback, so onSuccess or onError follows.
        pushRegistrationUseCase.updateFcmToken(sipId, fcmToken, this);
    }

    @Override
    public void onError(String error) {
        // A failed upload is only logged; loading still proceeds through notifyTokenReady exactly
        // as on success.
        Log.d(TAG, "RegisterFcmToken token error: " + error);
        notifyTokenReady();
    }

    @Override
    public void onSuccess() {
        notifyTokenReady();
    }

    private void notifyTokenReady() {
        if (isViewAttached(view)) {
            // The token passed here is always non-null, since only a non-null token reaches the
            // server call.
            view.onTokenReceived(fcmToken);
        }
    }

    @Override
    public void detachView() {
        // Only the reference is dropped; checks already running are not cancelled and will find no
        // view.
        this.view = null;
    }

    @Override
    public void attachView(OnBoardingLoadingView view) {
        this.view = view;
    }

    public interface Check {
        /**
         * A check must continue the chain with runNextCheck, or end the run through the view's
         * onLoadingComplete or showError. One that does neither leaves the screen waiting until
         * the fragment's timer shows the taking-too-long message.
         */
        void perform();
    }
}
