/*
 * Holds the list it lays out only while attached to it. Today's position is read from the adapter
 * again on every scroll or visibility check, so those calls refresh the stored value rather than
 * adapter changes.
 */
package com.calbetor.android_calbetor.ui.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.helper.NoScrollLinearLayoutManager;
import com.calbetor.android_calbetor.ui.adapter.EventsAdapter;

/**
 * Layout manager of the schedule list. It keeps the position of today's section header, read from
 * the EventsAdapter of the list it lays out; -1 while there is none.
 */
public class EventsSectionLayoutManager extends NoScrollLinearLayoutManager {

    private RecyclerView recyclerView;
    /**
     * Stays -1 until a lookup finds today's header; getTodayPosition returns it without looking
     * again.
     */
    private int todayPosition = -1;

    public EventsSectionLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Cleared on detach, so calls made while detached see no adapter and set the position to
        // -1.
        recyclerView = null;
    }

    /**
     * Reads today's header position again from the adapter; -1 when the adapter is not an
     * EventsAdapter or has no group for today.
     */
    public void updateTodayPosition() {
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        // Boolean.TRUE.equals makes anything but a true answer count as no today group.
        if (adapter instanceof EventsAdapter && Boolean.TRUE.equals(((EventsAdapter) adapter).hasTodayGroup())) {
            todayPosition = ((EventsAdapter) adapter).findTodayPosition();
        } else {
            todayPosition = -1;
        }
    }

    /**
     * The position found by the last updateTodayPosition, scrollToToday or isTodayVisible.
     */
    public int getTodayPosition() {
        return todayPosition;
    }

    /**
     * Puts today's header at the top of the list; does nothing without a today header.
     */
    public void scrollToToday() {
        updateTodayPosition();
        if (todayPosition >= 0) {
            // An offset of 0 puts the header's top at the list's top, rather than scrolling only
            // far enough to show it.
            scrollToPositionWithOffset(todayPosition, 0);
        }
    }

    /**
     * True while today's header lies between the first and last visible rows.
     */
    public boolean isTodayVisible() {
        updateTodayPosition();
        if (todayPosition < 0) {
            return false;
        }
        int first = findFirstVisibleItemPosition();
        int last = findLastVisibleItemPosition();
        // findFirstVisibleItemPosition gives NO_POSITION when nothing is laid out, so an empty
        // list counts as not visible. Example: with rows 5 to 12 on screen, today at 8 gives true
        // and today at 14 gives false.
        return first != RecyclerView.NO_POSITION && todayPosition >= first && todayPosition <= last;
    }
}
