/*
 * Contract for asking whether a team, given by id, has been viewed.
 */
package com.calbetor.android_calbetor.domain.team;

public interface TeamViewedChecker {

    public boolean isViewed(String teamId);
}
