/*
 * Sets the contract for stores that collect zone-tagged points and find the zone nearest a query
 * point. It also gives subclasses distance helpers: distanceBetween converts two points to
 * kilometres through angularDistance and distanceKm.
 */
package com.calbetor.android_calbetor.helper.timezone.store;

import java.util.TimeZone;

public abstract class ZoneStore {

    // roughly 111.1 km per degree
    protected double distanceKm(double latitude1, double longitude1, double latitude2, double longitude2)
    {
        // Example: an angular distance of 2 degrees gives 222.2 km.
        return angularDistance(latitude1, longitude1, latitude2, longitude2) * 111.1;

    }

    protected double angularDistance(double latitude1, double longitude1, double latitude2, double longitude2)
    {
        // Example: from (0,0) to (0,90) the cosine sum is 0 and acos gives 90 degrees, about 9999
        // km after distanceKm.
        double lat1 = Math.toRadians(latitude1);
        double long1 = Math.toRadians(longitude1);
        double lat2 = Math.toRadians(latitude2);
        double long2 = Math.toRadians(longitude2);

        // spherical law of cosines for distance between two points (unit is
        // degrees)
        double output = Math.toDegrees(Math.acos(Math.sin(lat1) * Math.sin(lat2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.cos(long2 - long1)));

        if (output <= 180.0)
        {
            return output;
        }
        else
        {
            return 360.0 - output;
        }
    }

    protected double distanceBetween(GeoPoint coords1, GeoPoint coords2)
    {
        return distanceKm(coords1.getLatitude(), coords1.getLongitude(), coords2.getLatitude(), coords2.getLongitude());
    }

    public abstract void addPoint(GeoPoint point);

    public abstract TimeZone findNearest(GeoPoint point);
}
