/*
 * Loads all teams through GetAllTeams, records their names and favorite ids, and passes the
 * results to the attached view. It is the callback for both use cases: onTeamsLoaded for loads,
 * and onSuccess or onError for saves. Each updateFavorite changes the favorite id list, and the
 * whole list goes to the local and the non-local save calls. The lists and the loaded flag are
 * written to the state bundle and read back by attachView under the same keys.
 */
package com.calbetor.android_calbetor.ui.main.changefavorites;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.TeamRemovalUseCase;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for managing the teams shown in the change favorite teams screen.
 */
public class ChangeFavoriteTeamsPresenterImpl extends BasePresenter  implements GetAllTeams.GetAllTeamsCallback, TeamRemovalUseCase.TeamRemovalCallback, ChangeFavoriteTeamsPresenter {

    private final GetAllTeams teamsUseCase;
    private final TeamRemovalUseCase favoriteUseCase;

    /**
     * Filled on each load and never cleared in this class; it is saved to and restored from the
     * state bundle.
     */
    List<String> teamNames = new UniqueArrayList<>();
    private boolean teamsLoaded = false;
    /**
     * These start as UniqueArrayList. A load or a state restore replaces teams with the list it is
     * given; a restore copies the ids into a new UniqueArrayList.
     */
    private List<Team> teams = new UniqueArrayList<>();
    private List<String> favoriteGuids = new UniqueArrayList<>();
    private ChangeFavoriteTeamsView view;

    public ChangeFavoriteTeamsPresenterImpl(Context context, GetAllTeams teamsUseCase,  TeamRemovalUseCase favoriteUseCase) {
        super(context);
        this.teamsUseCase = teamsUseCase;
        this.favoriteUseCase = favoriteUseCase;
    }

    /**
     * Results that arrive while no view is attached are dropped, leaving teams, names and
     * teamsLoaded unchanged.
     */
    @Override public void onTeamsLoaded(List<Team> tTeams) {
        if (isViewAttached(view)) {
            view.hideLoading();
            teamsLoaded = true;
            this.teams = tTeams;

            for (Team team : tTeams) {
                if (team.getName() != null) {
                    this.teamNames.add(team.getName());
                }
                // Ids of favourite teams go into favoriteGuids, the list passed to saveFavoriteTeams and
                // saveFavoriteTeamsLocally.
                if (team.isFavorite()) {
                    this.favoriteGuids.add(team.getTeamId());
                }
            }

            // teamsLoaded was just set to true, so only emptiness decides: an empty list shows the
            // empty state, and a list of 2 teams goes to showTeams.
            if (teams.isEmpty() && teamsLoaded) {
                view.showEmptyState();
            } else {
                view.showTeams(tTeams);
            }
        }
    }

    /**
     * The message argument is ignored; the view always gets the default error string.
     */
    public void onFavoritesError(String message) {
        if (isViewAttached(view)) {
            view.showError(getString(R.string.default_error));
        }
    }

    @Override
    public void onSuccess() {
        //no-op
    }

    @Override
    public void onError(String message) {
        // A failed call hides any loading indicator before showing the default error, and the
        // passed message is not shown.
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showError(getString(R.string.default_error));
        }
    }
    @Override public void attachView(ChangeFavoriteTeamsView view, Bundle savedInstanceState) {
        attachView(view);

        // Restore state
        if (savedInstanceState != null) {
            // Each key is read only when present, so a missing key keeps the current field value.
            // The keys must match those written in onSaveInstanceState.
            if (savedInstanceState.containsKey("arg_bundle_names")) {
                this.teamNames = savedInstanceState.getStringArrayList("arg_bundle_names");
            }

            if (savedInstanceState.containsKey("arg_bundle_teams")) {
                this.teams = savedInstanceState.getParcelableArrayList("arg_bundle_teams");
            }

            if (savedInstanceState.containsKey("arg_bundle_teams_loaded")) {
                this.teamsLoaded = savedInstanceState.getBoolean("arg_bundle_teams_loaded");
            }

            if (savedInstanceState.containsKey("arg_bundle_favorite_teams_guids")) {
                // The ids are copied into a new UniqueArrayList, so favoriteGuids keeps that type
                // after a restore.
                this.favoriteGuids = new UniqueArrayList<>();
                this.favoriteGuids.addAll(savedInstanceState.getStringArrayList("arg_bundle_favorite_teams_guids"));
            }
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // These casts need each list to be an ArrayList at runtime, otherwise a
            // ClassCastException is thrown. That includes teams, which holds whatever list was
            // passed to onTeamsLoaded or restored.
            outState.putStringArrayList("arg_bundle_favorite_teams_guids", (ArrayList<String>) this.favoriteGuids);
            outState.putStringArrayList("arg_bundle_names", (ArrayList<String>) this.teamNames);
            outState.putParcelableArrayList("arg_bundle_teams", (ArrayList<? extends Parcelable>) this.teams);
            outState.putBoolean("arg_bundle_teams_loaded", this.teamsLoaded);
        }
    }

    @Override public void saveFavorites() {
        // Sends the whole list with this presenter as callback, so onSuccess or onError reports
        // the outcome.
        favoriteUseCase.saveFavoriteTeams(favoriteGuids, this);
    }

    @Override public void updateFavorite(Team team, boolean saveLocally) {
        if (saveLocally) {
            favoriteGuids.add(team.getTeamId());
        } else {
            favoriteGuids.remove(team.getTeamId());
        }

        // Every toggle stores the whole list locally. The non-local saveFavoriteTeams call is made only
        // from saveFavorites.
        favoriteUseCase.saveFavoriteTeamsLocally(favoriteGuids, this);
    }

    @Override public void loadTeams() {
        if (isViewAttached(view)) {
            // Only loadTeams shows loading; startListening runs the same use case without it.
            view.showLoading();
        }

        teamsUseCase.execute(this);
    }

    @Override public void startListening() {
        teamsUseCase.execute(this);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(ChangeFavoriteTeamsView view) {
        this.view = view;
    }
}
