/*
 * Contract for saving the list of favorite team ids, either on the server and locally or locally
 * only.
 */
package com.calbetor.android_calbetor.domain.interactor;

import java.util.List;

public interface TeamRemovalUseCase {

    public void saveFavoriteTeams(List<String> teamIds, TeamRemovalCallback callback);
    public void saveFavoriteTeamsLocally(List<String> teamIds, TeamRemovalCallback callback);

    public interface TeamRemovalCallback {
        void onSuccess();
        void onError(String message);
    }
}
