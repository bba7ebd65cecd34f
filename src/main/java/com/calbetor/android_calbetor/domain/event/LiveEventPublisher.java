/*
 * Declares posting of live updates for a scheduled event: creating one yields the new
 * LiveEventItem, updating reports only success. Create and update failures reach separate callback
 * methods.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.LiveEventItem;

import java.util.List;

public interface LiveEventPublisher {

    public interface LiveEventCallback {
        void onLiveEventCreated(LiveEventItem liveEvent);

        void onLiveEventUpdated();

        void onLiveEventCreateFailed(String error);

        void onLiveEventUpdateFailed(String error);
    }

    void createLiveEvent(String eventId, String scheduleEventId, String teamId, String messageToLive, List<String> tags, LiveEventCallback callback);

    void updateLiveEvent(String eventId, String scheduleEventId, String teamId, String messageToLive, List<String> tags, LiveEventCallback callback);
}
