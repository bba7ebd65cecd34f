/*
 * Lists live-event items through EventApi and relays the list or the throwable's localized message
 * to FetchLiveEventsCallback. Nothing is sorted or cached here, and the callback runs on whatever
 * thread listLiveEvents emits on.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class LiveEventsFetcherImpl implements LiveEventsFetcher {

    private EventApi remoteStore;

    public LiveEventsFetcherImpl(EventApi remoteStore) {
        this.remoteStore = remoteStore;
    }

    @Override
    public void fetchLiveEvents(String scheduleEventId, String teamId, final FetchLiveEventsCallback callback) {
        // Both ids go to listLiveEvents in the order received.
        remoteStore.listLiveEvents(scheduleEventId, teamId).subscribe(new ResultSubscriber<List<LiveEventItem>>() {
            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onLiveEventsFetchFailed(throwable.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(List<LiveEventItem> result) {
                callback.onLiveEventsFetched(result);
            }
        });
    }
}
