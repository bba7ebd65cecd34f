/*
 * Declares an asynchronous lookup of a team's opponents, delivering the list or an error string
 * through a callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Opponent;

import java.util.List;

public interface OpponentInteractor {

    void fetchOpponents(String teamId, OpponentCallback callback);

    interface OpponentCallback {
        void onOpponents(List<Opponent> opponents);
        void onError(String error);
    }
}
