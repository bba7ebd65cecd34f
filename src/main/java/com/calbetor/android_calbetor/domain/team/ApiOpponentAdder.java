/*
 * Builds a team contact from an opponent, asks the team API to create it as an opponent of the
 * given team, and reports back through the callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.api.postObject.TeamContact;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ApiOpponentAdder implements OpponentAdder {

    private TeamApi api;

    public ApiOpponentAdder(TeamApi api) {
        this.api = api;
    }

    @Override
    public void addOpponent(String teamId, final Opponent opponent, final OpponentAddCallback callback) {

        // Only the team name and the contact name, email and phone are sent. Other opponent fields are not.
        TeamContact contact = new TeamContact();
        contact.teamName = opponent.getTeamName();
        contact.contactEmail = opponent.getContactEmail();
        contact.contactName = opponent.getContactName();
        contact.contactPhone = opponent.getContactPhone();

        // On success the callback gets the same opponent object that was passed in, not anything
        // read from the response. On failure it gets the throwable's localized message, which may
        // be null.
        api.createOpponent(teamId, contact)
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    protected void onAnyResult(Object o) {
                        callback.onSuccess(opponent);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        callback.onError(throwable.getLocalizedMessage());
                    }
                });
    }
}
