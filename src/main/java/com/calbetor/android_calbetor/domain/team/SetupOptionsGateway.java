/*
 * Declares a one-shot load of team setup choices, namely time zones, organization type names and
 * team level organizations, or an error message.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TimeZone;

import java.util.List;

public interface SetupOptionsGateway {

    void loadSetupOptions(SetupOptionsCallback callback);

    interface SetupOptionsCallback {
        void onSetupError(String message);
        void onSetupLoaded(List<TimeZone> timezones,
                           List<String> organizationTypes,
                           List<TeamLevelOrganization> teamLevels);
    }
}
