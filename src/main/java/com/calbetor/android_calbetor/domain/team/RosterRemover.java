package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Rosterable;

import java.util.List;

/**
 * Resends the roster invites of the given rosterables on a team and reports the outcome.
 */
public interface RosterRemover {

    public void resendRosterInvites(String teamId, List<Rosterable> rosterables, RosterResendCallback callback);

    interface RosterResendCallback {

        void onSuccess();

        void onError(String error);
    }
}
