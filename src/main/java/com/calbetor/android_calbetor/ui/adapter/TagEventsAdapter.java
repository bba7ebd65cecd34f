/*
 * Reuses the day grouping of EventsAdapter to let the user pick events from day headers and
 * selectable event rows, where each tap toggles the event's entry in selectedEvents, a map keyed
 * by sipId. Binding reads that map, so selection survives scrolling and row rebuilds as long as
 * ids stay the same. setFilterText captures the events shown when it first runs and filters that
 * captured list on every call through the inherited filterEvents. Selection changes go to a
 * TagSelectionListener set through the overloaded setScheduleActionsListener.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.NoScrollLinearLayoutManager;
import com.calbetor.android_calbetor.ui.listitem.ListItemTagEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagEventsAdapter extends EventsAdapter {
    public static final String TAG2 = "p";
    /**
     * Selected events keyed by sipId, so there is at most one entry per id.
     */
    private Map<String, Event> selectedEvents;
    private TagSelectionListener tagSelectionListener;
    /**
     * Filled from getAllEvents only while it is empty; later filters run against this same list,
     * so a narrower filter can widen again.
     */
    private List<Event> filteredEvents;
    private String filterText = "";

    public TagEventsAdapter(Context context, NoScrollLinearLayoutManager layoutManager) {
        super(context, layoutManager);
        selectedEvents = new HashMap<>();
        filteredEvents = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((EventsAdapter.BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Handles event and header rows only; any other type is logged and gives a null holder.
     */
    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View v;

        switch (viewType) {
            case TYPE_EVENT:
                ListItemTagEvent li = (ListItemTagEvent)
                        inflater.inflate(R.layout.list_item_pick_event, parent, false);
                holder = new TagEventViewHolder(li);
                break;

            case TYPE_HEADER:
                v = inflater.inflate(R.layout.list_item_header, parent, false);
                holder = new HeaderViewHolder(v);
                break;
            default:
                SipApplication.getErrorReporter()
                        .log("Unknown viewType in EventsAdapter class!");
                holder = null;
        }
        return holder;
    }

    /**
     * Tapping a row flips its selected state and the map entry together, then reports to
     * tagSelectionListener, which must already be set.
     */
    protected void bindTagEventViewHolder(TagEventViewHolder eventHolder, int position) {
        Event event = getEvent(position);
        ListItemTagEvent tagEvent = eventHolder.getItemView();
        tagEvent.setmListener(new ListItemTagEvent.EventSelectionListener() {
            @Override
            public void onEventSelected(Event item) {
                if(tagEvent.isSelected()) {
                    tagEvent.setSelected(false);
                    selectedEvents.remove(item.getSipId());
                } else {
                    tagEvent.setSelected(true);
                    selectedEvents.put(item.getSipId(), item);
                }
                tagSelectionListener.onEventSelectionChanged(item, tagEvent.isSelected());
            }
        });
        // Passes whether the map holds this row's id, so a recycled row shows the right selection.
        tagEvent.bind(event, selectedEvents.containsKey(event.getSipId()));
    }

    /**
     * Ad rows match no case and get no binding.
     */
    @Override
    public void bindItemViewHolder(EventsAdapter.BaseViewHolder holder, int position) {
        switch (holder.getViewType()) {
            case TYPE_EVENT:
                final TagEventViewHolder eventHolder = (TagEventViewHolder) holder;
                bindTagEventViewHolder(eventHolder, position);
                break;

            case TYPE_HEADER:
                final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                bindHeaderViewHolder(headerHolder, position);
                break;
        }
    }

    /**
     * Returns a new list, so callers may change it freely; its order follows the HashMap and is
     * not fixed.
     */
    public List<Event> getSelectedEvents() {
        return new ArrayList<>(selectedEvents.values());
    }

    /**
     * For each given event, stores the first shown event with the same sipId, the adapter's own
     * instance rather than the given one; ids not in the shown groups are not added. Existing
     * entries stay, and the final full refresh rebinds every row from the map.
     */
    public void restoreSelection(List<Event> mSelectedEvents) {
        if(selectedEvents==null) selectedEvents = new HashMap<>();
        for(Event selectedEvent : mSelectedEvents) {
            int filterIndex = 0;
            boolean hasBeenAdded = false;
            for( EventsAdapter.DayGroup mGroup : filteredGroups) {
                for (Event filterEvent : mGroup.getEvents()) {
                    if(filterEvent.getSipId().equals(selectedEvent.getSipId())) {
                        selectedEvents.put(filterEvent.getSipId(), filterEvent);
                        notifyItemChanged(filterIndex);
                        hasBeenAdded = true;
                        break;
                    }
                    filterIndex++;
                }
                if (hasBeenAdded) {
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Example: a first call with "a" captures every shown event and shows those matching "a"; a
     * later call with "" shows the whole captured list again.
     */
    public void setFilterText(String filterText) {
        this.filterText = filterText;
        if(filteredEvents.isEmpty()) {
            filteredEvents.addAll(getAllEvents());
        }

        filterEvents(filteredEvents, filterText);
    }

    /**
     * This overloads the inherited setter, not overrides it. It sets only tagSelectionListener and leaves the
     * parent's listener untouched.
     */
    public void setScheduleActionsListener (TagSelectionListener listener) {
        this.tagSelectionListener = listener;
    }

    public static class TagEventViewHolder
            extends EventsAdapter.BaseViewHolder<ListItemTagEvent> {
        public TagEventViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getViewType() {
            return TYPE_EVENT;
        }
    }

    public interface TagSelectionListener {
        void onEventSelectionChanged(Event event, boolean isSelected);
    }
}
