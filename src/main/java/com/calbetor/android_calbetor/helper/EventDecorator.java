/*
 * Builds a calendar-view decorator that puts a dot on each day having at least one event. At
 * construction, events are grouped by the local midnight of their start time via
 * DateUtils.truncateToDay; shouldDecorate truncates each displayed day the same way and looks it
 * up in that map.
 */
package com.calbetor.android_calbetor.helper;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.calbetor.android_calbetor.domain.model.Event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EventDecorator implements DayViewDecorator {

    /**
     * Key is the millis of local midnight from truncateToDay; value lists the events starting on
     * that day in input order.
     */
    HashMap<Long, List<Event>> eventsByDay = new HashMap<>();

    public EventDecorator( List<Event> events) {
        for (Event event : events) {
            // getStartDateString must hold decimal epoch millis; otherwise Long.valueOf throws and
            // construction fails.
            Long unixDate = toTimestamp(event.getStartDateString());
            if (eventsByDay.containsKey(unixDate)) {
                List<Event> eventsPerDay = eventsByDay.get(unixDate);
                eventsPerDay.add(event);
                eventsByDay.put(unixDate, eventsPerDay);
            } else {
                ArrayList<Event> eventsPerDay = new ArrayList<Event>(Arrays.asList(event));
                eventsByDay.put(unixDate, eventsPerDay);
            }
        }
    }

    private Long toTimestamp(String eventStart) {
        return DateUtils.truncateToDay(Long.valueOf(eventStart));
    }

    private Long dayToTimestamp(CalendarDay calendarDay) {
        return DateUtils.truncateToDay(calendarDay.getDate().getTime());
    }

    @Override
    public boolean shouldDecorate(CalendarDay calendarDay) {
        // Both sides go through truncateToDay in the same default zone, so a day's key matches the
        // key its events were stored under.
        return eventsByDay.containsKey(dayToTimestamp(calendarDay));
    }

    @Override
    public void decorate(DayViewFacade dayViewFacade) {
        // Every decorated day gets the same dot; radius 5 is in canvas pixels.
        dayViewFacade.addSpan(new EventDotSpan(5));
    }


}
