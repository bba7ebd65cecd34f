/*
 * Decides permission for a team by combining its open state with a bit check handed to the app
 * event sender. The && short-circuits, so canSend is not called for a team that is not open.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.model.Team;

public class BitmaskPermissionCheck implements TeamPermissionCheck {

    private final AppEventSender permissions;

    public BitmaskPermissionCheck(AppEventSender permissions) {
        this.permissions = permissions;
    }

    @Override
    public boolean isAllowed(Team team) {
        // the team must be open and have permission bit 512 granted
        return team.isOpen() && permissions.canSend(team.getTeamId(), 512);
    }
}
