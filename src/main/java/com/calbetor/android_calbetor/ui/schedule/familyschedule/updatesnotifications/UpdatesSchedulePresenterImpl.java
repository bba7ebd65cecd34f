/*
 * Holds the accumulated update notifications and answers position and guid lookups for labels,
 * descriptions and ids. Dismissing an update calls markNotificationRead with this object as the
 * callback; success reports the removed event to the view, and failure shows the error. The view
 * is only stored and cleared here.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.ResendVerificationUseCase;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdatesSchedulePresenterImpl extends BasePresenter implements ResendVerificationUseCase.ResendCallback, UpdatesSchedulePresenter
{
    private UpdatesScheduleView view;
    private ResendVerificationUseCase updatesService;
    private List<NotificationItem> notifications;

    public UpdatesSchedulePresenterImpl(Context context, ResendVerificationUseCase updatesService)
    {
        super(context);
        this.updatesService = updatesService;
        // Starts empty, not null, so getNotifications and the lookups work before any batch
        // arrives.
        this.notifications = new ArrayList<>();
    }

    @Override
    public void dismissUpdate(String updateId)
    {
        updatesService.markNotificationRead(updateId, this);
    }

    @Override
    public void onSuccess(String eventId)
    {
        if(isViewAttached(view))
        {
            view.onUpdateRemoved(eventId);
        }
    }

    @Override
    public void onError(String error)
    {
        if(isViewAttached(view))
        {
            view.showError(error);
        }
    }

    @Override
    public void addNotifications(List<NotificationItem> response, boolean shouldReset)
    {
        // With shouldReset the batch replaces the list; otherwise it is appended. A null batch
        // throws.
        if(shouldReset)
        {
            notifications.clear();
        }
        this.notifications.addAll(response);
    }

    @Override
    public List<NotificationItem> getNotifications()
    {
        // Returns the live list, so callers see later additions and removals.
        return notifications;
    }

    @Override
    public String getActionLabel(int position)
    {
        // Only the subtype "NEWEVENT" gets the new-event label; any other subtype, null included, gets
        // the changed-event label.
        return TextUtils.equals(notifications.get(position).getSubtype(), "NEWEVENT") ?
                SipApplication.getAppContext().getString(R.string.schedule_update_action_new_event) :
                SipApplication.getAppContext().getString(R.string.schedule_update_action_changed_event);
    }

    @Override
    public String getDescription(int position)
    {
        String description = notifications.get(position).getDescription();
        // Keeps only the trimmed text between the first and second colon: "Changed: Practice
        // moved" gives "Practice moved", "a:b:c" gives "b", and text without a colon is returned
        // whole. A null description throws.
        if(description.split(":").length > 1)
        {
            return description.split(":")[1].trim();
        }

        return description;
    }

    @Override
    public String getUpdateEventId(String updateId)
    {
        // Takes the third colon-separated part of the item's data when there are more than two
        // parts, so "x:y:42" gives "42"; otherwise the data is returned whole, and an unknown
        // update id gives null.
        int notificationIndex = indexOfEventId(updateId);
        if(notificationIndex < 0)
            return null;

        String eventId = notifications.get(notificationIndex).getData();
        if(eventId.split(":").length > 2)
        {
            return eventId.split(":")[2];
        }

        return eventId;
    }

    private int indexOfEventId(String updateId)
    {
        for(NotificationItem item : notifications)
        {
            // Returns the position of the first item whose guid matches.
            if(TextUtils.equals(item.getGuid(), updateId))
            {
                return notifications.indexOf(item);
            }
        }

        return -1;
    }

    @Override
    public String getEventId(int position)
    {
        return notifications.get(position).getGuid();
    }

    @Override
    public int removeNotification(String updateId)
    {
        Iterator<NotificationItem> iterator = notifications.iterator();
        int indexOfDeleted = -1;
        while (iterator.hasNext())
        {
            NotificationItem item = iterator.next();
            // Every item with a matching guid is removed. The result is the index of the last
            // match at the moment of its removal, or -1 if nothing matched; removing b from guids
            // a, b, c returns 1.
            if(TextUtils.equals(item.getGuid(), updateId))
            {
                indexOfDeleted = notifications.indexOf(item);
                iterator.remove();
            }
        }
        return indexOfDeleted;
    }

    @Override
    public void attachView(UpdatesScheduleView view)
    {
        this.view = view;
    }

    @Override
    public void detachView()
    {
        this.view = null;
    }
}
