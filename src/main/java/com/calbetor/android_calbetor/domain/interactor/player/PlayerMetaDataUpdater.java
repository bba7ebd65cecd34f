/*
 * Applies metadata changes to a roster player of a team and reports through
 * PlayerMetaDataCallback, handing back the updated player on success or an error message.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.api.postObject.metaData.UpdatePlayerMetaData;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;

public interface PlayerMetaDataUpdater {
    void updateMetaData(Team team, RosterPlayer rosterPlayer, UpdatePlayerMetaData metaData, PlayerMetaDataCallback callback);

    interface PlayerMetaDataCallback {
        void onUpdated(RosterPlayer player);
        void onUpdateError(String errorMessage);
    }
}
