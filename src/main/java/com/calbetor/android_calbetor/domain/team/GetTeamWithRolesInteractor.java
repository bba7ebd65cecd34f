/*
 * Builds a team stream that prefers the cache and falls back to the server, zips it with the
 * server's role list for the same team, and passes the pair to the callback. Both requests run
 * side by side and the callback fires once each has emitted. An error from either one ends the zip
 * and reaches the callback as a message.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

/**
 * Takes the team from the cache, or from the server when the cache lacks it, and pairs it with
 * the team's roles from the server.
 */
public class GetTeamWithRolesInteractor implements GetTeamWithRoles {

    private final CompositeTeamCache teamCache;
    private final TeamApi repository;

    public GetTeamWithRolesInteractor(CompositeTeamCache teamCache, TeamApi repository) {
        this.teamCache = teamCache;
        this.repository = repository;
    }

    @Override
    public void execute(String teamId, final GetTeamWithRolesCallback callback) {
        // onErrorResumeNext covers a failing cache read and switchIfEmpty covers a cache that
        // completes without a team; in both cases the server is asked instead.
        Observable<ModelResult<Team>> team = teamCache.loadTeam(teamId, true)
                .onErrorResumeNext(repository.getTeam(teamId))
                .switchIfEmpty(repository.getTeam(teamId));

        // zip emits only when both streams have an item, so if either completes empty no pair is
        // built and onRolesLoaded is not called.
        Observable.zip(team, repository.listTeamRoles(teamId), withRoles())
                .subscribe(new ResultSubscriber<TeamWithRoles>() {
                    @Override
                    protected void onAnyResult(TeamWithRoles result) {
                        callback.onRolesLoaded(result.team, result.roles);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        callback.onRolesError(throwable.getLocalizedMessage());
                    }
                });
    }

    // The status code of the roles request decides the status of the pair.
    private Func2<ModelResult<Team>, ModelResult<List<TeamRole>>, ModelResult<TeamWithRoles>> withRoles() {
        return new Func2<ModelResult<Team>, ModelResult<List<TeamRole>>, ModelResult<TeamWithRoles>>() {
            @Override
            public ModelResult<TeamWithRoles> call(ModelResult<Team> team, ModelResult<List<TeamRole>> roles) {
                // For example, a cached team with status 200 and a roles reply with status 404
                // give a pair with status 404, whatever the team's status was.
                return new ModelResult<>(new TeamWithRoles(team.getModel(), roles.getModel()), roles.getStatusCode());
            }
        };
    }

    private static class TeamWithRoles {
        final Team team;
        final List<TeamRole> roles;

        TeamWithRoles(Team team, List<TeamRole> roles) {
            this.team = team;
            this.roles = roles;
        }
    }
}
