/*
 * Contract for adding an opponent to a team, with the opponent or an error string delivered to a
 * callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Opponent;

public interface OpponentAdder {

    public void addOpponent(String teamId, Opponent opponent, OpponentAddCallback callback);

    interface OpponentAddCallback {

        void onSuccess(Opponent opponent);

        void onError(String error);
    }
}
