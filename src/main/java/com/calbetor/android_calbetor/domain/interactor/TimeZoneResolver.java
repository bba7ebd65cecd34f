/*
 * Callback-based lookup of location defaults for the team form.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.TimeZone;

import java.util.List;

/**
 * Finds the city, state and time zone of where the device is, to fill in a new team's form.
 */
public interface TimeZoneResolver {

    /**
     * The default time zone handed back is the entry of timeZones for the device's zone, or null
     * when none matches.
     */
    void resolveTimeZones(TimeZoneCallback callback, List<TimeZone> timeZones);

    interface TimeZoneCallback {
        void showDefaultValues(String city, String state, TimeZone defaultTimeZone);

        /**
         * Receives a readable reason when no location is available or address lookup fails.
         */
        void onTimeZoneError(String errorMessage);
    }
}
