/*
 * One boolean for whether the user still needs to create a team.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface NeedsTeamCreationPreferences {
    void setNeedsToCreateTeam(boolean needsToCreateTeam);
    boolean isNeedsToCreateTeam();
}
