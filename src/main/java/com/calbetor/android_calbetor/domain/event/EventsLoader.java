/*
 * Declares loading of the event list, from the cache or from the server depending on a flag, and
 * of a single event by id. LoadEventsCallback separates load and refresh outcomes;
 * LoadEventCallback serves the single-event lookup.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.Event;

import java.util.List;

public interface EventsLoader {

    public interface LoadEventsCallback {

        void onEventsLoaded(List<Event> events);

        void onEventsRefreshed(List<Event> events);

        void onEventsLoadFailed(String errorMessage);

        void onEventsRefreshFailed(String errorMessage);

    }

    public interface LoadEventCallback {

        void onEventFetched(Event event);

        void onEventLoadFailed(String errorMessage);

    }

    /**
     * fromCache picks the source; which LoadEventsCallback methods fire for each source is up to
     * the implementation.
     */
    void loadEvents(LoadEventsCallback callback, boolean fromCache);

    void loadEvent(String eventId, LoadEventCallback callback);
}
