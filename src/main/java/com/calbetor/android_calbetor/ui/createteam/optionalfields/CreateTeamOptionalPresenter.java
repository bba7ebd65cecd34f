/*
 * Contract for the optional step's presenter. It has one setter for each team value, all called
 * before submit. It turns organization and division choices into lists of String and Integer pairs
 * for the level and age pickers, and it supplies the flow type the fragment uses after creation.
 */
package com.calbetor.android_calbetor.ui.createteam.optionalfields;

import android.util.Pair;

import com.calbetor.android_calbetor.domain.model.TeamLevelDivision;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;

import java.util.List;

public interface CreateTeamOptionalPresenter extends Presenter<OptionalFieldsView> {

    /**
     * The fragment calls this on every gender change and again just before calling getTeamLevels,
     * so the level list follows the current gender text.
     */
    void setGender(String gender);

    List<Pair<String, Integer>> getSelectedOrganizationDivisions();

    void setDivisionId(Integer divisionId);

    Integer getOrganizationId();

    List<Pair<String, Integer>> getTeamLevels();

    /**
     * The argument is the level chosen in the picker. getSelectedOrganizationDivisions instead
     * uses the organization stored through setOrganizationId.
     */
    List<Pair<String, Integer>> getDivisions(Integer level);

    void setOrganizationId(Integer organizationId);

    Integer getDivisionId();

    void setPrimaryColor(String primaryColor);

    void setSecondaryColor(String secondaryColor);

    void setTeamName(String teamName);

    void setSport(String sport);

    void setTimeZone(String timeZone);

    void setZipCode(String zipCode);

    void setCountry(String country);

    void setTeamType(String teamType);

    void setTeamLevelKey(String teamLevelKey);

    void setLeagueName(String leagueName);

    /**
     * Receives the organization list from the required-fields step together with the other
     * required values.
     */
    void setOrganizations(List<TeamLevelOrganization> organizationList);

    TeamLevelOrganization getOrganization(int key);

    TeamLevelDivision getDivision(int key);

    void submit();

    AddTeammatesActivity.AddTeammatesFlow getFlowType();

    /**
     * The fragment calls this before setSport with the incoming sport. A true result clears the
     * age and level choices.
     */
    boolean isSportChanged(final String sport);

}
