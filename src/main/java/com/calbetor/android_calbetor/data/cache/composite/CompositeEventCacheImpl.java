/*
 * Layers an in-memory event cache over a second EventCache. Each read asks memory first and
 * subscribes to the second cache only when memory completes without emitting, via switchIfEmpty.
 * Only loadEvents writes its result back into memory. Every write and delete goes to memory first
 * and then to the second cache.
 */
package com.calbetor.android_calbetor.data.cache.composite;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class CompositeEventCacheImpl implements CompositeEventCache {

    /**
     * Slower fallback layer, read only when memory yields nothing and written after memory on
     * every save or delete.
     */
    private final EventCache eventCache;
    /**
     * Memory layer, consulted first; it is a cache3 EventCache, a different type from the
     * EventCache interface this class implements.
     */
    private final com.calbetor.android_calbetor.data.cache3.EventCache memoryCache;

    public CompositeEventCacheImpl(com.calbetor.android_calbetor.data.cache3.EventCache memoryCache,
                                   EventCache eventCache) {
        this.memoryCache    = memoryCache;
        this.eventCache     = eventCache;
    }

    /**
     * Both observables are built eagerly, but the second cache is subscribed only if the memory
     * observable completes empty.
     */
    @Override
    public Observable<ModelResult<List<Event>>> loadEvents(String teamId) {

        Observable<ModelResult<List<Event>>> memoryModelObservable = memoryCache.loadEvents(teamId);

        Observable<ModelResult<List<Event>>> eventCacheModelObservable = eventCache.loadEvents(teamId);

        // doOnNext sees every result from either source, so a hit from memory is also saved back
        // into memory.
        Observable<ModelResult<List<Event>>> compositeObservable
                = memoryModelObservable
                    .switchIfEmpty(eventCacheModelObservable)
                    .doOnNext(createLoadCallback());

        return compositeObservable;
    }

    /**
     * Builds the write-back callback for loadEvents; each call creates a fresh Action1 that holds
     * no state of its own.
     */
    private Action1<ModelResult<List<Event>>> createLoadCallback() {

        return new Action1<ModelResult<List<Event>>>() {
            @Override
            public void call(ModelResult<List<Event>> result) {
                onResult(result);
            }

            public void onResult(ModelResult<List<Event>> result) {

                // The list is stored under the id read from the "sipid" preference key, so the
                // teamId passed to loadEvents does not decide where the write-back lands.
                String sipId = SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), "sipid");

                // Results with status code 777 are not written back; any other result's model is
                // saved without a null check.
                if (result.getStatusCode() != 777) {
                    memoryCache.saveEvents(sipId, result.getModel());
                }
            }

        };
    }

    /**
     * Memory is written first, then the second cache; if the memory call throws, the second cache
     * is never written, and the same holds for every write and delete below.
     */
    @Override
    public void saveEvents(String teamId, List<Event> events) {
        memoryCache.saveEvents(teamId, events);
        eventCache.saveEvents(teamId, events);
    }

    @Override
    public Observable<ModelResult<Event>> loadEvent(String eventId) {

        Observable<ModelResult<Event>> memoryModelObservable = memoryCache.loadEvent(eventId);

        Observable<ModelResult<Event>> eventCacheModelObservable = eventCache.loadEvent(eventId);

        // No write-back happens here, so an event found only in the second cache is still missing
        // from memory on the next call unless something else saves it.
        Observable<ModelResult<Event>> compositeObservable
                = memoryModelObservable.switchIfEmpty(eventCacheModelObservable);

        return compositeObservable;
    }

    @Override
    public void saveTeamEvent(String sipTeamId, Event event) {
        memoryCache.saveTeamEvent(sipTeamId, event);
        eventCache.saveTeamEvent(sipTeamId, event);
    }

    @Override
    public Observable<ModelResult<List<Event>>> loadEventsAsync(String teamId) {
        Observable<ModelResult<List<Event>>> memoryModelObservable = memoryCache.loadEventsAsync(teamId);

        Observable<ModelResult<List<Event>>> eventCacheModelObservable = eventCache.loadEventsAsync(teamId);

        // Same fallback as loadEvent with no write-back, unlike loadEvents.
        Observable<ModelResult<List<Event>>> compositeObservable
                = memoryModelObservable.switchIfEmpty(eventCacheModelObservable);

        return compositeObservable;

    }

    /**
     * Removes the event from memory, then from the second cache.
     */
    @Override
    public void deleteEvent(String teamID, String eventId) {
        memoryCache.deleteEvent(teamID, eventId);
        eventCache.deleteEvent(teamID, eventId);
    }


    @Override
    public void saveEventsForKey(String teamID, String key, List<Event> events) {
        memoryCache.saveEventsForKey(teamID, key, events);
        eventCache.saveEventsForKey(teamID, key, events);
    }

    @Override
    public void deleteEvents(String teamId) {
        memoryCache.deleteEvents(teamId);
        eventCache.deleteEvents(teamId);
    }

    @Override
    public void saveEvent(Event event) {
        memoryCache.saveEvent(event);
        eventCache.saveEvent(event);
    }

    /**
     * Applies the team's name change to both layers, memory first.
     */
    @Override
    public void updateTeamNameInEvents(Team team) {
        memoryCache.updateTeamNameInEvents(team);
        eventCache.updateTeamNameInEvents(team);
    }
}
