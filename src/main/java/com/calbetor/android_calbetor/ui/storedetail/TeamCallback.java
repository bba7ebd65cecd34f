/*
 * Listener interface whose one method is handed the selected Team.
 */
package com.calbetor.android_calbetor.ui.storedetail;

import com.calbetor.android_calbetor.domain.model.Team;

public interface TeamCallback {
    void onTeamSelected(Team team);
}
