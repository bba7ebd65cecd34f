/*
 * Contract for checking asynchronously whether the user's team list has changed.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface TeamsChangeChecker {
    void checkTeamsChanged(TeamsChangedCallback callback);

    interface TeamsChangedCallback {
        void onResult(boolean teamsChanged);
    }
}
