/*
 * Turns a flat list of events into a RecyclerView list of day headers, event rows and ad rows.
 * setEvents groups events by calendar day into DayGroup objects in allGroups, always adding a
 * group for today, and flattens them into items, one ItemPosition per row; snapshotGroups then
 * publishes allGroups as filteredGroups, the list that binding and lookups read. The two calls
 * must run in that order, because items indexes the group order of allGroups and only lines up
 * with filteredGroups after the copy. updateEvent and filterEvents rebuild through the same pair,
 * while removeEvent edits filteredGroups in place and rebuilds items from it. User actions on
 * event rows are forwarded to a ScheduleActionsListener.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.NoScrollLinearLayoutManager;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.ui.listitem.ListItemFeedDfpAd;
import com.calbetor.android_calbetor.ui.listitem.ListItemScheduleEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EventsAdapter extends RecyclerView.Adapter {
    /**
     * View type ids stored in each ItemPosition and returned by getItemViewType; every holder
     * reports its own id through getViewType so binding can switch on it.
     */
    protected static final int TYPE_EVENT = 1;
    protected static final int TYPE_HEADER = 2;
    protected static final int TYPE_DFP = 3;

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Groups built by setEvents, sorted by day; snapshotGroups empties this list after copying it,
     * so between publishes it is normally empty.
     */
    protected List<DayGroup> allGroups;
    /**
     * Groups currently shown; once published, every ItemPosition.groupIndex indexes this list.
     */
    protected List<DayGroup> filteredGroups;
    private final NoScrollLinearLayoutManager layoutManager;
    /**
     * One entry per visible row, in display order; its size is the item count.
     */
    protected List<ItemPosition> items;

    protected ScheduleActionsListener listener;
    private static final String TAG = "o";

    /**
     * Base for every row holder: ButterKnife binds against the row view itself, and getItemView
     * casts the row to V unchecked, so a wrong V fails only where the result is used.
     */
    public static abstract class BaseViewHolder<V extends View> extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView, itemView);
        }

        public abstract int getViewType();

        public V getItemView() {
            return (V) itemView;
        }
    }

    public static class HeaderViewHolder extends BaseViewHolder {

        /**
         * Returns the title text view rather than the whole row.
         */
        @Override
        public View getItemView() {
            return getTitleView();
        }

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        public TextView getTitleView() {
            return (TextView) itemView.findViewById(R.id.name);
        }

        public RelativeLayout getHeaderContainer() {
            return (RelativeLayout) itemView.findViewById(R.id.header_container);
        }

        /**
         * Shows the no-events label only when the count is zero or less, as for the today group
         * that setEvents adds without events.
         */
        public void setNoEventsVisibility(int eventCount) {
            itemView.findViewById(R.id.header_no_events).setVisibility((eventCount > 0) ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getViewType() {
            return TYPE_HEADER;
        }
    }

    public static class ScheduleEventViewHolder extends BaseViewHolder<ListItemScheduleEvent> {
        public ScheduleEventViewHolder(ListItemScheduleEvent itemView) {
            super(itemView);
        }

        @Override
        public int getViewType() {
            return TYPE_EVENT;
        }
    }

    public static class FeedDfpAdViewHolder extends BaseViewHolder<ListItemFeedDfpAd> {
        public FeedDfpAdViewHolder(ListItemFeedDfpAd itemView) {
            super(itemView);
        }

        @Override
        public int getViewType() {
            return TYPE_DFP;
        }
    }

    public EventsAdapter(Context context, NoScrollLinearLayoutManager layoutManager) {
        this.context = context;
        this.layoutManager = layoutManager;
        inflater = LayoutInflater.from(context);
        filteredGroups = new ArrayList<>();
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Inflates the layout for the view type; any other type is reported through the error reporter
     * and gives a null holder.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View v;

        switch (viewType) {
            case TYPE_EVENT:
                ListItemScheduleEvent li = (ListItemScheduleEvent)
                        inflater.inflate(R.layout.list_item_schedule_event, parent, false);
                holder = new ScheduleEventViewHolder(li);
                break;

            case TYPE_HEADER:
                v = inflater.inflate(R.layout.list_item_header, parent, false);
                holder = new HeaderViewHolder(v);
                break;

            case TYPE_DFP:
                ListItemFeedDfpAd liDfp = (ListItemFeedDfpAd)
                        inflater.inflate(R.layout.list_item_schedule_feed_dfp_ad, parent, false);
                holder = new FeedDfpAdViewHolder(liDfp);
                break;
            default:
                SipApplication.getErrorReporter()
                        .logError("EventsAdapter", "Unknown viewType in EventsAdapter class!");
                holder = null;
        }
        return holder;
    }

    /**
     * Dispatches on the holder's own type; ad rows match no case and get no data bound here.
     */
    public void bindItemViewHolder(BaseViewHolder holder, final int position) {
        switch (holder.getViewType()) {
            case TYPE_EVENT:
                final ScheduleEventViewHolder eventHolder = (ScheduleEventViewHolder) holder;
                bindScheduleEventViewHolder(eventHolder, position);
                break;

            case TYPE_HEADER:
                final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                bindHeaderViewHolder(headerHolder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    public void setScheduleActionsListener(ScheduleActionsListener listener) {
        this.listener = listener;
    }

    /**
     * Empties both group lists and the rows, then refreshes, leaving getItemCount at zero.
     */
    public void clear() {
        if (allGroups != null) {
            allGroups.clear();
        }

        if (filteredGroups != null) {
            filteredGroups.clear();
        }

        if (items != null) {
            items.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Groups events by the day of their start time, keeping input order within a day, and rebuilds
     * items from the new allGroups without publishing them; snapshotGroups must follow. Start
     * dates are parsed as epoch milliseconds, so a non-numeric string throws
     * NumberFormatException. Example: events at 09:00 and 18:00 on one day and one on the next day
     * give two groups, plus a third, empty group if neither day is today.
     */
    public void setEvents(List<Event> events) {
        if (allGroups != null) {
            allGroups.clear();
        }
        allGroups = new ArrayList<>();
        Map<Long, DayGroup> groupsMap = new HashMap<>();
        //Split events into the groups
        for (Event event : events) {
            // Day key: events whose keys are equal share one group.
            Long eventTimeStart = DateUtils.truncateToDay(
                    Long.valueOf(event.getStartDateString()));
            if (groupsMap.containsKey(eventTimeStart)) {
                DayGroup group = groupsMap.get(eventTimeStart);
                group.addEvent(event);
                groupsMap.put(eventTimeStart, group);
            } else {
                DayGroup group = new DayGroup();
                // The group's calendar holds the first event's exact start time, not the start of
                // its day, which findClosestDatePosition measures distances from.
                Calendar calendar = DateUtils.getCalendar();
                calendar.setTimeInMillis(Long.valueOf(event.getStartDateString()));
                group.setCalendar(calendar);
                group.setEvents(new ArrayList<Event>(Arrays.asList(event)));
                groupsMap.put(eventTimeStart, group);
            }
        }
        //Add today group if it isn't existing
        Long today = DateUtils.truncateToDay(Long.valueOf(
                System.currentTimeMillis()));
        if (!groupsMap.containsKey(today)) {
            // Today's group gets no event list; DayGroup.getEvents creates an empty one on demand,
            // so rebuildItems gives it a header and no event rows.
            DayGroup group = new DayGroup();
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(today);
            group.setCalendar(calendar);
            groupsMap.put(today, group);
        }

        List<Long> keys = new ArrayList<>(groupsMap.keySet());
        // Sorts the day keys ascending so groups run from the earliest day to the latest.
        Collections.sort(keys, new Comparator<Long>() {
            @Override
            public int compare(Long lhs, Long rhs) {
                return compareLongs(lhs, rhs);
            }

            public int compareLongs(Long x, Long y) {
                Long myLong = x;
                Long anotherLong = y;
                return myLong.compareTo(anotherLong);
            }
        });

        for (Long key : keys) {
            allGroups.add(groupsMap.get(key));
        }

        // Rows are built from allGroups here, so their group indexes match filteredGroups only
        // after snapshotGroups copies the list.
        rebuildItems(true);
    }

    public void snapshotGroups() {
        if (allGroups == null) {
            allGroups = new ArrayList<>();
        }
        // setEvents always leaves at least today's group, so an empty source means these groups
        // were published already (two loads, e.g. the cache's and the network's, both grouped
        // before either was published); copying it again would empty the list under its rows.
        if (allGroups.isEmpty() && filteredGroups != null && !items.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // Copies rather than shares the list, so the clear below leaves the published groups
        // intact.
        filteredGroups = new ArrayList<>(allGroups);

        allGroups.clear();

        notifyDataSetChanged();
    }

    /**
     * Replaces every event whose sipId matches with the given one, or appends it when none
     * matches, then regroups and publishes the whole set; an event whose start date changed
     * therefore moves to its new day's group.
     */
    public void updateEvent(Event event) {
        List<Event> eventList = new ArrayList<>();
        boolean added = false;
        //detect changes and submit
        for (DayGroup group : filteredGroups) {
            for (Event eventGroup : group.getEvents()) {
                if (eventGroup.getSipId().equals(event.getSipId())) {
                    eventList.add(event);
                    added = true;
                } else {
                    eventList.add(eventGroup);
                }
            }
        }

        if (!added) {
            eventList.add(event);
        }

        setEvents(eventList);
        snapshotGroups();
    }

    /**
     * The row after an event row, stepping over the ad row that may follow it.
     */
    private int nextRow(int position) {
        position++;
        return position < items.size() && items.get(position).viewType == TYPE_DFP ? position + 1 : position;
    }

    /**
     * Removes the first event with the given sipId from the shown groups. position tracks the
     * adapter row of the current event: it steps past the header on entering a group and uses
     * nextRow after each event, so ad rows are skipped. Example: with rows H, E, E, H, E, Ad, E
     * the last event is found at row 6.
     */
    public void removeEvent(String sipId) {
        int position = 0;
        Iterator<DayGroup> iterator = filteredGroups.iterator();
        while (iterator.hasNext()) {
            DayGroup group = iterator.next();
            position++;
            if (group.getEvents() != null) {
                Iterator<Event> eventIterator = group.getEvents().iterator();
                while (eventIterator.hasNext()) {
                    Event event = eventIterator.next();
                    if (event.getSipId().equals(sipId)) {
                        // When the event is its group's only one, the whole group goes too,
                        // today's group included, and a full refresh covers the vanished header.
                        if (group.getEventCount() == 1) {
                            eventIterator.remove();
                            iterator.remove();
                            notifyDataSetChanged();
                        } else {
                            eventIterator.remove();
                            notifyItemRemoved(position);
                        }
                        // Rows are then rebuilt from filteredGroups so later lookups match the
                        // shorter list.
                        rebuildItems(false);
                        return;
                    }
                    position = nextRow(position);
                }
            }
        }
    }

    /**
     * Returns the row of today's header, or 0 when there is none, which is also the first header's
     * row.
     */
    public int findTodayPosition() {
        if (filteredGroups.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ItemPosition item = items.get(i);
                if (item.viewType == TYPE_HEADER) {
                    DayGroup group = filteredGroups.get(item.groupIndex);
                    if (DateUtils.isToday(group.getCalendar().getTime())) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Looks only at event rows in today's group and matches by sipId; because row 0 is always a
     * header, a result of 0 means no match.
     */
    public int findEventPosition(Event event) {
        for (int i = 0; i < items.size(); i++) {
            ItemPosition item = items.get(i);
            if (item.viewType == TYPE_EVENT) {
                DayGroup group = filteredGroups.get(item.groupIndex);
                if (DateUtils.isToday(group.getCalendar().getTime())) {
                    Event eventFind = group.getEvent(item.eventIndex);
                    if (eventFind.getSipId().equals(event.getSipId())) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Skips null groups and groups without a calendar; returns null when no group is today.
     */
    public DayGroup findTodayGroup() {
        for (DayGroup group : filteredGroups) {
            if (group != null && group.getCalendar() != null && DateUtils.isToday(
                    group.getCalendar().getTime())) {
                return group;
            }
        }
        return null;
    }

    /**
     * Events keep the order they had when passed to setEvents and are not sorted by time, so first
     * and last follow that order.
     */
    public Event getFirstTodayEvent() {
        DayGroup todayGroup = findTodayGroup();
        return (todayGroup != null && todayGroup.getEventCount() > 0) ?
                todayGroup.getEvents().get(0) : null;
    }

    public Event getLastTodayEvent() {
        DayGroup todayGroup = findTodayGroup();
        return (todayGroup != null && todayGroup.getEventCount() > 0) ?
                todayGroup.getEvents().get(todayGroup.getEventCount() - 1) : null;
    }

    /**
     * Returns null for header and ad rows.
     */
    public Event getEvent(int position) {
        Event event = null;
        ItemPosition item = items.get(position);
        if (item.viewType == TYPE_EVENT) {

            DayGroup group = filteredGroups.get(item.groupIndex);
            event = group.getEvent(item.eventIndex);
        }
        return event;
    }

    /**
     * Works for any row type, since header and ad rows also carry their group index.
     */
    public DayGroup getGroup(int position) {
        ItemPosition item = items.get(position);
        return filteredGroups.get(item.groupIndex);
    }

    /**
     * After setEvents and snapshotGroups the shown list holds at least today's group, so this is
     * true only before the first publish, after clear, or once removeEvent has dropped every
     * group.
     */
    public boolean isEmpty() {
        return filteredGroups == null || filteredGroups.isEmpty();
    }

    /**
     * Acts only on tasks of type "attendance", counting rows as removeEvent does. For each event
     * with the attendance's event id, a missing or empty task list becomes a list holding this
     * attendance; otherwise every task with the same id takes the new status and note. The event
     * is passed as the change payload, and the scan continues past the first match.
     */
    public void updateAttendance(TaskAttendance attendance) {
        String taskKind = attendance.getType();
        if ("attendance".equals(taskKind)) {
            int currentItemPosition = 0;
            for (DayGroup dayGroup : filteredGroups) {
                currentItemPosition++;
                for (Event event : dayGroup.getEvents()) {
                    if (event.getSipId().equals(attendance.getEventId())) {
                        List<Task> tasks = event.getTasks();
                        if (tasks == null || tasks.isEmpty()) {
                            List<Task> attendances = new ArrayList<Task>(
                                    Arrays.asList(attendance));
                            event.setTasks(attendances);
                            notifyItemChanged(currentItemPosition, event);
                        } else {
                            for (Task taskTemp : tasks) {
                                if (taskTemp.getId().equals(attendance.getId())) {
                                    // A task with this id must be a TaskAttendance; any other
                                    // subtype throws ClassCastException.
                                    TaskAttendance attendanceAux = (TaskAttendance) taskTemp;
                                    attendanceAux.setStatus(attendance.getStatus());
                                    attendanceAux.setNote(attendance.getNote());
                                    notifyItemChanged(currentItemPosition, event);
                                }
                            }
                        }
                    }
                    currentItemPosition = nextRow(currentItemPosition);
                }
            }
        }
    }

    /**
     * Refreshes every event row that the task belongs to.
     */
    public void updateTask(Task task) {
        // Counts one row per day header, event and ad row, and notifies each row whose event id
        // equals the task's event id.
        int currentItemPosition = 0;
        for (DayGroup dayGroup : filteredGroups) {
            currentItemPosition++;
            for (Event event : dayGroup.getEvents()) {
                if (task.getEventId().equals(event.getSipId())) {
                    notifyItemChanged(currentItemPosition);
                }
                currentItemPosition = nextRow(currentItemPosition);
            }
        }
    }

    /**
     * Returns the first header whose day falls in the same month as the date, or -1 when none
     * does.
     */
    public int findDatePosition(Date date) {
        for (int i = 0; i < items.size(); i++) {
            ItemPosition item = items.get(i);
            if (item.viewType == TYPE_HEADER) {
                DayGroup group = filteredGroups.get(item.groupIndex);
                if (DateUtils.isSameMonth(group.getCalendar().getTime(), date)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * A header on the same day as the date is returned at once. Otherwise the header whose group
     * time is nearest in absolute milliseconds wins, despite the names ending in Days, and ties go
     * to the later row because of <=. closestCal starts as the first header's calendar, so the
     * first header is always taken before others compete. Example: a date equally far from two
     * headers returns the later one. With no headers the result is -1; dismissPastEvents reads
     * allGroups instead of filteredGroups.
     */
    public int findClosestDatePosition(Date date, boolean dismissPastEvents) {
        Calendar closestCal = null;
        int closestPosition = -1;
        DayGroup group;

        for (int i = 0; i < items.size(); i++) {
            ItemPosition item = items.get(i);
            if (item.viewType == TYPE_HEADER) {
                if (dismissPastEvents) {
                    group = allGroups.get(item.groupIndex);
                } else {
                    group = filteredGroups.get(item.groupIndex);
                }
                if (DateUtils.isSameDay(group.getCalendar().getTime(), date)) {
                    return i;
                } else {
                    if (closestCal == null) {
                        closestCal = group.getCalendar();
                    }

                    long currentDays = Math.abs(
                            group.getCalendar().getTimeInMillis() - date.getTime());
                    long closestDays = Math.abs(
                            closestCal.getTimeInMillis() - date.getTime());
                    if (currentDays <= closestDays) {
                        closestCal = group.getCalendar();
                        closestPosition = i;
                    }
                }
            }
        }
        return closestPosition;
    }

    /**
     * Unlike findTodayGroup, this does not skip null groups or calendars.
     */
    public Boolean hasTodayGroup() {
        for (DayGroup group : filteredGroups) {
            if (DateUtils.isToday(group.getCalendar()
                    .getTime())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flattens the shown groups in day order into a new list.
     */
    public List<Event> getAllEvents() {
        List<Event> events = new ArrayList<>();
        for (DayGroup group : filteredGroups) {
            events.addAll(group.getEvents());
        }
        return events;
    }

    /**
     * Keeps every event when filterText is empty, otherwise those for which
     * RichTextHelper.matchesEvent returns true, then regroups and publishes them. An empty input
     * list changes nothing, while an input with no matches publishes only today's empty group;
     * filterText must not be null.
     */
    protected void filterEvents(List<Event> eventsToFilter, final String filterText) {
        Log.d(TAG, "Filtering " + eventsToFilter.size() + " events in the adapter");
        if (eventsToFilter != null && !eventsToFilter.isEmpty()) {
            List<Event> filteredFiles = new ArrayList<>();
            if (filterText.isEmpty()) {
                Log.d(TAG, "The filter text is empty we're gonna add all events");
                filteredFiles.addAll(eventsToFilter);
            } else {
                Log.d(TAG, "Filtering events by text: " + filterText);
                for (Event event : eventsToFilter) {
                    if (RichTextHelper.matchesEvent(event, filterText)) {
                        filteredFiles.add(event);
                        Log.d(TAG, "The event " + event.getName() + " matches " + filterText);
                    }
                }
            }
            this.setEvents(filteredFiles);
            snapshotGroups();
        }
    }

    /**
     * Lays out one header per group followed by its event rows, with an ad row after every third
     * event. The counter is not reset per group, so ads count events across days: groups of two
     * and two events give H, E, E, H, E, Ad, E. Header and ad rows store -1 as eventIndex, and
     * fromMaster picks allGroups over filteredGroups.
     */
    private void rebuildItems(boolean fromMaster) {
        items.clear();

        List<DayGroup> filteredAndStaticGroups = fromMaster ? allGroups : filteredGroups;
        int size = filteredAndStaticGroups.size();
        int dfpCounter = 0;
        for (int j = 0; j < size; j++) {
            DayGroup group = filteredAndStaticGroups.get(j);

            items.add(new ItemPosition(TYPE_HEADER, j, -1));

            for (int i = 0; i < group.getEvents().size(); i++) {
                items.add(new ItemPosition(TYPE_EVENT, j, i));
                dfpCounter++;
                // an ad row after every third event
                if (dfpCounter == 3) {
                    items.add(new ItemPosition(TYPE_DFP, j, -1));
                    dfpCounter = 0;
                }
            }
        }
    }

    /**
     * Receives row actions; bindScheduleEventViewHolder maps each ListItemScheduleEvent callback
     * onto one of these methods.
     */
    public interface ScheduleActionsListener {
        void onTaskCompleted(Task task);

        void onTaskUpdated(Task task);

        void onTaskRemoved(Task task);

        void onEventUpdated(Event event);

        void onEventRemoved(Event event);

        void onEventOpened(Event event);

        void onEventTaskSelected(Event event, Task task);

        boolean matchesFilter(String teamId, int itemViewType);
    }

    /**
     * One row: its view type, the index of its group in the list the rows were built from, and for
     * event rows the event's index within that group.
     */
    protected class ItemPosition {
        int viewType;
        int groupIndex;
        int eventIndex;

        ItemPosition(int viewType, int groupIndex, int eventIndex) {
            this.viewType = viewType;
            this.groupIndex = groupIndex;
            this.eventIndex = eventIndex;
        }
    }

    /**
     * The events of one day together with a calendar for that day.
     */
    protected class DayGroup {
        private Calendar calendar;
        private List<Event> events;

        public List<Event> getEvents() {
            if (events == null) {
                events = new ArrayList<>();
            }
            return events;
        }

        public void setEvents(List<Event> events) {
            this.events = events;
        }

        public Calendar getCalendar() {
            return calendar;
        }

        public void setCalendar(Calendar calendar) {
            this.calendar = calendar;
        }

        /**
         * addEvent and getEvent use the field directly, so a list must first be set with setEvents
         * or created by getEvents.
         */
        public void addEvent(Event event) {
            events.add(event);
        }

        public Event getEvent(int index) {
            return events.get(index);
        }

        public int getEventCount() {
            return (events != null) ? events.size() : 0;
        }
    }

    /**
     * Splits the formatted date at spaces: the first part is the weekday and the rest is joined
     * back with a trailing space, so "Mon 05 Jan" would give "MON" and "05 JAN ". Upper-casing
     * uses Locale.US so the result does not depend on the device locale.
     */
    protected void bindHeaderViewHolder(HeaderViewHolder headerHolder, int position) {
        DayGroup group = getGroup(position);
        Calendar calendar = group.getCalendar();
        Date date = calendar.getTime();
        String weekAndDate = DateUtils.formatWeekdayPaddedDate(date);
        String[] split = weekAndDate.split(" ");
        String weekDay = split[0];
        String month = "";
        for (int i = 1; i < split.length; i++) {
            month += split[i] + " ";
        }

        weekDay = weekDay.toUpperCase(Locale.US);
        month = month.toUpperCase(Locale.US);

        // Today's header uses the primary background with all of its text white; other days use a
        // white background with a light weekday and a dark date.
        if (DateUtils.isToday(calendar.getTime())) {
            headerHolder.getHeaderContainer()
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.primary));
            Spannable pt = new SpannableString(
                    context.getString(R.string.schedule_today_label, weekDay, month));
            pt.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                    0, pt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerHolder.getTitleView().setText(pt);
        } else {
            headerHolder.getHeaderContainer()
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            Spannable weekDayWordSpannable = new SpannableString(weekDay);
            weekDayWordSpannable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_light)), 0,
                    weekDayWordSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerHolder.getTitleView().setText(weekDayWordSpannable);
            headerHolder.getTitleView().append(" ");
            Spannable date2 = new SpannableString(month);
            date2.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_dark)), 0,
                    date2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headerHolder.getTitleView().append(date2);
        }

        headerHolder.setNoEventsVisibility(group.getEventCount());
    }

    /**
     * Installs a new callback on every bind, so a recycled row reports through the current
     * listener; listener must be set before any row callback fires.
     */
    protected void bindScheduleEventViewHolder(ScheduleEventViewHolder eventHolder, int position) {
        Event event = getEvent(position);
        ListItemScheduleEvent scheduleEvent = eventHolder.getItemView();

        // Callbacks go where the code sends them: markAttending to onTaskUpdated, markNotAttending
        // to onTaskRemoved, markUndecided to onTaskCompleted, onTeamAttendanceRequested to
        // onEventRemoved and onDirectionRequested to onEventOpened; the three mark callbacks also
        // refresh the row's attendance.
        scheduleEvent.setmScheduleActionsListener(new ListItemScheduleEvent.ScheduleActionsListener() {
            @Override
            public void markAttending(Task task) {
                listener.onTaskUpdated(task);

                scheduleEvent.refreshAttendance(task);
            }

            @Override
            public void markNotAttending(Task task) {
                listener.onTaskRemoved(task);

                scheduleEvent.refreshAttendance(task);
            }

            @Override
            public void markUndecided(Task task) {
                listener.onTaskCompleted(task);

                scheduleEvent.refreshAttendance(task);
            }

            @Override
            public void onContentSelected(Event event) {
                listener.onEventUpdated(event);
            }

            @Override
            public void onAttendanceNoteRequested(Event event, Task task) {
                listener.onEventTaskSelected(event, task);
            }

            @Override
            public void onTeamAttendanceRequested(Event event) {
                listener.onEventRemoved(event);
            }

            @Override
            public void onDirectionRequested(Event event) {
                listener.onEventOpened(event);
            }

            @Override
            public boolean isTeamAttending(String teamId) {
                return listener.matchesFilter(teamId, 16);
            }
        });

        scheduleEvent.setmItem(event);

    }

}
