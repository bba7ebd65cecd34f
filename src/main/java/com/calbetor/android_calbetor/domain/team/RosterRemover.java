package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Rosterable;

import java.util.List;

/**
 * Removes the given rosterables from a team and reports the outcome.
 */
public interface RosterRemover {

    public void removeFromRoster(String teamId, List<Rosterable> rosterables, RosterRemoveCallback callback);

    interface RosterRemoveCallback {

        void onSuccess();

        void onError(String error);
    }
}
