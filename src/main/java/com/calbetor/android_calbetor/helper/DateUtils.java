/*
 * Static helpers that turn epoch milliseconds (often passed as decimal strings) and Date values
 * into display text, and compare dates. Shared SimpleDateFormat instances are created lazily and
 * have the class-wide timeZone reapplied on each fetch. The current moment comes from getNow or
 * getCalendar, which use fixedNow when it is set, so relative wording can be pinned. Bad input
 * mostly yields a localized not-available string, "N/A", false or a fallback value instead of an
 * exception. Many methods read strings from SipApplication's app context and need it to be
 * available.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Each formatter is built once by its getter and reused; Locale.US keeps month and weekday
     * names in English whatever the device language.
     */
    private static SimpleDateFormat timeAmPmFormat;
    private static SimpleDateFormat timeFormat;
    private static SimpleDateFormat weekdayFormat;
    private static SimpleDateFormat shortDateFormat;
    private static SimpleDateFormat paddedShortDateFormat;
    private static SimpleDateFormat weekdayShortDateFormat;
    private static SimpleDateFormat weekdayPaddedDateFormat;
    private static SimpleDateFormat numericDateFormat;
    private static SimpleDateFormat monthDayFormat;
    private static SimpleDateFormat longDateFormat;
    private static SimpleDateFormat isoDateTimeFormat;
    /**
     * Captured once at class load; a later change of the device default zone is not picked up by
     * the cached formatters or by getCalendar.
     */
    private static TimeZone timeZone = TimeZone.getDefault();
    /**
     * When non-null, replaces the real clock in getNow and getCalendar.
     */
    private static Date fixedNow;

    public enum DayOfWeek {
        /**
         * index runs 0 for Sunday to 6 for Saturday, which is one less than Calendar.DAY_OF_WEEK
         * for the same day.
         */
        SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6);

        public final int index;

        DayOfWeek(int index) {
            this.index = index;
        }
    }

    private static SimpleDateFormat getTimeAmPmFormat() {
        if (timeAmPmFormat == null) {
            // Produces text like "3:05PM", with no space before the marker; formatTime relies on
            // that shape.
            timeAmPmFormat = new SimpleDateFormat("h:mma", Locale.US);
        }
        // The zone is reapplied on every fetch, not only at creation, so each use formats in
        // timeZone.
        timeAmPmFormat.setTimeZone(timeZone);

        return timeAmPmFormat;
    }

    private static SimpleDateFormat getTimeFormat() {
        if (timeFormat == null) {
            // Produces text like "3:05 PM", with a space before the marker.
            timeFormat = new SimpleDateFormat("h:mm a", Locale.US);
        }
        timeFormat.setTimeZone(timeZone);

        return timeFormat;
    }

    private static SimpleDateFormat getWeekdayFormat() {
        if (weekdayFormat == null) {
            weekdayFormat = new SimpleDateFormat("EEEE", Locale.US);
        }
        weekdayFormat.setTimeZone(timeZone);

        return weekdayFormat;
    }

    private static SimpleDateFormat getShortDateFormat() {
        if (shortDateFormat == null) {
            shortDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
        }
        shortDateFormat.setTimeZone(timeZone);

        return shortDateFormat;
    }

    private static SimpleDateFormat getPaddedShortDateFormat() {
        if (paddedShortDateFormat == null) {
            paddedShortDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        }
        paddedShortDateFormat.setTimeZone(timeZone);

        return paddedShortDateFormat;
    }

    private static SimpleDateFormat getWeekdayShortDateFormat() {
        if (weekdayShortDateFormat == null) {
            weekdayShortDateFormat = new SimpleDateFormat("EEEE MMM d, yyyy", Locale.US);
        }
        weekdayShortDateFormat.setTimeZone(timeZone);

        return weekdayShortDateFormat;
    }

    private static SimpleDateFormat getWeekdayPaddedDateFormat() {
        if (weekdayPaddedDateFormat == null) {
            weekdayPaddedDateFormat = new SimpleDateFormat("EEEE MMM dd, yyyy", Locale.US);
        }
        weekdayPaddedDateFormat.setTimeZone(timeZone);

        return weekdayPaddedDateFormat;
    }

    private static SimpleDateFormat getNumericDateFormat() {
        if (numericDateFormat == null) {
            numericDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        }
        numericDateFormat.setTimeZone(timeZone);

        return numericDateFormat;
    }

    private static SimpleDateFormat getMonthDayFormat() {
        if (monthDayFormat == null) {
            monthDayFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.US);
        }
        monthDayFormat.setTimeZone(timeZone);

        return monthDayFormat;
    }

    private static SimpleDateFormat getLongDateFormat() {
        if (longDateFormat == null) {
            longDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        }
        longDateFormat.setTimeZone(timeZone);

        return longDateFormat;
    }

    private static SimpleDateFormat getIsoDateTimeFormat() {
        if (isoDateTimeFormat == null) {
            // The pattern has no zone designator, so output is local time in timeZone without an
            // offset, and parse reads input as timeZone local time.
            isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        }
        isoDateTimeFormat.setTimeZone(timeZone);

        return isoDateTimeFormat;
    }

    public static String formatIso(Date date) {
        return getIsoDateTimeFormat().format(date);
    }

    public static String formatRelativeDay(Date date) {
        // Counts whole elapsed 24-hour periods rather than calendar days: 23:00 the night before,
        // seen at 08:00, is 9 hours and gives today; 30 hours gives yesterday; 48 hours or more
        // gives the short date. Future dates give a negative count and also read as today.
        final long timeMillis = DateUtils.getNow().getTime() - date.getTime();
        final long days = TimeUnit.MILLISECONDS.toDays(timeMillis);

        if (days < 1) {
            return SipApplication.getAppContext().getString(R.string.today);
        } else if (days < 2) {
            return SipApplication.getAppContext().getString(R.string.yesterday);
        } else {
            return getShortDateFormat().format(date);
        }
    }

    public static String formatTimestamp(String timestamp, Context context) {
        try {
            // Expects decimal epoch millis; a null or non-numeric string throws
            // NumberFormatException, which selects the not-available text.
            Date date = new Date(Long.parseLong(timestamp));
            return formatDateTime(date, context);
        } catch (NumberFormatException nfe) {
            return context.getString(R.string.date_not_available);
        }
    }

    private static String formatDateTime(Date date, Context context) {
        final SimpleDateFormat shortDateFormat = getShortDateFormat();
        final SimpleDateFormat timeFormat = getTimeFormat();
        final SimpleDateFormat weekdayFormat = getWeekdayFormat();
        String timeString = timeFormat.format(date);
        // Subtracts epoch-day numbers after shifting each instant by its offset in timeZone, so
        // the today/yesterday boundary is local midnight. A future date
        // yields a negative count, which lands in the weekday branch.
        final long nowMillis = DateUtils.getNow().getTime();
        final long days = TimeUnit.MILLISECONDS.toDays(nowMillis + timeZone.getOffset(nowMillis))
                - TimeUnit.MILLISECONDS.toDays(date.getTime() + timeZone.getOffset(date.getTime()));

        // Example: now is local Tuesday 09:00 and date is Monday 23:30, so days is 1 and the
        // result is the yesterday string, the at string and "11:30 PM"; 2 to 7 days back shows the
        // weekday name, 8 or more the short date.
        if (days == 0) {
            return context.getString(R.string.today) + " " + context.getString(R.string.at) + " " + timeString;
        } else if (days == 1) {
            return context.getString(R.string.yesterday) + " " + context.getString(R.string.at) + " " + timeString;
        } else if (days <= 7) {
            return weekdayFormat.format(date) + " " + context.getString(R.string.at) + " " + timeString;
        } else {
            return shortDateFormat.format(date) + " " + context.getString(R.string.at) + " " + timeString;
        }
    }


    public static boolean isOlderThanTwoWeeks(long eventEpochTime) {
        // Uses UTC epoch-day numbers with no zone offset, so the day boundary is UTC midnight
        // rather than local midnight as in formatDateTime; an age of exactly 14 already counts.
        long age = TimeUnit.MILLISECONDS.toDays(getNow().getTime()) - TimeUnit.MILLISECONDS.toDays(eventEpochTime);

        // event occurred at least 2 weeks ago
        return age >= 14;
    }

    /**
     * @param startDate Unix Timestamp
     * @param endDate   Unix Timestamp
     */
    public static boolean isExactlyOneDay(String startDate, String endDate) {
        try {
            // Both strings must be decimal epoch millis; if either fails to parse, the answer is
            // false.
            return isExactlyOneDay(Long.parseLong(startDate), Long.parseLong(endDate));
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    private static boolean isExactlyOneDay(long startDateUnixMillis, long endDateUnixMillis) {

        long millis = endDateUnixMillis - startDateUnixMillis;
        // Worked case: 90,061,000 ms is 1 day 1 h 1 min 1 s, so days is 1, hours 25 - 24 = 1 and
        // minutes 1501 - 60 - 1440 = 1.
        long days = TimeUnit.MILLISECONDS.toDays(millis);

        long hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(days);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours) - TimeUnit.DAYS.toMinutes(days);

        // True for any gap from 24 h up to, but not including, 24 h 1 min, since seconds and
        // millis are ignored; a negative gap gives days of 0 or less and so false.
        return days == 1 && hours == 0 && minutes == 0;
    }

    public static String formatTime(String unixTimestamp) {
        try {
            Date date = new Date(Long.parseLong(unixTimestamp));
            String timeString = getTimeAmPmFormat().format(date);
            // Drops the final character of the h:mma output, so 15:05 local becomes "3:05P".
            return timeString.substring(0, timeString.length() - 1);
        } catch (NumberFormatException nfe) {
            // The fallback here is a literal, not a string resource.
            return "N/A";
        } catch (IndexOutOfBoundsException ioobe) {
            return "N/A";
        }
    }

    public static String formatRelativeDate(long unixMillis) {
        final Date now = DateUtils.getNow();
        final long timeMillis = now.getTime() - unixMillis;
        // Elapsed 24-hour periods, as in formatRelativeDay: under 1 is today, under 2 yesterday, 2
        // to 6 the weekday name, 7 or more MM/dd/yyyy.
        final long days = TimeUnit.MILLISECONDS.toDays(timeMillis);

        if (days < 1) {
            return SipApplication.getAppContext().getString(R.string.today);
        } else if (days < 2) {
            return SipApplication.getAppContext().getString(R.string.yesterday);
        } else if (days < 7) {
            // This Calendar uses the default zone at call time and the real clock setting is
            // irrelevant here since only unixMillis is read.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(unixMillis);
            return c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
        } else {
            // DateFormat.format accepts a Number and treats it as epoch millis, so no Date is
            // built.
            return getNumericDateFormat().format(unixMillis);
        }
    }

    public static String formatPaddedDate(String unixTimestamp) {
        try {
            Date date = new Date(Long.parseLong(unixTimestamp));
            // Pads the day of month to two digits, for example 05 instead of 5.
            return getPaddedShortDateFormat().format(date);
        } catch (NumberFormatException nfe) {
            return SipApplication.getAppContext().getString(R.string.date_not_available);
        }
    }

    public static String formatWeekdayDate(String unixTimestamp) {
        try {
            Date date = new Date(Long.parseLong(unixTimestamp));
            return getWeekdayShortDateFormat().format(date);
        } catch (NumberFormatException nfe) {
            return SipApplication.getAppContext().getString(R.string.date_not_available);
        }
    }

    public static String formatIsoAsUsDate(String isoDateString) {
        try {
            // Parse the ISO date into a Date object
            Date isoDate = getIsoDateTimeFormat().parse(isoDateString);
            // Format the Date object into a US-style date string
            return formatUsDate(isoDate);
        } catch (Exception e) {
            // Catching Exception also covers a null input, not just unparseable text.
            return SipApplication.getAppContext().getString(R.string.date_not_available);
        }
    }

    public static String formatUsDate(Date date) {
        try {
            // A fresh formatter in the JVM default zone, not the timeZone field; a null date
            // throws inside and is turned into the not-available text.
            SimpleDateFormat usDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            return usDateFormat.format(date);
        } catch (Exception e) {
            return SipApplication.getAppContext().getString(R.string.date_not_available);
        }
    }

    public static int getAge(Date DOB) {
        // The current year, month and day are read before setTime reuses the same calendar for the
        // birth date; reversing that order would compare the birth date with itself.
        GregorianCalendar today = new GregorianCalendar();
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH);
        int currentDate = today.get(Calendar.DATE);

        today.setTime(DOB);

        int age = currentYear - today.get(Calendar.YEAR);

        // Subtracts one when this year's birthday has not been reached: today at month index 2 day
        // 10, born month index 2 day 11 thirty years earlier, gives 30 - 1 = 29. Uses the real
        // clock and default zone, not fixedNow or timeZone.
        if (currentMonth < today.get(Calendar.MONTH)
                || (currentMonth == today.get(Calendar.MONTH) && currentDate < today.get(Calendar.DATE))) {
            age--;
        }

        if (age < 0) {
            throw new IllegalArgumentException("Age < 0");
        }
        return age;
    }

    public static String formatWeekdayPaddedDate(Date date) {
        return getWeekdayPaddedDateFormat().format(date);
    }

    public static String formatWeekdayMonthDay(Date date) {
        // Full weekday, full month name and two-digit day, with no year.
        return getMonthDayFormat().format(date);
    }


    public static String formatLongDate(Date date) {
        return getLongDateFormat().format(date);
    }

    public static String formatNumericDate(long unixMillis) {
        final Date timestamped = new Date(unixMillis);

        return getNumericDateFormat().format(timestamped);
    }

    public static String formatShortDateAtTime(long unixMillis) {
        final Date timestamped = new Date(unixMillis);
        final SimpleDateFormat dateFormat = getShortDateFormat();
        final SimpleDateFormat timeFormat = getTimeAmPmFormat();

        String date = dateFormat.format(timestamped);
        String time = timeFormat.format(timestamped);
        // Joins the short date, the localized at word and the h:mma time such as "3:05PM".
        return date + " " + SipApplication.getAppContext().getString(R.string.at) + " " + time;
    }


    public static String formatShortDateTimeString(String unixMillisString) {
        try {
            // A non-numeric string gives the not-available text instead of an exception.
            return formatShortDateAtTime(Long.parseLong(unixMillisString));
        } catch (NumberFormatException nfe) {
            return SipApplication.getAppContext().getString(R.string.date_not_available);
        }
    }

    public static String formatWeekdayDateTime(long unixMillis) {
        final Date timestamped = new Date(unixMillis);
        final SimpleDateFormat dateFormat = getWeekdayShortDateFormat();
        final SimpleDateFormat timeFormat = getTimeAmPmFormat();

        String date = dateFormat.format(timestamped);
        String time = timeFormat.format(timestamped);

        return date + " " + SipApplication.getAppContext().getString(R.string.at) + " " + time;
    }

    public static String formatWeekdayDateTimeString(String unixMillisString) {
        try {
            return formatWeekdayDateTime(Long.parseLong(unixMillisString));
        } catch (NumberFormatException nfe) {
            return SipApplication.getAppContext().getString(R.string.date_not_available);
        }
    }

    /**
     * Bad or null input falls back to the current (or fixed) time, so callers cannot tell it apart
     * from a real timestamp.
     */
    public static Date parseDate(String unixMillisections) {
        try {
            return new Date(Long.parseLong(unixMillisections));
        } catch (NumberFormatException nfe) {
            return getNow();
        }
    }

    public static Date parseIsoDate(String iso) {
        try {
            // Returns null when parsing fails, so callers must check; trailing text after the
            // seconds is ignored.
            return getIsoDateTimeFormat().parse(iso);
        } catch (ParseException p) {
            return null;
        }
    }

    public static boolean isBefore(Date baseDate, String unixTimestamp) {
        try {
            // Strictly earlier than baseDate; an equal timestamp or unparseable string gives
            // false.
            long differenceInMills = Long.parseLong(unixTimestamp) - baseDate.getTime();
            return differenceInMills < 0;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    public static boolean isAfter(Date baseDate, String unixTimestamp) {
        try {
            // Strictly later than baseDate; an equal timestamp or unparseable string gives false.
            long differenceInMills = Long.parseLong(unixTimestamp) - baseDate.getTime();
            return differenceInMills > 0;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * @param startTimeStamp start date
     * @param endTimeStamp   unix time stamp in millis
     * @return Time since in format "5 days 2 hours", or "2 hours 3 minutes", or "3 minutes"
     */
    public static String formatTimeSince(Date startTimeStamp, String endTimeStamp) {
        try {
            // The arguments are passed in reverse order, but formatDuration takes the absolute
            // difference, so the order has no effect.
            return formatDuration(Long.parseLong(endTimeStamp), startTimeStamp.getTime());
        } catch (NumberFormatException nfe) {
            return "0 minutes";
        }
    }

    /**
     * @param startTimeStamp unix time stamp in millis
     * @param endTimeStamp   unix time stamp in millis
     * @return Time since in format "5 days 2 hours", or "2 hours 3 minutes", or "3 minutes"
     */
    public static String formatDuration(String startTimeStamp, String endTimeStamp) {
        try {
            return formatDuration(Long.parseLong(startTimeStamp), Long.parseLong(endTimeStamp));
        } catch (NumberFormatException nfe) {
            return "0 minutes";
        }
    }

    private static String formatDuration(long startTimeStamp, long endTimeStamp) {
        // Shows at most two units: days with hours (minutes dropped), hours with minutes, or
        // minutes alone. For 1 day 2 h 30 min the result is "1", the day string, "2" and the hours
        // string.
        long millis = Math.abs(endTimeStamp - startTimeStamp);
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(days);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours) - TimeUnit.DAYS.toMinutes(days);

        String dayString = days == 1
                ? SipApplication.getAppContext().getString(R.string.day)
                : SipApplication.getAppContext().getString(R.string.days);

        String hourString = hours == 1
                ? SipApplication.getAppContext().getString(R.string.hour)
                : SipApplication.getAppContext().getString(R.string.hours);

        // Null for zero minutes, which drops the minute part after hours and makes the
        // minutes-only branch fall back to the plural word, giving "0" with the minutes string.
        String minuteString = minutes == 1
                ? SipApplication.getAppContext().getString(R.string.minute)
                : minutes > 1
                ? SipApplication.getAppContext().getString(R.string.minutes)
                : null;


        return days > 0
                ? String.valueOf(days) + " " + dayString + (hours > 0
                ? " " + String.valueOf(hours) + " " + hourString
                : "")
                : hours > 0
                ? String.valueOf(hours) + " " + hourString + (minuteString != null
                ? " " + String.valueOf(minutes) + " " + minuteString
                : "")
                : String.valueOf(minutes) + " " + (minuteString == null
                ? SipApplication.getAppContext().getString(R.string.minutes)
                : minuteString);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        // Both calendars come from getCalendar, so fields are read in timeZone.
        Calendar calendarLeft = getCalendar();

        calendarLeft.setTime(date1);

        String leftDay = String.format(Locale.US, "%02d", calendarLeft.get(Calendar.DATE));
        String leftMonth = String.format(Locale.US, "%02d", calendarLeft.get(Calendar.MONTH));
        String leftYear = String.format(Locale.US, "%04d", calendarLeft.get(Calendar.YEAR));
        // Builds ddMMyyyy keys; MONTH is zero-based, but it is zero-based on both sides, so equal
        // keys mean the same calendar day.
        String leftDate = leftDay + leftMonth + leftYear;

        Calendar calendarRight = getCalendar();

        calendarRight.setTime(date2);

        String rightDay = String.format(Locale.US, "%02d", calendarRight.get(Calendar.DATE));
        String rightMonth = String.format(Locale.US, "%02d", calendarRight.get(Calendar.MONTH));
        String rightYear = String.format(Locale.US, "%04d", calendarRight.get(Calendar.YEAR));
        String rightDate = rightDay + rightMonth + rightYear;

        return rightDate.equals(leftDate);
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        Calendar calendarLeft = getCalendar();

        calendarLeft.setTime(date1);

        String leftMonth = String.format(Locale.US, "%02d", calendarLeft.get(Calendar.MONTH));
        String leftYear = String.format(Locale.US, "%04d", calendarLeft.get(Calendar.YEAR));
        // Same approach as isSameDay with the day dropped, so only month and year must match.
        String leftDate = leftMonth + leftYear;

        Calendar calendarRight = getCalendar();

        calendarRight.setTime(date2);

        String rightMonth = String.format(Locale.US, "%02d", calendarRight.get(Calendar.MONTH));
        String rightYear = String.format(Locale.US, "%04d", calendarRight.get(Calendar.YEAR));
        String rightDate = rightMonth + rightYear;

        return rightDate.equals(leftDate);
    }

    public static Long truncateToDay(Long date) {
        // Formatting then parsing dd/MM/yyyy in the default zone discards the time of day: 15:30
        // local becomes 00:00 local on the same day. A null argument fails when it is unboxed.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date withoutTime = new Date(date);
        try {
            return formatter.parse(formatter.format(withoutTime)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatTimeAgo(Date timestamp) {
        final long timeMillis = DateUtils.getNow().getTime() - timestamp.getTime();
        // Elapsed time is split into days, remaining hours and remaining minutes, and only the
        // largest non-zero unit is shown: 26 hours gives one day ago, 90 minutes one hour ago.
        final long days = TimeUnit.MILLISECONDS.toDays(timeMillis);
        final long hours = TimeUnit.MILLISECONDS.toHours(timeMillis) - TimeUnit.DAYS.toHours(days);
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(timeMillis) - TimeUnit.HOURS.toMinutes(hours) - TimeUnit.DAYS.toMinutes(days);

        if (days >= 1) {
            int daysAgo = Long.valueOf(days).intValue();
            return SipApplication.getAppContext().getResources().getQuantityString(R.plurals.days_ago, daysAgo, daysAgo);
        } else if (hours >= 1) {
            int hoursAgo = Long.valueOf(hours).intValue();
            return SipApplication.getAppContext().getResources().getQuantityString(R.plurals.hours_ago, hoursAgo, hoursAgo);
        } else if (minutes >= 1) {
            int minutesAgo = Long.valueOf(minutes).intValue();
            return SipApplication.getAppContext().getResources().getQuantityString(R.plurals.minutes_ago, minutesAgo, minutesAgo);
        } else {
            // Reached for under a minute and for future timestamps, whose counts are all zero or
            // negative.
            return SipApplication.getAppContext().getString(R.string.now);
        }
    }

    public static boolean isToday(Date timestamp) {
        // getCalendar supplies the reference time, so a set fixedNow decides what today is.
        return isSameDay(timestamp, getCalendar().getTime());
    }

    /**
     * Returns the fixed "now" if one is set, otherwise the current date.
     */
    public static Date getNow() {
        return fixedNow == null ? new Date() : fixedNow;
    }

    public static Calendar getCalendar() {
        // Starts at the real current time and is overwritten only when fixedNow is set.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);

        if (fixedNow != null) {
            calendar.setTime(fixedNow);
        }

        return calendar;
    }

}
