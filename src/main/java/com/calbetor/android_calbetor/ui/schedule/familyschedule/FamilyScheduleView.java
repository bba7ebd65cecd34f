package com.calbetor.android_calbetor.ui.schedule.familyschedule;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.schedule.ScheduleView;

import java.util.List;

/**
 * View for the family schedule tab, which shows updates, upcoming events and the update count,
 * and opens event creation.
 */
public interface FamilyScheduleView extends ScheduleView
{
    void openEventCreation(List<Team> teams);

    void showUpdateCount(int itemCount);

    void showUpdatesError(String error);

    /**
     * refreshing is true when the list comes from a refresh rather than the first load.
     */
    void showUpcomingEvents(List<Event> upcomingEvents, boolean refreshing);

    void setCreateEventVisible(boolean visible);

    void showUpdates(List<NotificationItem> notifications, boolean shouldReset);

    void showUpdatesContent();

    void showUpcomingContent();

    /**
     * Shown when there are neither updates (if enabled) nor upcoming events.
     */
    void showEmptyState();
}
