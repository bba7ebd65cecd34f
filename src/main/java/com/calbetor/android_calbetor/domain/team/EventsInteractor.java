/*
 * Declares two ways to get a team's events, a server request and a read of the locally stored
 * copy, each reporting through its own callback pair.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Event;

import java.util.List;

/**
 * Interactor for retrieving events
 */
public interface EventsInteractor {

    void loadEvents(String teamId, EventsCallback callback);

    void loadCachedEvents(String teamId, CachedEventsCallback callback);

    interface CachedEventsCallback {
        void onCachedEventsLoaded(List<Event> events);
        void onCachedEventsError(String message);
    }

    interface EventsCallback {
        void onEventsLoaded(List<Event> eventList);
        void onEventsError(String message);
    }
}
