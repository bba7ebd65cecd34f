package com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications;

import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

/**
 * Presenter for the updates list. Position methods index the current list, and updateId
 * arguments are matched against each item's guid.
 */
public interface UpdatesSchedulePresenter extends Presenter<UpdatesScheduleView>
{
    void dismissUpdate(String updateId);

    List<NotificationItem> getNotifications();

    String getActionLabel(int position);

    String getDescription(int position);

    String getUpdateEventId(String updateId);

    String getEventId(int position);

    /**
     * Returns an index in the list, or -1 when nothing matched.
     */
    int removeNotification(String updateId);

    void addNotifications(List<NotificationItem> notifications, boolean shouldReset);
}
