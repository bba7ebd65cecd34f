/*
 * Sets out what the event info screen asks of its presenter: loading an event, its team
 * attendance, the venue location and task status, and changing attendance. An event has to be
 * supplied through `setEvent` or `loadEventData` before `loadAttendance` can work.
 */
package com.calbetor.android_calbetor.ui.eventdetail.info;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface EventInfoPresenter extends Presenter<EventInfoView> {
    void loadEventData(String eventId, String teamId);


    void updateTaskStatus(Task task, TaskAttendance.AttendanceStatus status);

    void saveAttendance(TaskAttendance task);

    void setEvent(Event event);

    Event getEvent();

    void loadAttendance();

    void loadTask(Task task);

    void loadVenueLocation(String address);

    /**
     * The implementation answers this from a permission check on the team and user id alone,
     * without looking at the loaded event.
     */
    boolean canEditAttendance(String teamId, int userId);
}
