/*
 * Requests a team's opponents from TeamApi and relays the list or the failure to the caller's
 * callback, without scheduling or caching.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class OpponentInteractorImpl implements OpponentInteractor {

    private TeamApi repository;

    public OpponentInteractorImpl(TeamApi repository) {
        this.repository = repository;
    }

    @Override
    public void fetchOpponents(String teamId, final OpponentCallback callback) {
        // No scheduler is set, so both callbacks run on the thread TeamApi's observable emits on.
        repository.listTeamOpponents(teamId)
                .subscribe(new ResultSubscriber<List<Opponent>>() {
                    @Override
                    protected void onAnyError(Throwable throwable) {
                        // The localized message can be null for a throwable without a message, and
                        // the callback receives it as is.
                        callback.onError(throwable.getLocalizedMessage());
                    }

                    @Override
                    protected void onAnyResult(List<Opponent> result) {
                        callback.onOpponents(result);
                    }
                });
    }
}
