/*
 * Declares an asynchronous lookup of one Event by event id and team id, answered through
 * FetchEventCallback with either the Event or an error message.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.Event;

public interface EventDataFetcher {

    public interface FetchEventCallback {
        void onEventDataFetched(Event eventModel);

        void onEventFetchFailed(String errorMessage);
    }

    void fetchEventData(String eventId, String teamId, FetchEventCallback callback);

}
