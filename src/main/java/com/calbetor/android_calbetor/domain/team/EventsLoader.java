/*
 * Supplies a team's events either from TeamApi or from CompositeEventCache, sorted by start date
 * string before they reach the caller. Both paths share sortEvents and write the delivered list
 * back into the cache keyed by session.getSipId() and the team id. The server path subscribes on
 * the io scheduler; both deliver on the Android main thread, and errors from either path become
 * one default error string.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Interactor for retrieving events
 */
public class EventsLoader implements EventsInteractor {

    private final TeamApi dataStore;
    private final CompositeEventCache eventCache;
    private final CurrentUserProvider session;

    public EventsLoader(TeamApi dataStore,
                        CompositeEventCache eventCache,
                        CurrentUserProvider session) {
        this.dataStore = dataStore;
        this.eventCache = eventCache;
        this.session = session;
    }

    /**
     * Retrieve the events for teamId from the API
     */
    @Override
    public void loadEvents(final String teamId, final EventsCallback callback) {
        dataStore.getEvents(teamId)
                // 1. Sort the result
                .map(sortEvents())
                // 2. Run async sub on io
                .subscribeOn(Schedulers.io())
                // 3, Run main observer on UI thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<List<Event>>() {

            // The callback gets the list first and the cache write follows; unlike the cached
            // path, this save runs in onAnyResult rather than onSuccess.
            @Override
            protected void onAnyResult(List<Event> events) {
                // Return the data
                callback.onEventsLoaded(events);

                // Add the data to the cache
                eventCache.saveEventsForKey(session.getSipId(), teamId, events);
            }

            @Override
            protected void onAnyError(Throwable error) {
                callback.onEventsError(SipApplication.getAppContext().getString(R.string.default_error));
            }
        });
    }

    /**
     * Sorts the model list in place and returns the same ModelResult, so the list produced by the
     * API or cache is itself reordered; setModel just stores the same reference again.
     */
    private Func1<ModelResult<List<Event>>, ModelResult<List<Event>>> sortEvents() {
        return new Func1<ModelResult<List<Event>>, ModelResult<List<Event>>>() {
            @Override
            public ModelResult<List<Event>> call(ModelResult<List<Event>> listModelResult) {
                List<Event> result = listModelResult.getModel();

                Collections.sort(result, eventDateComparator());

                listModelResult.setModel(result);

                return listModelResult;
            }
        };
    }

    /**
     * The raw Comparator casts each element to Event, and orders by comparing start date strings
     * lexicographically while ignoring case, so the order is chronological only when the strings
     * share a fixed-width, largest-unit-first format; for example, a string beginning 10 sorts
     * before one beginning 9.
     */
    private Comparator eventDateComparator() {
        return new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByDate((Event) lhs, (Event) rhs);
            }

            public int compareByDate(Event lhs, Event rhs) {
                return lhs.getStartDateString().compareToIgnoreCase(rhs.getStartDateString());
            }
        };
    }

    /**
     * No subscribeOn is applied, so the subscription happens on the calling thread unless
     * loadEventsAsync switches threads itself.
     */
    @Override
    public void loadCachedEvents(final String teamId, final CachedEventsCallback callback) {
        eventCache.loadEventsAsync(teamId)
                .map(sortEvents())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<List<Event>>() {
                    @Override
                    protected void onAnyResult(List<Event> events) {
                        callback.onCachedEventsLoaded(events);
                    }

                    @Override
                    protected void onSuccess(List<Event> events) {
                        // Writes the sorted list back under the current session's id and this team
                        // id.
                        eventCache.saveEventsForKey(session.getSipId(), teamId, events);
                    }

                    @Override
                    protected void onAnyError(Throwable error) {
                        callback.onCachedEventsError(SipApplication.getAppContext().getString(R.string.default_error));
                    }
                });
    }
}
