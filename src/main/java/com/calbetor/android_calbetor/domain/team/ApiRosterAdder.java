/*
 * Collects the ids of the given rosterables and sends them in one roster invitation request for a
 * team, reporting the result to the callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ApiRosterAdder implements RosterAdder {

    private TeamApi api;

    public ApiRosterAdder(TeamApi api) {
        this.api = api;
    }

    @Override
    public void addToRoster(String teamId, List<Rosterable> rosterables, final RosterAddCallback callback) {
        // Ids keep the list order and duplicates are not removed; an empty list still sends a
        // request with no ids.
        List<String> memberIds = new ArrayList<>();
        for (Rosterable rosterable : rosterables) {
            memberIds.add(rosterable.getId());
        }

        // The response body is ignored; errors pass on the localized message.
        api.inviteToRoster(teamId, memberIds)
            .subscribe(new ResultSubscriber<Object>() {
                @Override
                protected void onAnyError(Throwable throwable) {
                    callback.onRosterAddError(throwable.getLocalizedMessage());
                }

                @Override
                protected void onAnyResult(Object o) {
                    callback.onRosterAdded();
                }
            });
    }
}
