/*
 * Holds the one permission a user has outside any team, whether they may create teams, as a flag
 * that starts false and is read and set through plain accessors.
 */
package com.calbetor.android_calbetor.domain.model;

/**
 * What the user may do outside any team. Each Permission is stored under its constant's name.
 */
public class StandalonePermissions {

    public enum Permission {
        CREATE_TEAMS
    }

    private boolean createTeams;

    public StandalonePermissions() {
    }

    public boolean getCreateTeams() {
        return createTeams;
    }

    public void setCreateTeams(boolean createTeams) {
        this.createTeams = createTeams;
    }
}
