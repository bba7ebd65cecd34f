/*
 * Persists the needs-to-create-team flag under the "needs_to_create_team" key in the app data
 * store; the getter and setter share that key.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class NeedsTeamCreationPreferencesImpl implements NeedsTeamCreationPreferences {
    @Override
    public boolean isNeedsToCreateTeam() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "needs_to_create_team");
    }

    @Override
    public void setNeedsToCreateTeam(boolean needsToCreateTeam) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), "needs_to_create_team", needsToCreateTeam);
    }
}
