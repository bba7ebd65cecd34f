/*
 * Shared between the view and TeamSettingsPresenterImpl. The load, role, save and delete calls
 * answer through TeamSettingsView callbacks, while the level and age getters and setters return at
 * once.
 */
package com.calbetor.android_calbetor.ui.teamsettings;

import android.util.Pair;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamLevelDivision;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.CreateTeamRequest;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

/**
 * Loads, saves and deletes a team for TeamSettingsFragment. The team level (organization) and
 * team age (division) choices are kept as in the optional create-team form.
 */
public interface TeamSettingsPresenter extends Presenter<TeamSettingsView> {

    /**
     * Sets the team that updateTeam sends with its request and that role results are reported
     * with; loadTeam also replaces it.
     */
    void setTeam(Team team);

    /**
     * Reloads the team from the server; the view gets showLoadingTeam, then onTeamLoaded.
     */
    void loadTeam(String teamId);

    void loadTeamRoles(String teamId);

    /**
     * Null until loadTeamRoles has an answer.
     */
    List<TeamRole> getTeamRoles();

    /**
     * The view first hears showSavingProgress, then either onTeamSaved or onSaveError.
     */
    void updateTeam(String teamId, CreateTeamRequest request);

    /**
     * True when the team may not be deleted: it is the user's only team.
     */
    boolean isDeleteBlocked();

    /**
     * The view first hears onDeleteStarted, then either onTeamDeleted or onDeleteError.
     * isDeleteBlocked is not consulted by this call.
     */
    void deleteTeam(String teamId);

    /**
     * The picked logo, uploaded once the settings are saved.
     */
    void setLogoPath(String logoPath);

    /**
     * The team's sport; the team levels are the organizations of that sport.
     */
    void setCategory(String category);

    void setGender(String gender);

    void setTeamLevelOrganizations(List<TeamLevelOrganization> teamLevelOrganizations);

    List<Pair<String, Integer>> getTeamLevelOptions();

    /**
     * Gives the age options of the level passed in, whether or not it is the chosen one;
     * getTeamAgeOptions uses the chosen level instead.
     */
    List<Pair<String, Integer>> getTeamAgeOptionsForLevel(Integer teamLevel);

    List<Pair<String, Integer>> getTeamAgeOptions();

    void setTeamLevel(int organizationId);

    void setTeamAge(int divisionId);

    TeamLevelDivision findDivision(int divisionId);

    TeamLevelOrganization findOrganization(int divisionId);

    /**
     * The chosen organization id, or null.
     */
    Integer getOrganizationId();

    /**
     * The chosen division id, or null.
     */
    Integer getDivisionId();
}
