/*
 * Holds a coordinate pair, with latitude at index 0 and longitude at index 1, optionally tagged
 * with a time zone id. Query points built from a bare array carry no zone id.
 */
package com.calbetor.android_calbetor.helper.timezone.store;

import java.util.Arrays;

public class GeoPoint {

    private double[] coords;

    private String zoneId;

    public GeoPoint(double[] coordinates)
    {
        // The array is stored as given, not copied, so later writes by the caller change this
        // point.
        this.coords = coordinates;
    }

    public GeoPoint(double latitude, double longitude, String zoneId)
    {
        this.coords = new double[]{latitude, longitude};
        this.zoneId = zoneId;
    }

    public double[] getCoords()
    {
        return coords;
    }

    public double getLatitude()
    {
        return coords[0];
    }

    public double getLongitude()
    {
        return coords[1];
    }

    public String getZoneId()
    {
        return zoneId;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        // Equality compares coordinates only and ignores the zone id; an unrelated class throws
        // instead of returning false, and null throws NullPointerException.
        if (!obj.getClass().isAssignableFrom(GeoPoint.class))
        {
            throw new IllegalArgumentException("provided obj is: " + obj);
        }
        GeoPoint other = (GeoPoint) obj;
        result = Arrays.equals(this.coords, other.getCoords());
        return result;
    }
}
