/*
 * Contract for adding a list of rosterables to a team's roster, with success or an error string
 * reported to the callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Rosterable;

import java.util.List;

public interface RosterAdder {

    public void addToRoster(String teamId, List<Rosterable> rosterables, RosterAddCallback callback);

    interface RosterAddCallback {

        void onRosterAdded();

        void onRosterAddError(String error);
    }
}
