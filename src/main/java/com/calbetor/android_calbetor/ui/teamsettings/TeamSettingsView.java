/*
 * Implemented by the screen. TeamSettingsPresenterImpl calls these only while the view is
 * attached, and each request shows up as a start call followed by a success or an error call.
 */
package com.calbetor.android_calbetor.ui.teamsettings;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * The team settings screen as TeamSettingsPresenter drives it: the setup options it fills the
 * pickers with, the team being loaded, saved and deleted.
 */
public interface TeamSettingsView extends BaseView {

    void onTimeZonesLoaded(List<TimeZone> timeZones);

    void onCategoriesLoaded(List<String> categories);

    void onTeamLevelOrganizationsLoaded(List<TeamLevelOrganization> teamLevelOrganizations);

    void showMessage(String message);

    /**
     * Followed by onTeamSaved or onSaveError for the same save.
     */
    void showSavingProgress();

    void onTeamSaved(Team team);

    void onSaveError(String errorMessage);

    void onTeamDeleted();

    /**
     * Followed by onTeamDeleted or onDeleteError.
     */
    void onDeleteStarted();

    void onDeleteError();

    void showError(String message);

    void onLoadingFinished();

    /**
     * The place and time zone the device location suggests.
     */
    void onTeamDetailsEdited(String rosterName, String divisionName, TimeZone timeZone);

    void showLoadingTeam();

    void onTeamLoaded(Team team);

    /**
     * The team is null when roles arrive before any team was set or loaded.
     */
    void onTeamRolesLoaded(Team team, List<TeamRole> roles);

    void onTeamError(String reason);

    /**
     * Comes from a roster event for the team on screen, and carries the freshly fetched team.
     */
    void onRosterChanged(Team team);
}
