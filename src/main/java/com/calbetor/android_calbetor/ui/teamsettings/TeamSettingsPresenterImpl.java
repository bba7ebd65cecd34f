/*
 * Drives the team settings screen from three sources. The create-team input presenter fills the
 * pickers and reports back through the CreateTeamView methods here, the team list decides whether
 * deleting is blocked, and the team and role interactors load what is edited. attachView must come
 * first, and setTeam or loadTeam must come before updateTeam, because the save sends the team
 * field held here. That field is shared by setTeam, the load answer and the roster reload, so
 * whichever answers last wins. Every answer checks that the view is still attached, because
 * answers can arrive after detachView.
 */
package com.calbetor.android_calbetor.ui.teamsettings;

import android.content.Context;
import android.util.Pair;

import com.calbetor.android_calbetor.data.service.UpdateTeamAssetsService;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamLevelDivision;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamLeaver;
import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.team.TeamSettingsUpdater;
import com.calbetor.android_calbetor.helper.CreateTeamRequest;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamInputPresenter;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamView;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalPresenter;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The setup options (time zones, sports, organizations) come from the create-team input
 * presenter, which reports to this presenter as its CreateTeamView; the organization and division
 * choices are kept by the optional-fields presenter. Saving goes through TeamSettingsUpdater,
 * deleting through TeamLeaver.
 */
