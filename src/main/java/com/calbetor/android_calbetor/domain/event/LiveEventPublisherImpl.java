/*
 * Publishes live-event text and tags through EventApi.postLiveEvent for both creating and
 * updating; the two methods differ only in analytics and in which LiveEventCallback methods they
 * call. Callbacks run on whatever thread postLiveEvent emits on.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class LiveEventPublisherImpl implements LiveEventPublisher {

    private EventApi remoteStore;

    public LiveEventPublisherImpl(EventApi remoteStore) {
        this.remoteStore = remoteStore;
    }

    @Override
    public void createLiveEvent(final String liveEventId, final String scheduleEventId, final String teamId, String messageToLive, List<String> tags, final LiveEventCallback callback) {
        // The analytics value is the message length as a string, e.g. "12" for a twelve-character
        // message, recorded before the request and so even if the post fails. A null message
        // throws here, before anything is sent.
        SipApplication.getInstance().getDomainManager().trackTeamEvent("UGC.live", "post.text", String.valueOf(messageToLive.length()), teamId);
        remoteStore.postLiveEvent(liveEventId, scheduleEventId, teamId, messageToLive, tags).subscribe(new ResultSubscriber<LiveEventItem>() {
            @Override
            protected void onAnyResult(LiveEventItem result) {
                callback.onLiveEventCreated(result);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onLiveEventCreateFailed(throwable.getLocalizedMessage());
            }
        });
    }

    @Override
    public void updateLiveEvent(final String liveEventId, final String scheduleEventId, final String teamId, String messageToLive, List<String> tags, final LiveEventCallback callback) {
        // Same request as createLiveEvent but without analytics; the returned LiveEventItem is
        // discarded and only onLiveEventUpdated is signalled.
        remoteStore.postLiveEvent(liveEventId, scheduleEventId, teamId, messageToLive, tags).subscribe(new ResultSubscriber<LiveEventItem>() {
            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onLiveEventUpdateFailed(throwable.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(LiveEventItem result) {
                callback.onLiveEventUpdated();
            }
        });
    }

}
