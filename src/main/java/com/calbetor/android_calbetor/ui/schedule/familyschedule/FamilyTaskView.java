/*
 * Screen contract for family task lists: updating a task's attendance or a feed item, resetting
 * the list, toggling the loader and removing a deleted event by id.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule;

import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.ui.schedule.ScheduleView;

public interface FamilyTaskView extends ScheduleView
{
    void updateTaskAttendance(Task task);

    void updateEvent(BaseFeedItem item);

    void updateTask(Task task);

    void resetEvents();

    void showLoader();

    void hideLoader();

    void onEventDeleted(String eventId);
}
