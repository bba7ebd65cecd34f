package com.calbetor.android_calbetor.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Iso8601Utils {
    /*
     * Format the Date in UTC as yyyy-MM-dd'T'HH:mm:ss+00:00, ex:
     * 1999-01-01T10:10:10+00:00
     */
    public static String formatIso8601(Date date) {
        // Pattern "z" under UTC prints "UTC", which the next line turns into "+00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date).replaceAll("UTC", "+00:00");
    }

    /*
    * Parse the string into Date depends the format of the string.
    * format1: yyyy-MM-dd'T'HH:mm:ss.SSSZ
    * format2: yyyy-MM-dd'T'HH:mm:ssZ
    **/
    public static Date parseIso8601(String dateStr) throws ParseException {
        if (dateStr == null) {
            throw new ParseException("Null", 0);
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");

        // A trailing Z means UTC; otherwise the last 6 chars are the offset, prefixed with GMT
        if (dateStr.endsWith("Z")) {
            dateStr = dateStr.substring(0, dateStr.length() - 1) + "GMT-00:00";
        } else {
            // For example, "...T10:10:10+05:30" becomes "...T10:10:10GMT+05:30", which the "z"
            // pattern accepts.
            dateStr = dateStr.substring(0, dateStr.length() - 6) + "GMT"
                    + dateStr.substring(dateStr.length() - 6, dateStr.length());
        }
        // A dot means fractional seconds, for example "10:10:10.123", so the millisecond pattern
        // is used.
        if (dateStr.contains(".")) {
            return sdf2.parse(dateStr);
        } else {
            return sdf1.parse(dateStr);
        }
    }
}
