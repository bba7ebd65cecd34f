/*
 * Converts API Timezone entries into domain TimeZone objects one for one, copying id, name and
 * display in input order; the input list must not be null.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.Timezone;
import com.calbetor.android_calbetor.domain.model.TimeZone;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneMapper {
    public static List<TimeZone> map(List<Timezone> apiTimezones) {
        List<TimeZone> timeZones = new ArrayList<>();
        for (Timezone timezone : apiTimezones) {
            timeZones.add(new TimeZone(timezone.id, timezone.name, timezone.display));
        }
        return timeZones;
    }
}
