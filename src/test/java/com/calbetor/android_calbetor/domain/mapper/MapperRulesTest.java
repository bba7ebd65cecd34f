/*
 * Unit tests of the static mappers from API models to domain models, run without the Robolectric
 * runner or the backend. They cover TeamMapper's split of the roster, the task class TaskMapper
 * picks from the type fields, and EventMapper's handling of UTC and local times. Each test fills
 * bare API objects through their public fields using the small factories at the end and checks the
 * mapped result.
 */
package com.calbetor.android_calbetor.domain.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.calbetor.android_calbetor.data.api.model.ApiTask;
import com.calbetor.android_calbetor.data.api.model.ApiTeam;
import com.calbetor.android_calbetor.data.api.model.RosterList;
import com.calbetor.android_calbetor.data.api.model.RosterMember;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class MapperRulesTest {

    @Test
    public void rosterPlayersAreTheTeamsPlayersAndVolunteersItsStaff() {
        ApiTeam api = new ApiTeam();
        api.sipid = "T1";
        api.roster = new RosterList();
        // The null entry is dropped, an empty gender comes out as "X" and "F" is kept, giving "[P1
        // X, P2 F]".
        api.roster.players = Arrays.asList(member("P1", ""), null, member("P2", "F"));
        // The volunteers list is what the mapped roster returns as staff.
        api.roster.volunteers = Collections.singletonList(member("C1", "M"));

        Team team = TeamMapper.toTeam(api);
        assertEquals("[P1 X, P2 F]", describe(team.getRoster().getPlayers()));
        assertEquals("[C1 M]", describe(team.getRoster().getStaff()));
    }

    @Test
    public void taskTypePicksTheTaskClass() {
        // Each row holds taskType, type and the expected class name; the snack row is picked by
        // the type field while taskType is null.
        String[][] cases = {
                {"generic", null, "TaskGeneric"}, {"attendance", null, "TaskAttendance"},
                {"team_invites", null, "TaskTeamInvite"}, {"linkedleagues", null, "TaskLinkedLeagues"},
                {null, "Snack", "TaskSnack"}, {"squadlocker_stores", null, "TaskStore"},
                {"family_invite", null, "TaskInviteFamilyMembers"}, {"dp_roster_update", null, "TaskDpRosterUpdate"}};
        for (String[] c : cases) {
            // Compares simple class names, so a mapper that returns a subclass fails the check.
            assertEquals(c[2], TaskMapper.toTask(task(c[0], c[1])).getClass().getSimpleName());
        }
        // A taskType outside the table maps to null rather than to a generic task.
        assertNull(TaskMapper.toTask(task("poll", null)));

        // An RSVP of an event still to come is active; no answer yet is undecided.
        ApiTask rsvp = task("attendance", null);
        // The server's status says closed, yet the start lies an hour ahead as epoch milliseconds
        // in a string, and the mapped status is expected to be "active".
        rsvp.eventStatus = "closed";
        rsvp.startTs = String.valueOf(System.currentTimeMillis() + 3600000L);
        TaskAttendance attendance = (TaskAttendance) TaskMapper.toTask(rsvp);
        assertEquals("active", attendance.getEventStatus());
        assertEquals(TaskAttendance.AttendanceStatus.UNDECIDED, attendance.getAttendanceStatus());
        // The same ApiTask is mapped again after setting status; false becomes NOT_ATTENDING,
        // while leaving it unset above gave UNDECIDED.
        rsvp.status = false;
        assertEquals(TaskAttendance.AttendanceStatus.NOT_ATTENDING, ((TaskAttendance) TaskMapper.toTask(rsvp)).getAttendanceStatus());
    }

    @Test
    public void eventUtcTimesAreReadAsUtcAndLocalTimesKeepTheTeamsClock() {
        TimeZone deviceZone = TimeZone.getDefault();
        // The device zone is set to Chicago so that the local and UTC readings differ, and the
        // finally block restores it because the JVM is shared with other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        try {
            ApiEvent api = new ApiEvent();
            api.sipid = "SS-1";
            // 16:00Z is 11:00 on a Chicago clock in May, while the local field says 09:00, which
            // is the team's own clock.
            api.startUtc = "2024-05-04T16:00:00.000Z";
            api.startLocal = "2024-05-04T09:00:00";
            // 1714838400000 ms is exactly 2024-05-04T16:00:00Z, so the UTC string and the
            // timestamp name the same instant.
            api.startTs = "1714838400000";

            Event event = EventMapper.toEvent(api);
            // Both sources agree, so this check passes whichever of the two the mapper reads.
            assertEquals(1714838400000L, event.getStartDate().getTime());
            // The local start formats as 09:00 rather than the device's 11:00, which shows the
            // local string is kept as wall-clock time and not converted through the UTC instant.
            assertEquals("2024-05-04T09:00:00", DateUtils.formatIso(event.getLocalStartDate()));
            // The start date string is the raw timestamp text, unchanged.
            assertEquals("1714838400000", event.getStartDateString());
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    private static RosterMember member(String id, String gender) {
        RosterMember member = new RosterMember();
        member.id = id;
        member.gender = gender;
        return member;
    }

    /**
     * Renders each player as "id gender" in list order, for example "[P1 X, P2 F]", so one string
     * comparison checks both the filtering and the order.
     */
    private static String describe(List<RosterPlayer> players) {
        List<String> out = new ArrayList<>();
        for (RosterPlayer player : players) {
            out.add(player.getId() + " " + player.getGender());
        }
        return out.toString();
    }

    /**
     * Either argument may be null; the rows above leave one of the two unset.
     */
    private static ApiTask task(String taskType, String type) {
        ApiTask task = new ApiTask();
        task.taskType = taskType;
        task.type = type;
        return task;
    }
}
