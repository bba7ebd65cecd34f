/*
 * Sends a reply to an event's game feed through EventApi and turns the Rx outcome into
 * UpdateCallback calls. Any result leads to onSuccess with its content ignored, and an error leads
 * to onError with the exception's localized message.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class EventUpdaterImpl implements EventUpdater {

    private EventApi repository;

    public EventUpdaterImpl(EventApi repository) {
        this.repository = repository;
    }

    @Override
    public void postReply(String gameFeedId, String parentFeedId, String eventId, String teamId, String text, final UpdateCallback callback) {
        repository.postGameFeedReply(gameFeedId, parentFeedId, eventId, teamId, text)
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    protected void onAnyResult(Object arg) {
                        callback.onSuccess();
                    }

                    @Override
                    protected void onAnyError(Throwable e) {
                        // The localized message can be null when the Throwable carries no message.
                        callback.onError(e.getLocalizedMessage());
                    }
                });
    }
}
