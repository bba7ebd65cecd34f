/*
 * Answers latitude and longitude queries with a TimeZone, using one cached ZoneStore filled from a
 * bundled raw resource. getInstance builds a new lookup when none exists or when the requested
 * store class differs from the current one. Construction creates the store by reflection and loads
 * every resource line into it before any query. getTimeZone then passes the query point to the
 * store's nearest-zone search.
 */
package com.calbetor.android_calbetor.helper.timezone;

import android.content.res.Resources;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.helper.timezone.store.GeoPoint;
import com.calbetor.android_calbetor.helper.timezone.store.ZoneStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.TimeZone;

public class TimeZoneLookup implements TimeZoneProvider {

    private static TimeZoneLookup    instance;

    private ZoneStore                store;

    private TimeZoneLookup(Class storeClass)
    {
        // Rejects classes that are not ZoneStore subclasses before reflection; newInstance also
        // needs an accessible no-argument constructor.
        if (!ZoneStore.class.isAssignableFrom(storeClass))
        {
            throw new IllegalArgumentException("Illegal store provided: " + storeClass.getName());
        }
        try
        {
            this.store = (ZoneStore) storeClass.newInstance();
            loadZones();
        }
        catch (Exception e)
        {
            // Instantiation and loading failures are printed, not rethrown; if newInstance fails,
            // store stays null.
            e.printStackTrace();
        }
    }

    public static TimeZoneLookup getInstance(Class storeClass)
    {
        // Asking for a different store class replaces the singleton and reloads the whole
        // resource.
        if (instance == null || !instance.getStoreClass().equals(storeClass))
        {
            instance = new TimeZoneLookup(storeClass);
        }
        return instance;
    }

    public Class getStoreClass()
    {
        return store.getClass();
    }

    @Override
    public TimeZone getTimeZone(double latitude, double longitude)
    {
        return store.findNearest(new GeoPoint(new double[]{ latitude, longitude }));
    }

    // Each line of the raw resource is "zoneId;latitude;longitude"
    private void loadZones()
    {
        Resources res = SipApplication.getAppContext().getResources();
        InputStream in = res.openRawResource(R.raw.timezones);

        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line = null;
        try
        {
            while ((line = reader.readLine()) != null)
            {
                String[] parts = line.split(";");
                // Example: the line "Europe/Paris;48.85;2.35" becomes a point at latitude 48.85,
                // longitude 2.35 with zone id Europe/Paris.
                store.addPoint(new GeoPoint(Double.valueOf(parts[1]), Double.valueOf(parts[2]), parts[0]));
            }

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }
}
