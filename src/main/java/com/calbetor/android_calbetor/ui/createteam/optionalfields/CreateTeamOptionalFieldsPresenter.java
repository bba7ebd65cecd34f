/*
 * Backs the optional team-details step of team creation: it filters a list of team-level
 * organizations and their divisions by the chosen sport and gender, and it stores the other form
 * values in fields inherited from CreateTeamPresenter. setOrganizations, setSport and setGender
 * must run before getTeamLevels, because the filter reads teamLevels, sport and gender from those
 * fields. getTeamLevels fills teamLevelMap, which maps an organization id to its matching
 * divisions. getSelectedOrganizationDivisions reads that map for the current organizationId, so it
 * only sees the result of the last getTeamLevels call. Gender matching compares the given string
 * with the gender picker labels held in string resources.
 */
package com.calbetor.android_calbetor.ui.createteam.optionalfields;

import android.content.Context;
import android.util.Pair;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.team.TeamCreator;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.model.TeamLevelDivision;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamPresenter;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateTeamOptionalFieldsPresenter extends CreateTeamPresenter
        implements TeamCreator.TeamCreateCallback, CreateTeamOptionalPresenter {

    /**
     * Decides which add-teammates flow getFlowType returns.
     */
    private final OnBoardingPreferences ftueStatus;

    public CreateTeamOptionalFieldsPresenter(Context context
            , TeamCreator teamCreator
            , TeamRoleInteractor teamRoleInteractor
            , OnBoardingPreferences ftueStatus) {
        super(context, teamCreator, teamRoleInteractor);
        this.ftueStatus = ftueStatus;
    }

    /**
     * Rebuilds teamLevelMap from scratch on every call, so the result reflects the gender
     * and sport set at call time. The list follows the HashMap key order, not the order
     * of organizations. An organization with no division matching the gender is left out entirely.
     */
    @Override
    public List<Pair<String, Integer>> getTeamLevels() {
        // A fresh map drops divisions left over from an earlier sport or gender. Without it,
        // repeated calls would append the same divisions again to the existing lists.
        teamLevelMap = new HashMap<>();
        List<Pair<String, Integer>> levelsList = new ArrayList<>();
        collectMatchingOrganizations();
        // For each key, every organization is scanned, and each organization whose id equals the
        // key adds one name/id pair.
        for (Integer integer : teamLevelMap.keySet()) {
            for (TeamLevelOrganization organization : teamLevels) {
                if (organization.getId() == integer) {
                    levelsList.add(new Pair<>(organization.getName(), organization.getId()));
                }
            }
        }
        return levelsList;
    }

    @Override
    public AddTeammatesActivity.AddTeammatesFlow getFlowType() {
        if (ftueStatus.isOnBoarding()) {
            return AddTeammatesActivity.AddTeammatesFlow.CREATE_TEAM_INAPP;
        } else {
            return AddTeammatesActivity.AddTeammatesFlow.CREATE_TEAM_FTUE;
        }
    }

    @Override
    public List<Pair<String, Integer>> getSelectedOrganizationDivisions() {
        List<Pair<String, Integer>> divisions = new ArrayList<>();
        // Returns an empty list when the last getTeamLevels call gave this organization no key,
        // for example because none of its divisions matched the gender.
        if (teamLevelMap.containsKey(organizationId)) {
            for (TeamLevelDivision division : teamLevelMap.get(organizationId)) {
                divisions.add(new Pair<>(division.getName(), division.getId()));
            }
        }
        return divisions;
    }

    /**
     * Organizations of type "Other" are always included, whatever sport holds.
     */
    private void collectMatchingOrganizations() {
        for (TeamLevelOrganization organization : teamLevels) {
            // getType() must not be null here, because equals is called on it. If sport is null,
            // only organizations of type "Other" pass.
            if (organization.getType().equals(sport)
                    || "Other".equals(organization.getType())) {
                addMatchingDivisions(organization);
            }
        }
    }

    private void addMatchingDivisions(TeamLevelOrganization organization) {
        // Divisions keep their getDivisions order within each organization's list.
        for (TeamLevelDivision division : organization.getDivisions()) {
            if (matchesGender(division, gender)) {
                // The first matching division creates the list for this organization id, and later
                // ones append to it. An organization therefore gets a key only when at least one
                // of its divisions matches.
                if (teamLevelMap.containsKey(organization.getId())) {
                    List<TeamLevelDivision> divisions = teamLevelMap.get(organization.getId());
                    divisions.add(division);
                    teamLevelMap.put(organization.getId(), divisions);
                } else {
                    List<TeamLevelDivision> divisions = new ArrayList<>();
                    divisions.add(division);
                    teamLevelMap.put(organization.getId(), divisions);
                }
            }
        }
    }

    private boolean matchesGender(TeamLevelDivision division, String genderFilter) {
        // && binds tighter than ||, so this reads as three gender/flag pairs: coed accepts
        // divisions flagged isOther, female accepts isFemale, and male accepts isMale. A null
        // gender string, or one equal to none of the three labels, matches no division.
        return isCoed(genderFilter) && division.isOther()
                || (isFemale(genderFilter) && division.isFemale())
                || (isMale(genderFilter) && division.isMale());
    }

    private boolean isMale(String genderFilter) {
        return getString(R.string.sa_team_gender_picker_male).equals(genderFilter);
    }

    private boolean isFemale(String genderFilter) {
        return getString(R.string.sa_team_gender_picker_female).equals(genderFilter);
    }

    private boolean isCoed(String genderFilter) {
        return getString(R.string.sa_team_gender_picker_coed).equals(genderFilter);
    }

    /**
     * When the gender changes, selects the division with the same name that matches the new gender.
     */
    @Override
    public void setGender(String divisionGender) {
        // A null divisionId means nothing is selected yet, so only the gender is stored.
        if (divisionId != null) {
            // The name is looked up under the old gender, before gender is overwritten below. If
            // the selected division does not match the old gender, the name is null and divisionId
            // stays as it is. Example: a female "Varsity" division id becomes the id of the coed
            // "Varsity" division in the same organization.
            String selectedDivisionName = findDivisionName(divisionId, gender);
            if (selectedDivisionName != null) {
                for (TeamLevelOrganization organization : teamLevels) {
                    if (organization.getId() == organizationId) {
                        for (TeamLevelDivision division : organization.getDivisions()) {
                            // If several divisions share the name and match, the last one wins. If
                            // none match, divisionId keeps its old value.
                            if (division.getName().equals(selectedDivisionName) && matchesGender(division, divisionGender)) {
                                divisionId = division.getId();
                            }
                        }
                    }
                }
            }
        }
        // Assigned last because findDivisionName above must see the previous gender.
        gender = divisionGender;
    }

    /**
     * Searches every organization, not only organizationId. Returns the name of the first division
     * whose id matches and whose flags fit the given gender, or null if none does.
     */
    private String findDivisionName(Integer divisionId, String divisionGender) {
        for (TeamLevelOrganization organization : teamLevels) {
            for (TeamLevelDivision division : organization.getDivisions()) {
                if (division.getId() == divisionId && matchesGender(division, divisionGender)) {
                    return division.getName();
                }
            }
        }
        return null;
    }

    @Override
    public void setSport(String sport) {
        this.sport = sport;
    }

    @Override
    public void setOrganizations(List<TeamLevelOrganization> organizations) {
        this.teamLevels = organizations;
    }

    @Override
    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    @Override
    public void setTeamLevelKey(String teamLevelKey) {
        this.teamLevelKey = teamLevelKey;
    }

    @Override
    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    @Override
    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public boolean isSportChanged(String newSport) {
        // With no sport stored yet, any new sport counts as unchanged and the method returns
        // false.
        if (sport != null) {
            return !sport.equals(newSport);
        }
        return false;
    }

    @Override
    public TeamLevelDivision getDivision(int divisionCode) {
        // Scans every organization's divisions and returns the first division with this id, or
        // null if there is none.
        for (TeamLevelOrganization organization : teamLevels) {
            for (TeamLevelDivision division : organization.getDivisions()) {
                if (division.getId() == divisionCode) {
                    return division;
                }
            }
        }
        return null;
    }

    @Override
    public List<Pair<String, Integer>> getDivisions(Integer organizationId) {
        List<Pair<String, Integer>> divisionsOfOrganization = new ArrayList<>();
        // Unlike getSelectedOrganizationDivisions, this filters teamLevels directly by the current
        // gender, so it does not depend on an earlier getTeamLevels call.
        for (TeamLevelOrganization organization : teamLevels) {
            if (organization.getId() == organizationId) {
                for (TeamLevelDivision division : organization.getDivisions()) {
                    if (matchesGender(division, gender)) {
                        divisionsOfOrganization.add(new Pair<>(division.getName(), division.getId()));
                    }
                }
            }
        }
        return divisionsOfOrganization;
    }

    @Override
    public TeamLevelOrganization getOrganization(int divisionCode) {
        // Returns the organization that owns the first division with this id, or null if no
        // division has that id.
        for (TeamLevelOrganization organization : teamLevels) {
            for (TeamLevelDivision division : organization.getDivisions()) {
                if (division.getId() == divisionCode) {
                    return organization;
                }
            }
        }
        return null;
    }

    @Override
    public Integer getOrganizationId() {
        return organizationId;
    }

    @Override
    public Integer getDivisionId() {
        return divisionId;
    }

    @Override
    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }


    @Override
    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }


    @Override
    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    @Override
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;

    }

    @Override
    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }
}
