/*
 * Contract for inviting people to a team's roster from a list of invites and an age group, with
 * the result reported to the callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.RosterInvite;
import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

public interface RosterInviter {
    void inviteRoster(String teamId, Team.AgeGroup ageGroup, List<RosterInvite> invites, RosterInviteCallback callback);

    interface RosterInviteCallback {

        void onSuccess();

        void onError(String localizedMessage);
    }
}