public class TeamSettingsPresenterImpl extends BasePresenter implements TeamSettingsPresenter, CreateTeamView,
        TeamInteractor.TeamCallback, TeamListInteractor.TeamListCallback {

    /**
     * Its view is this presenter, not the screen; it is attached and detached along with the
     * screen.
     */
    private final CreateTeamInputPresenter setupPresenter;
    /**
     * Keeps the sport, gender, organizations and the chosen organization and division; this class
     * only forwards to it.
     */
    private final CreateTeamOptionalPresenter levelPresenter;
    private final TeamSettingsUpdater settingsUpdater;
    private final TeamLeaver teamLeaver;
    private final TeamRoleInteractor roleInteractor;
    private final TeamInteractor teamInteractor;
    private final TeamListInteractor teamListInteractor;

    /**
     * Null between detachView and the next attachView; every callback checks it with
     * isViewAttached.
     */
    private TeamSettingsView view;
    /**
     * May be null until setTeam, a load answer or a roster reload has run.
     */
    private Team team;
    private List<TeamRole> teamRoles;
    /**
     * Null until the team list answers, and it stays null if that load fails.
     */
    private List<Team> userTeams;
    /**
     * Null means no new logo, and then a successful save starts no upload.
     */
    private String logoPath;

    public TeamSettingsPresenterImpl(Context context, CreateTeamInputPresenter createTeamInputPresenter,
                                     CreateTeamOptionalPresenter optionalPresenter,
                                     TeamSettingsUpdater teamSettingsUpdater, TeamLeaver leaver,
                                     TeamRoleInteractor roleInteractor, TeamInteractor teamInteractor,
                                     TeamListInteractor interactor) {
        super(context);
        this.setupPresenter = createTeamInputPresenter;
        this.levelPresenter = optionalPresenter;
        this.settingsUpdater = teamSettingsUpdater;
        this.teamLeaver = leaver;
        this.roleInteractor = roleInteractor;
        this.teamInteractor = teamInteractor;
        this.teamListInteractor = interactor;
    }

    @Override
    public void attachView(TeamSettingsView view) {
        this.view = view;
        // Lets onEventMainThread receive roster events. detachView unregisters, so attach and
        // detach must come in pairs.
        EventBus.getDefault().register(this);
        // No activity is given, so no location permission is asked for here.
        setupPresenter.attachView(this);
        // Must follow the setup presenter's attachView, since its answers come back through the
        // CreateTeamView methods below.
        setupPresenter.loadInitialData();
        // The answer lands in onTeams or onError and only feeds isDeleteBlocked.
        teamListInteractor.loadTeams(this);
    }

    @Override
    public void detachView() {
        // Cleared first so that any answer still in flight finds no view and is dropped.
        view = null;
        setupPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public void loadTeam(String teamId) {
        if (isViewAttached(view)) {
            view.showLoadingTeam();
        }
        // The answer comes back through this class's onTeam or onTeamError.
        teamInteractor.fetchTeam(this, teamId);
    }

    @Override
    public void onTeam(Team team) {
        // Stored even when no view is attached, so a later updateTeam sends the loaded team.
        this.team = team;
        if (isViewAttached(view)) {
            view.onTeamLoaded(team);
        }
    }

    @Override
    public void onTeamError(String errorMessage) {
        if (isViewAttached(view)) {
            view.onTeamError(errorMessage);
        }
    }

    @Override
    public void loadTeamRoles(String teamId) {
        roleInteractor.fetchTeamRoles(teamId, new TeamRoleInteractor.TeamRoleCallback() {
            @Override
            public void onTeamRoles(List<TeamRole> roles) {
                // Kept whether or not a view is attached, so getTeamRoles still answers after a
                // reattach.
                teamRoles = roles;
                if (isViewAttached(view)) {
                    // Passes the team field as it is when the answer arrives; it is null if
                    // neither setTeam nor a load has run.
                    view.onTeamRolesLoaded(team, roles);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached(view)) {
                    view.showMessage(error);
                }
            }
        }, false);
    }

    @Override
    public List<TeamRole> getTeamRoles() {
        return teamRoles;
    }

    @Override
    public void updateTeam(String teamId, CreateTeamRequest request) {
        if (isViewAttached(view)) {
            view.showSavingProgress();
        }
        // Sends the team field held here alongside the request; if neither setTeam nor loadTeam
        // has run, it is null.
        settingsUpdater.updateTeamSettings(teamId, team, request, new TeamSettingsUpdater.TeamSettingsCallback() {
            @Override
            public void onSuccess(Team savedTeam) {
                // The new logo is uploaded only once the settings are saved.
                if (logoPath != null) {
                    // The upload gets the saved team from the answer, and the team field is not
                    // replaced by it.
                    context.startService(UpdateTeamAssetsService.createIntent(context, savedTeam, logoPath));
                }
                if (isViewAttached(view)) {
                    view.onTeamSaved(savedTeam);
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached(view)) {
                    view.onSaveError(error);
                }
            }
        });
    }

    @Override
    public boolean isDeleteBlocked() {
        // A null list means unknown, so deleting is not blocked; one team or none blocks it.
        // Example: a user with teams A and B gives size 2 and false; a user with only A gives size
        // 1 and true.
        return userTeams != null && userTeams.size() <= 1;
    }

    @Override
    public void deleteTeam(String teamId) {
        if (isViewAttached(view)) {
            // Shown before the request starts, and isDeleteBlocked is not checked, so the caller
            // must check it first.
            view.onDeleteStarted();
        }
        teamLeaver.deleteTeam(teamId, new TeamLeaver.LeaveTeamCallback() {
            @Override
            public void onSuccess() {
                if (isViewAttached(view)) {
                    view.onTeamDeleted();
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached(view)) {
                    view.onDeleteError();
                }
            }
        });
    }

    @Override
    public void onTeams(List<Team> teams) {
        // Replaces any earlier list; only isDeleteBlocked reads it.
        userTeams = teams;
    }

    @Override
    public void onError(String errorMessage) {
        // Without the team list a delete is not blocked.
    }

    @Override
    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    @Override
    public void setCategory(String category) {
        // The category the view gives is passed on to the optional-fields presenter as the sport.
        levelPresenter.setSport(category);
    }

    @Override
    public void setGender(String gender) {
        levelPresenter.setGender(gender);
    }

    @Override
    public void setTeamLevelOrganizations(List<TeamLevelOrganization> teamLevelOrganizations) {
        levelPresenter.setOrganizations(teamLevelOrganizations);
    }

    @Override
    public List<Pair<String, Integer>> getTeamLevelOptions() {
        // These level and age calls forward to levelPresenter unchanged and answer at once, with
        // no network request here.
        return levelPresenter.getTeamLevels();
    }

    @Override
    public List<Pair<String, Integer>> getTeamAgeOptionsForLevel(Integer teamLevel) {
        return levelPresenter.getDivisions(teamLevel);
    }

    @Override
    public List<Pair<String, Integer>> getTeamAgeOptions() {
        return levelPresenter.getSelectedOrganizationDivisions();
    }

    @Override
    public void setTeamLevel(int organizationId) {
        levelPresenter.setOrganizationId(organizationId);
    }

    @Override
    public void setTeamAge(int divisionId) {
        levelPresenter.setDivisionId(divisionId);
    }

    @Override
    public TeamLevelDivision findDivision(int divisionId) {
        return levelPresenter.getDivision(divisionId);
    }

    @Override
    public TeamLevelOrganization findOrganization(int divisionId) {
        return levelPresenter.getOrganization(divisionId);
    }

    @Override
    public Integer getOrganizationId() {
        return levelPresenter.getOrganizationId();
    }

    @Override
    public Integer getDivisionId() {
        return levelPresenter.getDivisionId();
    }

    // The setup options, as the create-team input presenter reports them.

    @Override
    public void setTimeZones(List<TimeZone> timeZoneList) {
        // Time zones, organizations and sports go to the view as they arrive. Answers that come
        // while no view is attached are dropped, not kept.
        if (isViewAttached(view)) {
            view.onTimeZonesLoaded(timeZoneList);
        }
    }

    @Override
    public void setOrganizations(List<TeamLevelOrganization> organizations) {
        // The organizations go only to the view here, not to levelPresenter; the view hands them
        // back through setTeamLevelOrganizations.
        if (isViewAttached(view)) {
            view.onTeamLevelOrganizationsLoaded(organizations);
        }
    }

    @Override
    public void setSports(List<String> sports) {
        if (isViewAttached(view)) {
            view.onCategoriesLoaded(sports);
        }
    }

    @Override
    public void showDefaultValues(String city, String state, TimeZone defaultTimeZone) {
        if (isViewAttached(view)) {
            // City and state go unchanged into the view's first two parameters.
            view.onTeamDetailsEdited(city, state, defaultTimeZone);
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (isViewAttached(view)) {
            view.showMessage(errorMessage);
        }
    }

    /**
     * A roster change of this team (teammates added or removed) reloads it for the roster count.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(EventMessages.ValueHolder event) {
        // Events for other teams, or events that arrive before any team is set, are ignored.
        if (team != null && team.getTeamId().equals(event.teamId)) {
            // Uses a separate callback so the reload reports onRosterChanged rather than
            // onTeamLoaded; a failed reload is ignored and keeps the old team.
            teamInteractor.fetchTeam(new TeamInteractor.TeamCallback() {
                @Override
                public void onTeam(Team reloaded) {
                    team = reloaded;
                    if (isViewAttached(view)) {
                        view.onRosterChanged(reloaded);
                    }
                }

                @Override
                public void onTeamError(String errorMessage) {
                }
            }, event.teamId);
        }
    }
}
