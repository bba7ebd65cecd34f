/*
 * Fetches a team's roles and reports them to the caller, saving each successful result to the role
 * cache under that team id.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.TeamRoleCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import rx.Observable;

public class TeamRoleInteractorImpl implements TeamRoleInteractor {

    private final TeamApi repository;
    private final TeamRoleCache teamRoleCache;

    public TeamRoleInteractorImpl(TeamApi repository, TeamRoleCache teamRoleCache) {
        this.repository = repository;
        this.teamRoleCache = teamRoleCache;
    }

    @Override
    public void fetchTeamRoles(final String teamId, final TeamRoleCallback callback, boolean refresh) {
        selectRoles(teamId, refresh).subscribe(new ResultSubscriber<List<TeamRole>>() {
            @Override
            protected void onAnyResult(List<TeamRole> result) {
                callback.onTeamRoles(result);
            }

            @Override
            protected void onSuccess(List<TeamRole> result) {
                teamRoleCache.saveTeamRoles(teamId, result);
            }

            // Both error hooks forward the localized message, so I/O and unexpected failures look
            // the same to the callback.
            @Override
            protected void onIoError(Throwable throwable) {
                callback.onError(throwable.getLocalizedMessage());
            }

            @Override
            protected void onUnexpectedError(Throwable throwable) {
                callback.onError(throwable.getLocalizedMessage());
            }
        });
    }

    private Observable<ModelResult<List<TeamRole>>> selectRoles(String teamId, boolean refresh) {
        // With refresh true, the role cache is tried first and TeamApi only when the cache emits
        // nothing. With refresh false, the cache is skipped and the API is always asked.
        if (refresh) {
            return teamRoleCache.loadTeamRoles(teamId).switchIfEmpty(repository.listTeamRoles(teamId));
        }

        return repository.listTeamRoles(teamId);
    }
}
