/*
 * Submits an event's scores asynchronously; the outcome arrives only through ScoreCallback, as an
 * Event or an error message.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.Event;

public interface EventScoreFetcher {

    void fetchEvent(String eventId, String teamId, int homeScore, int awayScore, ScoreCallback callback);

    public interface ScoreCallback{
        void onEvent(Event event);
        void onError(String error);
    }
}
