/*
 * Drives the favorites step of onboarding. loadTeams and refreshTeams request teams through
 * teamsCallback, and onTeamsReceived records them and their names. completeLoad fetches leagues
 * for the session email and answers through onSuccess(List). followTeams submits team ids through
 * favoritesRepository, which answers through onSuccess() or onError. The view is held between
 * attachView and detachView, and the callbacks change state or the screen only while a view is
 * attached. teamsLoaded, leagues and teamNames are the state read later by isSelectionValid,
 * shouldShowAddLeagues, getLeagues and getFavoriteIds.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.TeamRemovalUseCase;
import com.calbetor.android_calbetor.domain.tasks.LeagueListInteractor;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.helper.AppRestarter;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the favorites step. Teams come through followRepository, leagues through
 * teamsLoader, and the chosen teams are submitted through favoritesRepository.saveFavoriteTeams.
 */
public class SetFavoritesPresenter extends BasePresenter
        implements
        LeagueListInteractor.LeagueListCallback,
        TeamRemovalUseCase.TeamRemovalCallback,
        EmailStore.EmailSyncCallback,
        OnBoardingSetFavoritesPresenter {

    private final TeamRemovalUseCase favoritesRepository;
    private final EmailStore session;
    private final LeagueListInteractor teamsLoader;
    private final GetAllTeams followRepository;
    private SetFavoritesView view;
    /**
     * onSuccess(List) replaces this list as a whole rather than adding to it.
     */
    private List<League> leagues = new UniqueArrayList<>();
    private List<Team> teams = new UniqueArrayList<>();
    private CacheManager userStore;

    /**
     * Stays false until a team result reaches an attached view. isSelectionValid reads it to
     * reject a selection made before teams are shown.
     */
    private boolean teamsLoaded = false;
    private boolean teamsFollowed;
    /**
     * Stored by followTeams and posted in FlagHolder only after the save succeeds.
     */
    private boolean hasOtherTeams;
    /**
     * Grows on every onTeamsReceived call and is never cleared in this class. A refresh therefore
     * adds to the names gathered earlier, with duplicates handled as UniqueArrayList handles them.
     */
    List<String> teamNames = new UniqueArrayList<>();

    // The removal callback already answers to onError, so the team loads get their own callback.
    private final GetAllTeams.GetAllTeamsCallback teamsCallback = new GetAllTeams.GetAllTeamsCallback() {
        @Override
        public void onTeamsLoaded(List<Team> teams) {
            onTeamsReceived(teams);
        }

        @Override
        public void onError(String message) {
            onUnknownError(message);
        }
    };

    public SetFavoritesPresenter(Context context, GetAllTeams followRepository,
                                 TeamRemovalUseCase favoritesRepository, LeagueListInteractor teamsLoader,
                                 EmailStore session, CacheManager userStore) {
        super(context);
        this.session = session;
        this.favoritesRepository = favoritesRepository;
        this.teamsLoader = teamsLoader;
        this.followRepository = followRepository;
        this.userStore = userStore;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(SetFavoritesView view) {
        this.view = view;
    }

    /**
     * Dialogs are hidden only if a view is attached. The request is sent either way.
     */
    @Override
    public void loadTeams() {
        if (isViewAttached(view)) {
            view.hideDialogs();
        }
        followRepository.execute(teamsCallback);
    }

    @Override
    public void refreshTeams() {
        if (isViewAttached(view)) {
            view.hideDialogs();
        }
        followRepository.reload(teamsCallback);
    }

    @Override
    public void completeLoad() {
        // The session email selects which leagues come back. The result arrives in
        // onSuccess(List), and a league error goes to onLeagueListError.
        teamsLoader.fetchLeagues(session.getEmail(), this);
    }

    /**
     * Needs an attached view, because showLoading is called without a check. Ids keep the order of
     * the given teams, and an empty list sends an empty id list.
     */
    @Override
    public void followTeams(List<Team> teams, boolean hasOtherTeams) {
        this.hasOtherTeams = hasOtherTeams;
        view.showLoading();
        List<String> teamIds = new ArrayList<>();
        for (Team team : teams) {
            teamIds.add(team.getTeamId());
        }

        favoritesRepository.saveFavoriteTeams(teamIds, this);
    }

    /**
     * True as soon as one league is unlinked. An empty list, as before any leagues arrive, gives
     * false.
     */
    @Override
    public boolean shouldShowAddLeagues() {
        for (League league : leagues) {
            if (!league.isLinked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both checks run, so they can raise two errors. Teams not loaded plus an empty selection
     * shows two messages and returns false. With no view attached it only returns the result.
     */
    @Override
    public boolean isSelectionValid(List<Team> teams) {
        boolean valid = true;
        if (!areTeamsLoaded()) {
            if (isViewAttached(view)) {
                view.showError(context.getString(R.string.loading_teams));
            }
            valid = false;
        }

        if (teams == null || teams.isEmpty()) {
            if (isViewAttached(view)) {
                view.showError(context.getString(R.string.error_follow_at_least_one_team));
            }
            valid = false;
        }

        return valid;
    }

    @Override
    public boolean areTeamsLoaded() {
        return teamsLoaded;
    }

    @Override
    public ArrayList<League> getLeagues() {
        // Returns the presenter's own list object, so a caller that changes it changes the
        // presenter's state.
        return (ArrayList<League>) leagues;
    }

    @Override
    public ArrayList<String> getFavoriteIds() {
        return (ArrayList<String>) teamNames;
    }

    /**
     * Restarts the app first and then clears followRepository's teams.
     */
    @Override
    public void onAddTeamRequested() {
        AppRestarter.restart(context);
        followRepository.clear();
    }

    @Override
    public void onHelpRequested() {
        session.syncEmail(this);
    }

    @Override
    public void onSuccess(List<League> leagues) {
        if (isViewAttached(view)) {
            // Leagues are stored only while a view is attached. A result that arrives while
            // detached keeps the earlier list.
            this.leagues = leagues;
            view.showLeagues(leagues);
        }
    }

    @Override
    public void onSuccess() {
        if (isViewAttached(view)) {
            teamsFollowed = true;
            view.showTeamsFollowed();
        }
        // Posted whether or not a view is attached. teamsFollowed is set only when one is.
        EventBus.getDefault().post(new EventMessages.FlagHolder(hasOtherTeams));
    }

    /**
     * Answers the save started by followTeams. Hiding the loading indicator here undoes its
     * showLoading.
     */
    @Override
    public void onError(String errorMessage) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showError(errorMessage);
        }
    }

    @Override
    public void onLeagueListError(String errorMessage) {

    }

    /**
     * Used for team load failures. The incoming message is dropped and the generic default_error
     * text is shown instead.
     */
    public void onUnknownError(String errorMessage) {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showError(getString(R.string.default_error));
        }
    }

    public void onTeamsReceived(List<Team> teams) {
        if (isViewAttached(view)) {
            view.hideProgress();

            // Set only inside the attach check. A result that arrives while detached leaves
            // areTeamsLoaded false.
            teamsLoaded = true;

            this.teams = teams;

            // Teams with a null name are still shown but add no entry to teamNames.
            for (Team team: teams) {
                if (team.getName() != null) {
                    teamNames.add(team.getName());
                }
            }

            // teamsLoaded is always true at this point, so the branch depends only on whether the
            // list is empty.
            if (this.teams.isEmpty() && teamsLoaded) {
                view.showNoTeams();
            } else {
                view.showTeams(teams);
            }
        }
    }

    @Override
    public void onEmailSynced(String email) {
        if (isViewAttached(view)) {
            view.showEmailSent(email);
        }
    }

    /**
     * The failure message is replaced by a fixed string resource.
     */
    @Override
    public void onSyncFailed(String errorMessage) {
        if (isViewAttached(view)) {
            view.showError(getString(R.string.on_boarding_favorites_email_error));
        }
    }
}
