/*
 * Replaces Robolectric's geocoder lookup so that the place form can turn coordinates into a full
 * address. Tests add addresses to a shared list. A lookup answers with those addresses whose
 * latitude and longitude equal the query exactly, up to the number asked for.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the device's geocoder: Robolectric's own knows no address, so this one answers a point
 * with the addresses the device knows there.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    /**
     * Static and shared by every test that uses this shadow.
     */
    static final List<Address> KNOWN = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> out = new ArrayList<>();
        for (Address a : KNOWN) {
            // Exact double equality, so an address is found only at the very coordinates it was
            // given.
            if (a.getLatitude() == latitude && a.getLongitude() == longitude && out.size() < maxResults) out.add(a);
        }
        return out;
    }
}
