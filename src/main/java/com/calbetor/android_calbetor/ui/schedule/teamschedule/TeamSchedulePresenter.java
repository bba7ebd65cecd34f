/*
 * Presenter contract for the team schedule: loads a team's events from the cache or the network,
 * checks send permission, and loads the team.
 */
package com.calbetor.android_calbetor.ui.schedule.teamschedule;

import com.calbetor.android_calbetor.ui.schedule.ScheduleAttendanceView;

public interface TeamSchedulePresenter extends ScheduleAttendanceView<TeamScheduleView> {

    void loadEvents(String teamId,boolean isForCache);

    boolean hasPermission(String id, int userPermission);

    void loadTeam(String id);
}
