/*
 * Debug-only logging helpers that write to logcat under one tag. logFeedItems and logTeams print
 * fixed-width tables. Each first scans the items to find the widest value per column, then prints
 * a header row and one row per item. Both use padToWidth to add trailing spaces so that the
 * columns line up. The methods share no state, and none of them changes the objects it logs.
 */
package com.calbetor.android_calbetor.helper;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Team;

import java.util.Arrays;
import java.util.List;

public class LogUtils {

    public static final String TAG = "i";

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logSeparator() {
        logDebug("=========================================================================================");
    }

    /**
     * Main-thread detection works by comparing loopers; a background thread without a Looper gets
     * null from myLooper, so it never logs the warning.
     */
    public static void warnIfOnMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            logDebug("WARNING DETECTED Thread Running over the UI Thread: " + message);
        }
    }

    public static void logTeam(Team team) {
        logTeams(Arrays.asList(team));
    }

    public static void logFeedItems(List<BaseFeedItem> feedItems) {
        // The first pass needs non-null guid and baseType on every item, and a non-null name
        // whenever a user is present. The fallback texts "No user" and "No team associated" are
        // not measured.
        int maxId = 0, maxBaseType = 0, maxPlayerName = 0, maxTeam = 0;
        for (BaseFeedItem feedItem : feedItems) {
            if (maxId < feedItem.getGuid().length()) {
                maxId = feedItem.getGuid().length();
            }

            if (maxBaseType < feedItem.getBaseType().length()) {
                maxBaseType = feedItem.getBaseType().length();
            }

            if (feedItem.getUser() != null) {
                if (maxPlayerName < feedItem.getUser().getName().length()) {
                    maxPlayerName = feedItem.getUser().getName().length();
                }
            }

            if (feedItem.getTeam() != null) {
                // The width is measured on the same "display name / large banner" text that the row
                // prints.
                if (maxTeam < (feedItem.getTeam().getDisplayName() +" / "+ feedItem.getTeam().getBannerLarge()).length()) {
                    maxTeam = (feedItem.getTeam().getDisplayName() +" / "+ feedItem.getTeam().getBannerLarge()).length();
                }
            }
        }

        // Each header label plus its pad equals the column width used by the rows: with
        // maxBaseType = 8, "BASE TYPE " (10 chars) plus 3 spaces is 13, the same as "POST" (4)
        // plus 9 spaces in a row.
        Log.d(TAG, "| ID "+ padToWidth(maxId)
                + " | BASE TYPE " + padToWidth(maxBaseType - 5)
                + " | PLAYER NAME " + padToWidth(maxPlayerName - 7)
                + " | TEAM DESCRIPTION " + padToWidth(maxTeam - 9)
                + " | FEED DESCRIPTION ");

        for (BaseFeedItem feedItem : feedItems) {
            String guid = feedItem.getGuid();
            String baseType = feedItem.getBaseType();
            String userName = "No user";
            if (feedItem.getUser() != null) {
                userName = feedItem.getUser().getName();
            }

            String teamDesc = "No team associated";
            if (feedItem.getTeam() != null) {
                teamDesc = feedItem.getTeam().getDisplayName() +" / "+ feedItem.getTeam().getBannerLarge();
            }

            String feedDesc = "";
            if (feedItem instanceof GenericPost) {
                // An item that is both a GenericPost and an Event gets the Event description,
                // because that check runs second and overwrites feedDesc.
                feedDesc = ((GenericPost) feedItem).getCaption() + " /w " + ((GenericPost) feedItem).getMediaCount() + " medias";
            }

            if (feedItem instanceof Event) {
                feedDesc = ((Event) feedItem).getHomeTeamName() + " vs. " + ((Event) feedItem).getAwayTeamName();
            }

            // When a value is wider than its measured maximum, as an unmeasured fallback text can
            // be, the pad width drops to zero or below and padToWidth returns "", so that cell
            // simply pushes the rest of the row to the right.
            Log.d(TAG, "| "+ guid + padToWidth(maxId - guid.length() + 3)
                    + " | "+ baseType + padToWidth(maxBaseType - baseType.length() + 5)
                    + " | "+ userName + padToWidth(maxPlayerName - userName.length() + 5)
                    + " | "+ teamDesc + padToWidth(maxTeam - teamDesc.length() + 10)
                    + " | "+ feedDesc);
        }
    }

    /**
     * Every team must have a non-null name and id, because their lengths are read while measuring
     * and while printing.
     */
    public static void logTeams(List<Team> teams) {
        int maxName = 0, maxId = 0;
        for (Team team : teams) {
            if (maxName < team.getName().length()) {
                maxName = team.getName().length();
            }
            if (maxId < team.getId().length()) {
                maxId = team.getId().length();
            }
        }

        // As in the feed table, label plus pad matches the row width: "NAME " plus maxName spaces
        // equals the name plus (maxName - length + 5) spaces.
        Log.d(TAG, "| NAME " + padToWidth(maxName) +" | ID" + padToWidth(maxId) +" | IS DP | IS ACTIVE | IS FAVORITE | " +
                "TYPE | PLAYERS/VOLUNTEERS | IS TEAM ADMIN | COUNTRY | TIMEZONE");

        for (Team team : teams) {
            String name = team.getName();
            String id = team.getId();
            String isDp = "" + team.isDigitalPass();
            String isActive = "" + team.isActive();
            String isFavorite = "" + team.isFavorite();
            String type = "SSU";
            // The checks run in order, so a team that is both standalone and league shows "LA"; a
            // team that is neither shows "SSU".
            if (team.isStandaloneTeam()) type = "ST";
            if (team.isLeagueTeam()) type = "LA";
            // The players cell is "P / V" when both lists exist. It is "P / " when volunteers are
            // null, just "V" when players are null, and empty when there is no roster.
            String players = "";
            if (team.getRoster() != null) {
                if (team.getRoster().getPlayers() != null) {
                    players = team.getRoster().getPlayers().size() + " / ";
                }
                if (team.getRoster().getVolunteers() != null) {
                    players += team.getRoster().getVolunteers().size();
                }
            }
            String isTeamAdmin = ""+team.hasPermission(512);
            String country = "NULL";
            if (!TextUtils.isEmpty(team.getCountry())) {
                if (team.getCountry().length() <= 2) {
                    country = team.getCountry() + "...";
                } else if (team.getCountry().length() > 4){
                    // Long country values are cut to four characters plus "...", so "Canada"
                    // becomes "Cana..."; a null or empty country prints "NULL".
                    country = team.getCountry().substring(0, 4) + "...";
                }
            }
            String timeZone = "NULL";
            if (!TextUtils.isEmpty(team.getTimeZone())) {
                timeZone = team.getTimeZone();
            }

            Log.d(TAG, "| " + name + padToWidth(maxName - name.length() + 5)
                    + " | " + id + padToWidth(maxId - id.length() + 2)
                    + " | " + isDp + padToWidth(5 - isDp.length())
                    + " | " + isActive + padToWidth(9 - isActive.length())
                    + " | " + isFavorite + padToWidth(11 - isFavorite.length())
                    + " | " + type + padToWidth(4 - type.length())
                    + " | " + players + padToWidth(18 - players.length())
                    + " | " + isTeamAdmin + padToWidth(13 - isTeamAdmin.length())
                    + " | "+ country + padToWidth(1)
                    + " | " + timeZone);
        }
    }

    /**
     * The format "%-Ns" left-justifies a single space in a field N wide, which yields exactly N
     * spaces; for example, width 3 gives "   ". Zero or negative widths return "" so the format
     * string never gets a non-positive width.
     */
    private static String padToWidth(int width) {
        if (width > 0) {
            return String.format("%-" + width + "s", " ");
        } else {
            return "";
        }
    }
}
