/*
 * Maps an Olson time zone id to the matching entry of a given time zone list, using a bundled JSON
 * table from Olson ids to Windows ids. Each call reads the table from the raw resource and parses
 * it with Gson. It then returns the first list entry whose id equals the mapped Windows id.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.TimeZone;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class TimeZoneMapper {

    private static final String TAG = TimeZoneMapper.class.getCanonicalName();

    public static TimeZone findWindowsTimeZone(Context context, List<TimeZone> timeZones, String OlsonId) {

        InputStream inputStream = context.getResources().openRawResource(R.raw.olson_to_windows);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        Gson gson = new Gson();
        Map<String, String> map = gson.fromJson(reader, Map.class);
        // Unmapped ids and lists without a matching entry both give null.
        String windowsId = map.get(OlsonId);
        TimeZone res = null;
        if (windowsId != null) {
            for (TimeZone timeZone : timeZones) {
                // Every id scanned is logged until a match is found.
                Log.d(TAG, timeZone.getId());
                if (windowsId.equals(timeZone.getId())) {
                    res = timeZone;
                    break;
                }
            }
        }
        return res;
    }
}
