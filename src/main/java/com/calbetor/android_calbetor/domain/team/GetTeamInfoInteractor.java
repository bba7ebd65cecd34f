/*
 * Requests a team's standings from the server and reports back through the callback: the import
 * result when the subscriber accepts a result, or the error's localized message.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.ImportResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class GetTeamInfoInteractor implements GetTeamInfo {

    private final TeamApi repository;

    public GetTeamInfoInteractor(TeamApi repository) {
        this.repository = repository;
    }

    @Override
    public void execute(String teamId, final GetTeamInfoCallback callback) {
        // The subscription is not kept, so this load has no cancel and the callback runs whenever
        // the request ends.
        repository.getTeamStandings(teamId).subscribe(new ResultSubscriber<ImportResult>() {
            @Override
            protected void onAnyResult(ImportResult result) {
                callback.onStandingsLoaded(result);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onStandingsError(throwable.getLocalizedMessage());
            }
        });
    }
}
