/*
 * Requests the lookup lists from TeamApi and converts them for SetupOptionsCallback: time zones
 * through TimeZoneMapper and team levels through TeamLevelMapper, while the sports list is passed
 * through unchanged as the organization types. No scheduler is set here, so delivery happens on
 * whatever thread the getLookups observable uses.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.api.model.Lookups;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.mapper.TeamLevelMapper;
import com.calbetor.android_calbetor.domain.mapper.TimeZoneMapper;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class SetupOptionsLoader implements SetupOptionsGateway {

    private TeamApi dataStore;

    public SetupOptionsLoader(TeamApi dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public void loadSetupOptions(final SetupOptionsCallback callback) {
        // Errors are passed on as the throwable's localized message, which can be null.
        dataStore.getLookups().subscribe(new ResultSubscriber<Lookups>() {
            @Override
            protected void onAnyError(Throwable error) {
                callback.onSetupError(error.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(Lookups lookups) {
                List<TimeZone> timezones = TimeZoneMapper.map(lookups.timezones);
                List<String> organizationTypes = lookups.sports;
                List<TeamLevelOrganization> teamLevels = TeamLevelMapper.toTeamLevelOrganizations(lookups.teamLevels);

                callback.onSetupLoaded(timezones, organizationTypes, teamLevels);
            }
        });
    }

}
