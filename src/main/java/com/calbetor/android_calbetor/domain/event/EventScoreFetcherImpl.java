/*
 * Posts an event's home and away scores. When the post answers with status 200, it loads the event
 * from EventCache, writes the posted scores into it, saves it back and passes it to the callback.
 * Any failure in the chain reaches the caller as one localized message.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Score;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Observable;
import rx.functions.Func1;

// Combines event update and refresh into one operation: update score
public class EventScoreFetcherImpl implements EventScoreFetcher {

    private final EventApi repository;
    private final EventCache eventCache;

    public EventScoreFetcherImpl(EventApi repository, EventCache eventCache) {
        this.repository = repository;
        this.eventCache = eventCache;
    }

    @Override
    public void fetchEvent(final String eventId, String teamId, final int homeScore, final int awayScore, final ScoreCallback callback) {
        // flatMap starts the cache load only after postScores has emitted its result.
        repository.postScores(eventId, teamId, homeScore, awayScore)
                .flatMap(buildRefresh(eventId))
                .subscribe(new ResultSubscriber<Event>() {
                    @Override
                    protected void onAnyResult(Event arg) {
                        // The posted values overwrite the scores of the loaded event before
                        // saving, so the cache and the caller both hold the scores just sent.
                        arg.setAwayScore(new Score(awayScore));
                        arg.setHomeScore(new Score(homeScore));
                        EventScoreFetcherImpl.this.eventCache.saveEvent(arg);
                        callback.onEvent(arg);
                    }

                    @Override
                    protected void onAnyError(Throwable e) {
                        // The Throwable is dropped, so a non-200 post and any other failure give
                        // the same message.
                        callback.onError(SipApplication.getAppContext().getString(R.string.event_error_message));
                    }
                });
    }

    private Func1<ModelResult<Object>, Observable<ModelResult<Event>>> buildRefresh(final String eventId) {
        return new Func1<ModelResult<Object>, Observable<ModelResult<Event>>>() {
            @Override
            public Observable<ModelResult<Event>> call(ModelResult<Object> arg) {
                // Only exactly 200 counts as success; a 201 or 204 also turns into an error here.
                if(arg.getStatusCode() == 200){
                    return EventScoreFetcherImpl.this.eventCache.loadEvent(eventId);
                }
                else {
                    return Observable.error(new RuntimeException("Update request failed"));
                }

            }
        };
    }
}
