/*
 * Declares an asynchronous fetch of the live-event items for an event, delivered as a list or an
 * error message through FetchLiveEventsCallback.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.LiveEventItem;

import java.util.List;

public interface LiveEventsFetcher {

    public interface FetchLiveEventsCallback {
        void onLiveEventsFetched(List<LiveEventItem> liveEvents);

        void onLiveEventsFetchFailed(String error);
    }

    void fetchLiveEvents(String eventId, String liveId, FetchLiveEventsCallback callback);

}
