/*
 * Turns server events into Event models. eventConverter and eventListConverter wrap toEvent for
 * use as RxHelper mappers. toEvent builds the event, then attaches tasks through TaskMapper, the
 * home and away scores and a few flags. Text that needs parsing goes through small helpers that
 * turn null or malformed input into null instead of throwing, so one bad value leaves a single
 * field unset and the rest of the mapping still succeeds. Nothing is shared between calls, and
 * each UTC parse builds its own formatter.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.calbetor.android_calbetor.data.api.model.ApiScore;
import com.calbetor.android_calbetor.data.api.model.ApiTask;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Score;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EventMapper {

    public static RxHelper.Mapper<ApiEvent, Event> eventConverter = new RxHelper.Mapper<ApiEvent, Event>() {
        @Override
        public Event map(ApiEvent apiEvent) {
            return toEvent(apiEvent);
        }
    };

    /**
     * Output keeps the input order; the input list is iterated directly, so it must not be null.
     */
    public static RxHelper.Mapper<List<ApiEvent>, List<Event>> eventListConverter = new RxHelper.Mapper<List<ApiEvent>, List<Event>>() {
        @Override
        public List<Event> map(List<ApiEvent> apiEvents) {
            List<Event> events = new ArrayList<>();
            for (ApiEvent apiEvent : apiEvents) {
                events.add(toEvent(apiEvent));
            }
            return events;
        }
    };

    /**
     * Arguments follow the Event constructor in the order DbEventDTO stores the same columns. The
     * UTC times are read as UTC; the local times are the team's wall-clock times and are read as
     * they are, in the app's zone, so they show the team's clock. Tasks that map to null are
     * skipped, and a score that is not a whole number is left unset.
     */
    public static Event toEvent(ApiEvent apiEvent) {
        Event event = new Event(
                apiEvent.sipid,
                apiEvent.teamId,
                apiEvent.type,
                apiEvent.city,
                apiEvent.state,
                apiEvent.country,
                apiEvent.location,
                apiEvent.address,
                apiEvent.resourceId,
                apiEvent.name,
                apiEvent.description,
                apiEvent.customTeamName,
                apiEvent.homeTeam,
                apiEvent.awayTeam,
                apiEvent.homeTeamId,
                apiEvent.awayTeamId,
                apiEvent.homeRgb1,
                apiEvent.homeRgb2,
                apiEvent.awayRgb1,
                apiEvent.awayRgb2,
                apiEvent.homeTeamLogo,
                apiEvent.awayTeamLogo,
                apiEvent.ss,
                toDouble(apiEvent.lat),
                toDouble(apiEvent.lon),
                parseUtc(apiEvent.startUtc),
                apiEvent.startTs,
                parseLocal(apiEvent.startLocal),
                parseUtc(apiEvent.endUtc),
                apiEvent.endTs,
                parseLocal(apiEvent.endLocal),
                apiEvent.status,
                apiEvent.trackAttendance);

        // Tasks are attached after construction; a null task list from the server still yields an
        // empty list on the event.
        List<Task> tasks = new ArrayList<>();
        if (apiEvent.task != null) {
            for (ApiTask apiTask : apiEvent.task) {
                Task task = TaskMapper.toTask(apiTask);
                if (task != null) {
                    tasks.add(task);
                }
            }
        }
        event.setTasks(tasks);

        // Example: a score of " 3 " is trimmed and gives 3; "3-1" or "" fails to parse, toScore
        // returns null and that side's Score is never set.
        Integer homeScore = toScore(apiEvent.homeScore);
        if (homeScore != null) {
            event.setHomeScore(new Score(homeScore));
        }
        Integer awayScore = toScore(apiEvent.awayScore);
        if (awayScore != null) {
            event.setAwayScore(new Score(awayScore));
        }
        // The guid is taken from the same ss value already passed to the constructor, so both hold
        // the same key.
        event.setGuid(apiEvent.ss);
        event.setCanDelete(apiEvent.canDelete);
        event.setRestrictedLeague(apiEvent.leagueAdminOnly);
        return event;
    }

    /**
     * Returns null for a missing score object, a missing value, or text that is not a base-10 int
     * after trimming, such as "2.5" or a number beyond the int range.
     */
    private static Integer toScore(ApiScore apiScore) {
        if (apiScore == null || apiScore.score == null) {
            return null;
        }
        try {
            return Integer.parseInt(apiScore.score.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns null for null or unparsable text such as "abc" or "", so a missing coordinate leaves
     * lat or lon null instead of failing the event.
     */
    private static Double toDouble(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd'T'HH:mm:ss" read in UTC; a trailing fraction or "Z" is ignored. Null or
     * malformed text gives null.
     */
    static Date parseUtc(String utc) {
        if (utc == null) {
            return null;
        }
        // A fresh SimpleDateFormat per call, because SimpleDateFormat keeps mutable parse state
        // and must not be shared by concurrent callers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // Without this the text would be read in the device's default zone, and the instant would
        // shift by that zone's offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utc);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Null text skips the DateUtils call entirely and leaves the local time unset.
     */
    private static Date parseLocal(String local) {
        return local == null ? null : DateUtils.parseIsoDate(local);
    }
}
