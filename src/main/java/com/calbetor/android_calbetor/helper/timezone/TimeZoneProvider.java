/*
 * Declares a lookup from a latitude and longitude pair to a TimeZone.
 */
package com.calbetor.android_calbetor.helper.timezone;

import java.util.TimeZone;

public interface TimeZoneProvider {
    TimeZone getTimeZone(double lat, double lon);
}
