/*
 * Screen contract that a create-team presenter fills: choice lists for time zones, organizations
 * and sports, default location values, and error messages.
 */
package com.calbetor.android_calbetor.ui.createteam;

import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface CreateTeamView extends BaseView {
    void setTimeZones(List<TimeZone> timeZoneList);

    void setOrganizations(List<TeamLevelOrganization> organizations);

    void setSports(List<String> sports);

    void showDefaultValues(String city, String state, TimeZone defaultTimeZone);

    void showError(String errorMessage);

}
