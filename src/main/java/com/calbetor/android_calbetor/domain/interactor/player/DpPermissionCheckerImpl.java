/*
 * Decides whether the user has an open team carrying flag 512. Teams are read from the composite
 * cache first, with TeamApi.listMyTeams as the fallback when the cache emits nothing or fails. The
 * subscriber scans the resulting list and sends a single boolean to the callback, while failures
 * arrive as an error message.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class DpPermissionCheckerImpl implements DpPermissionChecker {

    private final CompositeTeamCache teamRepository;
    private final TeamApi schedulers;

    public DpPermissionCheckerImpl(CompositeTeamCache teamRepository, TeamApi schedulers) {
        this.teamRepository = teamRepository;
        this.schedulers = schedulers;
    }

    @Override
    public void checkDpPermission(final PermissionCallback callback) {
        // switchIfEmpty and onErrorResumeNext each get their own listMyTeams() observable, created
        // when this chain is assembled; whichever fallback is taken supplies the list.
        teamRepository.loadActiveTeams()
                .switchIfEmpty(schedulers.listMyTeams())
                .onErrorResumeNext(schedulers.listMyTeams())
                .subscribe(new ResultSubscriber<List<Team>>() {

                    // This is the only error hook overridden, so onFailure is reached only through
                    // it.
                    @Override protected void onUnexpectedError(Throwable e) {
                        callback.onFailure(e.getLocalizedMessage());
                    }

                    @Override protected void onAnyResult(List<Team> teams) {
                        if (teams.isEmpty()){
                            callback.onResult2(false);
                            return;
                        }

                        boolean friendlies = false;

                        // The loop stops at the first open team with flag 512. For example,
                        // [closed with 512, open without it, open with 512] matches the third team
                        // and reports true.
                        for (Team team : teams) {
                            if (team.isOpen() && team.hasFlag(512)){
                                LogUtils.logSeparator();
                                LogUtils.logDebug("Found a DP team with the right permissions!");
                                LogUtils.logTeam(team);

                                friendlies = true;
                                break;
                            }
                        }
                        callback.onResult2(friendlies);
                    }
                });
    }
}
