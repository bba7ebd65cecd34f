/*
 * Sets one named field of a team to a string value through a single API call and reports the
 * outcome to the callback. The field name and value are passed on unchecked, and the response body
 * is ignored.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ApiTeamUpdater implements TeamUpdater {

    private final TeamApi api;

    public ApiTeamUpdater(TeamApi api) {
        this.api = api;
    }

    @Override
    public void updateTeam(String teamId, String field, String value, final TeamUpdateCallback callback) {
        api.updateTeamField(teamId, field, value)
            .subscribe(new ResultSubscriber<Object>() {
                @Override
                protected void onAnyResult(Object o) {
                    callback.onSuccess();
                }

                @Override
                protected void onAnyError(Throwable throwable) {
                    callback.onError(throwable.getLocalizedMessage());
                }
            });
    }
}
