/*
 * Finds the newest last known fix and turns it into defaults. The geocoder supplies city and
 * state, the zone table supplies the device's zone, and that zone is matched against the caller's
 * list. All of this runs on the calling thread, and the Geocoder call blocks while it fetches the
 * address.
 */
package com.calbetor.android_calbetor.domain.interactor;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.helper.timezone.TimeZoneLookup;
import com.calbetor.android_calbetor.helper.timezone.store.NearestZoneStore;

import java.io.IOException;
import java.util.List;

/**
 * Uses the device's last known position: the geocoder gives city and state, the bundled zone
 * table (TimeZoneLookup) the time zone.
 */
public class TimeZoneResolverImpl implements TimeZoneResolver {

    private final Context context;

    public TimeZoneResolverImpl(Context context) {
        this.context = context;
    }

    @Override
    public void resolveTimeZones(TimeZoneCallback callback, List<TimeZone> timeZones) {
        Location location = lastKnownLocation();
        if (location == null) {
            // With no fix, or without location permission, only the error callback fires.
            callback.onTimeZoneError(context.getString(R.string.error_location_unavailable));
            return;
        }

        String city = null;
        String state = null;
        try {
            // Only the first address is used. An empty result leaves city and state null, but the
            // time zone is still resolved.
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
                state = addresses.get(0).getAdminArea();
            }
        } catch (IOException e) {
            // A geocoder I/O failure ends the call, and no time zone is reported either.
            callback.onTimeZoneError(e.getLocalizedMessage());
            return;
        }

        // The zone is resolved from coordinates using the bundled table, so it does not depend on
        // the device's own time zone setting.
        java.util.TimeZone zone = TimeZoneLookup.getInstance(NearestZoneStore.class)
                .getTimeZone(location.getLatitude(), location.getLongitude());
        callback.showDefaultValues(city, state, findTimeZone(timeZones, zone));
    }

    // Newest fix among the providers; null without a fix or without the location permission.
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers, and the fix with the largest
            // timestamp wins, whichever provider it came from.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private TimeZone findTimeZone(List<TimeZone> timeZones, java.util.TimeZone zone) {
        if (timeZones == null || zone == null) {
            return null;
        }
        for (TimeZone timeZone : timeZones) {
            // Matches on either id or name. For example, a device zone "America/Chicago" matches
            // the first entry whose id or name is exactly "America/Chicago", and the first match
            // in list order wins.
            if (zone.getID().equals(timeZone.getId()) || zone.getID().equals(timeZone.getName())) {
                return timeZone;
            }
        }
        return null;
    }
}
