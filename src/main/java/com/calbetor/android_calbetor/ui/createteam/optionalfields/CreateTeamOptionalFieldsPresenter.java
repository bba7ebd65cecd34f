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

/**
 * Presenter for the optional create-team fields. It filters organizations and divisions by the
 * chosen organization type and gender, and tracks the selected organization and division ids.
 */
public class CreateTeamOptionalFieldsPresenter extends CreateTeamPresenter
        implements TeamCreator.TeamCreateCallback, CreateTeamOptionalPresenter {

    private final OnBoardingPreferences ftueStatus;

    public CreateTeamOptionalFieldsPresenter(Context context
            , TeamCreator teamCreator
            , TeamRoleInteractor teamRoleInteractor
            , OnBoardingPreferences ftueStatus) {
        super(context, teamCreator, teamRoleInteractor);
        this.ftueStatus = ftueStatus;
    }

    /**
     * Rebuilds organizationDivisions from scratch on every call, so the result reflects the gender
     * and organizationType set at call time. The list follows the HashMap key order, not the order
     * of organizations. An organization with no division matching the gender is left out entirely.
     */
    @Override
    public List<Pair<String, Integer>> getTeamLevels() {
        organizationDivisions = new HashMap<>();
        List<Pair<String, Integer>> levelsList = new ArrayList<>();
        collectMatchingOrganizations();
        // If two organizations share an id, both are added here, and their divisions were merged
        // under that id.
        for (Integer integer : organizationDivisions.keySet()) {
            for (TeamLevelOrganization organectionZation : organizations) {
                if (organectionZation.getId() == integer) {
                    levelsList.add(new Pair<>(organectionZation.getName(), organectionZation.getId()));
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

    /**
     * Reads the map built by the last getTeamLevels call, not the current filters. Returns an
     * empty list when the selected organization had no matching divisions then.
     */
    @Override
    public List<Pair<String, Integer>> getSports() {
        List<Pair<String, Integer>> sports = new ArrayList<>();
        if (organizationDivisions.containsKey(selectedOrganizationId)) {
            for (TeamLevelDivision division : organizationDivisions.get(selectedOrganizationId)) {
                sports.add(new Pair<>(division.getName(), division.getId()));
            }
        }
        return sports;
    }

    /**
     * Organizations of type "Other" are always included, whatever organizationType holds.
     */
    private void collectMatchingOrganizations() {
        for (TeamLevelOrganization organization : organizations) {
            if (organization.getType().equals(organizationType)
                    || "Other".equals(organization.getType())) {
                addMatchingDivisions(organization);
            }
        }
    }

    /**
     * Groups matching divisions by organization id. For example, an organization with id 7 that
     * has divisions A (male), B (female) and C (other), with the male filter, yields {7: [A]}.
     */
    private void addMatchingDivisions(TeamLevelOrganization organization) {
        for (TeamLevelDivision division : organization.getDivisions()) {
            if (matchesGender(division, gender)) {
                if (organizationDivisions.containsKey(organization.getId())) {
                    List<TeamLevelDivision> divisions = organizationDivisions.get(organization.getId());
                    divisions.add(division);
                    organizationDivisions.put(organization.getId(), divisions);
                } else {
                    List<TeamLevelDivision> divisions = new ArrayList<>();
                    divisions.add(division);
                    organizationDivisions.put(organization.getId(), divisions);
                }
            }
        }
    }

    /**
     * && binds tighter than ||, so each clause pairs one filter with one division flag. Coed
     * matches only divisions flagged isOther. A null or unrecognised filter matches nothing.
     */
    private boolean matchesGender(TeamLevelDivision division, String odgenderFilter) {
        return isCoed(odgenderFilter) && division.isOther()
                || (isFemale(odgenderFilter) && division.isFemale())
                || (isMale(odgenderFilter) && division.isMale());
    }

    /**
     * The filter is compared with the gender picker's localized labels, so callers must pass the
     * displayed picker text in the current locale.
     */
    private boolean isMale(String odgenderFilter) {
        return getString(R.string.sa_team_gender_picker_male).equals(odgenderFilter);
    }

    private boolean isFemale(String odgenderFilter) {
        return getString(R.string.sa_team_gender_picker_female).equals(odgenderFilter);
    }

    private boolean isCoed(String odgenderFilter) {
        return getString(R.string.sa_team_gender_picker_coed).equals(odgenderFilter);
    }

    /**
     * When the gender changes, selects the division with the same name that matches the new gender.
     */
    @Override
    public void setSearchQuery(String divisionGender) {
        // The old name is looked up with the previous gender, so this must run before gender is
        // reassigned.
        if (selectedDivisionId != null) {
            String selectedDivisionName = findDivisionName(selectedDivisionId, gender);
            if (selectedDivisionName != null) {
                for (TeamLevelOrganization organectionZation : organizations) {
                    if (organectionZation.getId() == selectedOrganizationId) {
                        for (TeamLevelDivision division : organectionZation.getDivisions()) {
                            // If several divisions share the name and match, the last one wins. If
                            // none match, selectedDivisionId keeps its old value.
                            if (division.getName().equals(selectedDivisionName) && matchesGender(division, divisionGender)) {
                                selectedDivisionId = division.getId();
                            }
                        }
                    }
                }
            }
        }
        gender = divisionGender;
    }

    /**
     * Searches every organization and returns the first match, or null when none matches.
     */
    private String findDivisionName(Integer divisionId, String divisionGender) {
        for (TeamLevelOrganization organectionZation : organizations) {
            for (TeamLevelDivision division : organectionZation.getDivisions()) {
                if (division.getId() == divisionId && matchesGender(division, divisionGender)) {
                    return division.getName();
                }
            }
        }
        return null;
    }

    @Override
    public void setTeamName(String divisionLabel) {
        this.organizationType = divisionLabel;
    }

    @Override
    public void setOrganizations(List<TeamLevelOrganization> organizations) {
        this.organizations = organizations;
    }

    @Override
    public void setPhone(String divisionAgeRange) {
        this.divisionAgeRange = divisionAgeRange;
    }

    @Override
    public void setContactName(String divisionLabel) {
        this.divisionLabel = divisionLabel;
    }

    @Override
    public void setSportId(Integer sportId) {
        this.selectedDivisionId = sportId;
    }

    @Override
    public void setDivisionId(Integer divisionId) {
        this.selectedOrganizationId = divisionId;
    }

    @Override
    public boolean isTeamNameTaken(String name) {
        if (organizationType != null) {
            return !organizationType.equals(name);
        }
        return false;
    }

    /**
     * First match across all organizations, or null when no division has this id.
     */
    @Override
    public TeamLevelDivision getDivision(int divisionCode) {
        for (TeamLevelOrganization organization : organizations) {
            for (TeamLevelDivision division : organization.getDivisions()) {
                if (division.getId() == divisionCode) {
                    return division;
                }
            }
        }
        return null;
    }

    /**
     * Only divisions matching the current gender are listed. The list is empty when no
     * organization has this id.
     */
    @Override
    public List<Pair<String, Integer>> getDivisions(Integer organizationId) {
        List<Pair<String, Integer>> divisionsOfOrganization = new ArrayList<>();
        for (TeamLevelOrganization organization : organizations) {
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

    /**
     * Returns the organization that owns the first division with this id, or null when there is
     * none.
     */
    @Override
    public TeamLevelOrganization getOrganization(int divisionCode) {
        for (TeamLevelOrganization organization : organizations) {
            for (TeamLevelDivision division : organization.getDivisions()) {
                if (division.getId() == divisionCode) {
                    return organization;
                }
            }
        }
        return null;
    }

    @Override
    public Integer getSportId() {
        return selectedOrganizationId;
    }

    @Override
    public Integer getDivisionId() {
        return selectedDivisionId;
    }

    @Override
    public void setWebsite(String sportLabel) {
        this.sportLabel = sportLabel;
    }


    @Override
    public void setEmail(String seasonLabel) {
        this.seasonLabel = seasonLabel;
    }


    @Override
    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public void setCity(String city) {
        this.city = city;

    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }
}
