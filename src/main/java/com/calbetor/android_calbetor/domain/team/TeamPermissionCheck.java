/*
 * Contract for a yes-or-no permission decision about a team.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Team;

public interface TeamPermissionCheck {

    public boolean isAllowed(Team team);
}
