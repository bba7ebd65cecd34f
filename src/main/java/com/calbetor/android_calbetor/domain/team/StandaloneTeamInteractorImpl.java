/*
 * Produces the user's favorite teams filtered down to those carrying certain flags. It takes them
 * from the team cache when the cache emits a result and otherwise from TeamApi. Whichever list is
 * chosen passes through standaloneFilter, and the filtered list or the error's localized message
 * is handed to the callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StandaloneTeamInteractorImpl implements StandaloneTeamInteractor {

    private final TeamCache teamDataSource;
    private final TeamApi repository;

    public StandaloneTeamInteractorImpl(TeamCache teamDataSource, TeamApi repository) {
        this.teamDataSource = teamDataSource;
        this.repository = repository;
    }

    @Override
    public void fetchStandaloneTeams(final StandaloneTeamCallback callback) {
        // The cached favorites and repository.listFavoriteTeams() both go through standaloneFilter.
        // Scheduling uses AndroidSchedulers.mainThread() and Schedulers.io() before the subscriber
        // is attached.
        teamDataSource.loadFavoriteTeams()
                .switchIfEmpty(repository.listFavoriteTeams())
                .flatMap(standaloneFilter())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultSubscriber<List<Team>>() {
                    @Override
                    protected void onAnyResult(List<Team> result) {
                        callback.onTeams(result);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        callback.onStandaloneTeamsError(throwable.getLocalizedMessage());
                    }
                });
    }

    // Keeps only the teams that carry flag 512 or flag 8.
    private Func1<ModelResult<List<Team>>, Observable<ModelResult<List<Team>>>> standaloneFilter() {
        return new Func1<ModelResult<List<Team>>, Observable<ModelResult<List<Team>>>>() {
            @Override
            public Observable<ModelResult<List<Team>>> call(ModelResult<List<Team>> listModelResult) {
                List<Team> standalones = new ArrayList<Team>();
                // The filter builds a new list and leaves the source list untouched, and an empty
                // source yields an empty list. For example, three teams flagged 512, 8 and neither
                // give a two-team result.
                for (Team team : listModelResult.getModel()) {
                    if (team.hasFlag(512) || team.hasFlag(8)) {
                        standalones.add(team);
                    }
                }

                // The source status code is carried over, so a filtered cache result keeps the
                // cache's status rather than gaining a new one.
                return Observable.just(new ModelResult<List<Team>>(standalones, listModelResult.getStatusCode()));
            }
        };
    }
}
