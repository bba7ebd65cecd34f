/*
 * Declares a filter that narrows a list of events to those whose team appears in a map of allowed
 * teams, handing the result to FilterCallback.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.Event;

import java.util.List;
import java.util.Map;

public interface EventFilter {

    public interface FilterCallback {
        void onEventsFiltered(List<Event> filteredEvent);
    }

    void filterEvents(List<Event> unfilteredEvents, Map<String, Boolean> allowedTeams, FilterCallback callback);

}
