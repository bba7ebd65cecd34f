/*
 * Fetches one event from the remote EventApi and relays it to FetchEventCallback, also writing it
 * to EventCache through the ResultSubscriber's onSuccess hook. No scheduler is set, so the
 * callback runs on whichever thread the getEvent observable emits on.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class EventDataFetcherImpl implements EventDataFetcher {

    private EventApi remoteStore;
    private EventCache localCache;

    public EventDataFetcherImpl(EventApi remoteStore, EventCache localCache) {
        this.remoteStore = remoteStore;
        this.localCache = localCache;
    }

    @Override
    public void fetchEventData(String eventId, final String teamId, final FetchEventCallback callback) {
        remoteStore.getEvent(eventId, teamId).subscribe(new ResultSubscriber<Event>() {
            @Override
            protected void onAnyResult(Event result) {
                callback.onEventDataFetched(result);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                // Failures reach the caller as the throwable's localized message, which can be
                // null.
                callback.onEventFetchFailed(throwable.getLocalizedMessage());
            }

            @Override
            protected void onSuccess(Event result) {
                // The cache write lives in onSuccess rather than beside the callback in
                // onAnyResult; ResultSubscriber decides when each hook fires.
                localCache.saveEvent(result);
            }
        });
    }
}
