/*
 * Holds every create-team value from both pages and saves or restores them through a Bundle under
 * fixed keys. submit logs an analytics event, builds a CreateTeamRequest and passes it to
 * TeamCreator with this presenter as the callback. On success it logs another event, fetches roles
 * for the new team, and hands team and roles to the optional-fields view. A failure at either
 * stage becomes a message on that view. Every view call is guarded by isViewAttached, because
 * callbacks may arrive after detachView.
 */
package com.calbetor.android_calbetor.ui.createteam;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.team.TeamCreator;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamLevelDivision;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.CreateTeamRequest;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.OptionalFieldsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateTeamPresenter extends BasePresenter implements TeamCreator.TeamCreateCallback {

    private final TeamCreator createTeamUseCase;
    private final TeamRoleInteractor teamRoleUseCase;
    protected String sport;

    protected String teamName;

    protected String timeZone;

    protected String zipCode;

    protected String country;

    protected String teamType;

    protected String gender;

    protected String primaryColor;

    protected String secondaryColor;

    protected String leagueName;

    /**
     * Null means no organization was picked; onSuccess and submit replace null with -1 before use.
     */
    protected Integer organizationId;

    protected Integer divisionId;

    /**
     * Saved whole with putSerializable, which HashMap supports.
     */
    protected HashMap<Integer, List<TeamLevelDivision>> teamLevelMap;

    protected String teamLevelKey;

    protected OptionalFieldsView view;

    /**
     * Starts empty, but onCreate replaces it with whatever the Bundle holds, including null when
     * the key is absent.
     */
    protected List<TeamLevelOrganization> teamLevels = new ArrayList<>();

    public CreateTeamPresenter(Context context, TeamCreator createTeamUseCase, TeamRoleInteractor teamRoleUseCase) {
        super(context);
        this.createTeamUseCase = createTeamUseCase;
        this.teamRoleUseCase = teamRoleUseCase;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires a non-null Bundle; a missing string key yields null for that field.
        sport = savedInstanceState.getString("mSport");
        teamName = savedInstanceState.getString("mTeamName");
        timeZone = savedInstanceState.getString("mTimeZone");
        zipCode = savedInstanceState.getString("mZipCode");
        country = savedInstanceState.getString("mCountry");
        teamType = savedInstanceState.getString("mTeamType");
        gender = savedInstanceState.getString("mGender");
        primaryColor = savedInstanceState.getString("mPrimaryColor");
        secondaryColor = savedInstanceState.getString("mSecondaryColor");
        leagueName = savedInstanceState.getString("mLeagueName");
        // Mirrors the save side, which writes ids only when non-null, so an absent key keeps the
        // field null instead of getInt returning 0.
        if (savedInstanceState.containsKey("mOrganizationId")) {
            organizationId = savedInstanceState.getInt("mOrganizationId");
        }
        if (savedInstanceState.containsKey("mDivisionId")) {
            divisionId = savedInstanceState.getInt("mDivisionId");
        }
        teamLevels = savedInstanceState.getParcelableArrayList("mTeamLevels");
        // Unchecked cast; the entry must be the map written by onSaveInstanceState.
        teamLevelMap = (HashMap<Integer, List<TeamLevelDivision>>) savedInstanceState.getSerializable("mTeamLevelMap");
        teamLevelKey = savedInstanceState.getString("mTeamLevelKey");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("mSport", sport);
        outState.putString("mTeamName", teamName);
        outState.putString("mTimeZone", timeZone);
        outState.putString("mZipCode", zipCode);
        outState.putString("mCountry", country);
        outState.putString("mTeamType", teamType);
        outState.putString("mGender", gender);
        outState.putString("mPrimaryColor", primaryColor);
        outState.putString("mSecondaryColor", secondaryColor);
        outState.putString("mLeagueName", leagueName);
        if (organizationId != null) {
            outState.putInt("mOrganizationId", organizationId);
        }
        if (divisionId != null) {
            outState.putInt("mDivisionId", divisionId);
        }
        // The cast requires teamLevels to be an ArrayList; any other List implementation throws
        // ClassCastException here.
        outState.putParcelableArrayList("mTeamLevels", (ArrayList<? extends Parcelable>) teamLevels);
        outState.putSerializable("mTeamLevelMap", teamLevelMap);
        outState.putString("mTeamLevelKey", teamLevelKey);
    }


    public void detachView() {
        this.view = null;
    }

    public void attachView(OptionalFieldsView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(final Team team) {
        // -1 is the "none" marker that submit also uses; submit leaves it out of its event
        // attributes.
        if (organizationId == null) {
            organizationId = -1;
        }
        if (divisionId == null) {
            divisionId = -1;
        }
        // Nine attributes in fixed order: name, sport, time zone, country, zip, the two colors,
        // gender, team-level key. Unlike submit, ids and league name are not included.
        List<String> values = new ArrayList<>();
        values.add(teamName); // TeamName
        values.add(sport); // Sport
        values.add(timeZone); // Time_Zone
        values.add(country); // Country
        values.add(zipCode); // Zip_Code
        values.add(primaryColor); // Colors
        values.add(secondaryColor); // Colors
        values.add(gender); // Gender
        values.add(teamLevelKey);
        
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
                .setEventName("Standalone")
                .setAction("Success")
                .setLabel("CreateTeam")
                .setTeam(team.getTeamId())
                .setAttributes(values)
                .build());
        // Roles are fetched only after creation succeeds, keyed by the new team's id.
        teamRoleUseCase.fetchTeamRoles(team.getTeamId(), new TeamRoleInteractor.TeamRoleCallback() {
            @Override
            public void onTeamRoles(List<TeamRole> roles) {
                // The role lookup can finish after the view detached; results are then dropped.
                if (isViewAttached(view)) {
                    view.showTeamAndRoles(team, roles);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached(view)) {
                    view.showMessage(message);
                }
            }
        }, false);

    }

    @Override
    public void onError(String message) {

        // Creation failures surface only while a view is attached.
        if (isViewAttached(view)) {
            view.showMessage(message);
        }
    }

    /**
     * Preconditions: teamType is non-null and its upper-cased form exactly names a Team.AgeGroup
     * constant; otherwise valueOf throws before any request is sent.
     */
    public void submit() {

        if (isViewAttached(view)) {
            view.showProgress();
        }

        // For example, a type of "abc" is looked up as "ABC".
        Team.AgeGroup ageGroup = Team.AgeGroup.valueOf(teamType.toUpperCase());
        if (organizationId == null) {
            organizationId = -1;
        }
        if (divisionId == null) {
            divisionId = -1;
        }
        List<String> values = new ArrayList<>();
        values.add(teamName); // TeamName
        values.add(sport); // Sport
        values.add(timeZone); // Time_Zone
        values.add(country); // Country
        values.add(zipCode); // Zip_Code
        values.add(primaryColor); // Colors
        values.add(secondaryColor); // Colors
        values.add(gender); // Gender
        values.add(teamLevelKey);
        // Ids are added only when set, so the list holds 10 to 12 entries. For example,
        // organization 5 with no division gives 11 entries, with "5" at index 9 and the league
        // name last.
        if (organizationId != -1) {
            values.add(String.valueOf(organizationId)); // Org Id
        }
        if (divisionId != -1) {
            values.add(String.valueOf(divisionId)); // Div Id
        }
        values.add(leagueName);
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
                .setEventName("Standalone")
                .setAction("submit")
                .setLabel("CreateTeam")
                .setAttributes(values)
                .build());
        // The request receives -1 rather than null for missing ids.
        CreateTeamRequest request = new CreateTeamRequest(teamName, sport, timeZone, country, zipCode, primaryColor, 
        		secondaryColor, gender, leagueName, organizationId, divisionId, ageGroup);
        // Passing this routes the result to onSuccess or onError above.
        createTeamUseCase.createTeam(request, this);
    }

}
