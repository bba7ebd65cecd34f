/*
 * Shows schedule update notifications whose data lives in an UpdatesSchedulePresenter. The adapter
 * keeps no list of its own and reads each row's event id, action label and description by
 * position. Rows call back into this adapter, which asks the presenter to dismiss the update;
 * opening details also tells the optional UpdateEventListener first. Removal takes two steps: the
 * presenter drops the notification and returns its position, then the adapter animates that
 * removal.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.ui.listitem.ListItemScheduleUpdateEvent;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesSchedulePresenter;

import java.util.List;

public class ScheduleUpdatesAdapter extends RecyclerView.Adapter implements ListItemScheduleUpdateEvent.ScheduleUpdateListener
{
    private UpdatesSchedulePresenter updatesStore;
    private UpdateEventListener listener;

    public ScheduleUpdatesAdapter(UpdatesSchedulePresenter updatesStore)
    {
        this.updatesStore = updatesStore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ListItemScheduleUpdateEvent eventView = (ListItemScheduleUpdateEvent) LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_schedule_update_event, parent, false);

        return new UpdateEventViewHolder(eventView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        UpdateEventViewHolder uevh = (UpdateEventViewHolder) holder;
        // The adapter passes itself as the row's listener, so dismiss and details taps come back
        // to the methods below.
        uevh.eventView.bindData(updatesStore.getEventId(position), updatesStore.getActionLabel(position), updatesStore.getDescription(position), this);
    }

    @Override
    public int getItemCount()
    {
        // The count comes straight from the presenter, so presenter changes need a matching notify
        // call here for RecyclerView to stay consistent.
        return updatesStore.getNotifications().size();
    }

    @Override
    public void onDismissClicked(String updateId)
    {
        updatesStore.dismissUpdate(updateId);
    }

    @Override
    public void onViewDetailsClicked(String updateId)
    {
        // The listener is optional; the update is dismissed whether or not one is set.
        if(listener != null)
        {
            listener.onUpdateOpened(updateId);
        }

        updatesStore.dismissUpdate(updateId);
    }

    /**
     * The anim flag is passed to the presenter with the items, then every row is rebound.
     */
    public void setNotifications(List<NotificationItem> items, boolean anim)
    {
        updatesStore.addNotifications(items, anim);
        notifyDataSetChanged();
    }

    public void notifyUpdateRemoved(String updateId)
    {
        // A negative position means the id was not found, and nothing is animated.
        int updatePos = updatesStore.removeNotification(updateId);

        if(updatePos >= 0)
        {
            notifyItemRemoved(updatePos);
        }
    }

    public void setUpdateListener(UpdateEventListener listener)
    {
        this.listener = listener;
    }

    public static class UpdateEventViewHolder extends RecyclerView.ViewHolder
    {
        public ListItemScheduleUpdateEvent eventView;

        UpdateEventViewHolder(View itemView)
        {
            super(itemView);
            eventView = (ListItemScheduleUpdateEvent) itemView;
            ButterKnife.bind(eventView, eventView);
        }
    }

    public interface UpdateEventListener
    {
        void onUpdateOpened(String updateId);
    }
}
