/*
 * Finds the zone for a query point by scanning every stored point in insertion order and returning
 * the zone id of the closest one. When two points are equally close, the earlier one wins.
 */
package com.calbetor.android_calbetor.helper.timezone.store;

import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class NearestZoneStore extends ZoneStore {

    private List<GeoPoint> points = new LinkedList<GeoPoint>();

    @Override
    public void addPoint(GeoPoint point)
    {
        points.add(point);
    }

    @Override
    public TimeZone findNearest(GeoPoint point)
    {
        // An empty store throws IndexOutOfBoundsException here. The first point is the result
        // when no other point is nearer.
        GeoPoint closestPoint = points.get(0);
        double minimum = distanceBetween(point, closestPoint);
        // Skips the first point, which already serves as the starting minimum.
        List<GeoPoint> sublist = points.subList(1, points.size());
        for (GeoPoint availablePoint : sublist)
        {
            double distance = distanceBetween(point, availablePoint);
            if (distance < minimum)
            {
                minimum = distance;
                closestPoint = availablePoint;
            }
        }
        // TimeZone.getTimeZone returns GMT for an id it does not recognize.
        return TimeZone.getTimeZone(closestPoint.getZoneId());
    }
}
