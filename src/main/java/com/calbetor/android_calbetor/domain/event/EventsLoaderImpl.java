/*
 * Loads the current user's events either from CompositeEventCache, falling back to the server, or
 * from EventApi, sorting them by start date and saving the sorted list back to the cache under
 * SipIdStore's sip id. A single event is read only from the cache. Work starts on background
 * schedulers and results are observed on the Android main thread.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EventsLoaderImpl implements EventsLoader {

    private final EventApi remoteStore;
    private final CompositeEventCache localCache;
    private final SipIdStore userProvider;

    public EventsLoaderImpl(EventApi remoteStore, CompositeEventCache localCache, SipIdStore userProvider) {
        this.remoteStore = remoteStore;
        this.localCache = localCache;
        this.userProvider = userProvider;
    }

    @Override
    public void loadEvents(LoadEventsCallback callback, boolean fromCache) {
        // The cache path reports through onEventsRefreshed or onEventsLoadFailed; the server path
        // through onEventsLoaded or onEventsRefreshFailed. Callers must handle these pairings as
        // wired here.
        if (fromCache) {
            loadEventsFromCache(callback);
        } else {
            loadEventsFromRemote(callback);
        }
    }

    private void loadEventsFromCache(final LoadEventsCallback callback) {
        // The sip id is read once, when the load starts. If the cache stream fails,
        // onErrorResumeNext switches to remoteStore.listEvents(), which is called while the chain
        // is built even when the cache succeeds; only its subscription waits for a failure. That
        // fallback is neither sorted nor saved, and because it sits after observeOn it is
        // subscribed on the main thread, untouched by the io/main pair above.
        localCache.loadEvents(userProvider.getSipId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(remoteStore.listEvents())
                .subscribe(new ResultSubscriber<List<Event>>() {
                    @Override
                    protected void onAnyResult(List<Event> result) {
                        callback.onEventsRefreshed(result);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        // Uses getMessage, where the other paths use getLocalizedMessage.
                        callback.onEventsLoadFailed(throwable.getMessage());
                    }
                });
    }

    private void loadEventsFromRemote(final LoadEventsCallback callback) {
        // subscribeOn covers the whole chain, so listEvents is subscribed, and unless it switches
        // threads itself the sort runs, on an io thread; results are then moved to the main
        // thread.
        remoteStore.listEvents()
                .flatMap(sortingFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSubscriber<List<Event>>() {
            @Override
            protected void onAnyResult(List<Event> result) {
                callback.onEventsLoaded(result);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onEventsRefreshFailed(throwable.getLocalizedMessage());
            }

            @Override
            protected void onSuccess(List<Event> result) {
                // getSipId is read when the result arrives, not when the load began, and the list
                // saved is the sorted one.
                localCache.saveEvents(userProvider.getSipId(), result);
            }
        });
    }

    @Override
    public void loadEvent(String eventId, final LoadEventCallback callback) {
        // Reads only the cache; a failing read goes to onEventLoadFailed with no server fallback.
        // Subscription happens on a computation thread even though observeOn comes first, and
        // results arrive on the main thread.
        localCache.loadEvent(eventId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new ResultSubscriber<Event>() {
                    @Override
                    protected void onAnyResult(Event result) {
                        callback.onEventFetched(result);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        callback.onEventLoadFailed(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Sorts the model list in place by start date string, compared case-insensitively as text, not
     * as dates: "10:00" sorts before "9:00" because '1' precedes '9'. The status code is carried
     * into a new ModelResult around the same list. A null list or null start date string throws,
     * and the error travels down the stream.
     */
    private Func1<ModelResult<List<Event>>, Observable<ModelResult<List<Event>>>> sortingFunction() {
        return new Func1<ModelResult<List<Event>>, Observable<ModelResult<List<Event>>>>() {
            @Override
            public Observable<ModelResult<List<Event>>> call(ModelResult<List<Event>> eventsModelResult) {
                List<Event> events = eventsModelResult.getModel();
                Collections.sort(events, new Comparator<Event>() {
                    @Override
                    public int compare(Event event, Event event1) {
                        return event.getStartDateString().compareToIgnoreCase(event1.getStartDateString());
                    }
                });
                return Observable.just(new ModelResult<List<Event>>(events, eventsModelResult.getStatusCode()));
            }
        };
    }
}
