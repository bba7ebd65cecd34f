/*
 * Reads a per-team viewed flag from the app data store.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.SipApplication;

public class PrefsTeamViewedChecker implements TeamViewedChecker {

    @Override
    public boolean isViewed(String teamId) {
        // For id "42" the key is "team_viewed.42"; a null id gives "team_viewed.null".
        String teamKey = "team_viewed." + teamId;
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), teamKey);
    }
}
