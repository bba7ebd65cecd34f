/*
 * Contract for setting one named team field to a string value asynchronously.
 */
package com.calbetor.android_calbetor.domain.team;

public interface TeamUpdater {

    void updateTeam(String teamId, String field, String value, TeamUpdateCallback callback);

    interface TeamUpdateCallback {

        void onSuccess();

        void onError(String error);
    }
}
