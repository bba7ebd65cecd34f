/*
 * Keeps events in memory for the event cache interface, using the shared static list. Writers
 * replace, add or remove entries in that list, and loads filter it and emit through
 * prepareObservable. saveTeamEvent, saveEventsForKey and deleteEvent run their changes through
 * execute, so they return before the list changes; the other writers change it on the caller's
 * thread. Matching uses Event equality through contains and indexOf, or compares sip ids and team
 * ids. When nothing matches, a load completes without emitting a value.
 */
package com.calbetor.android_calbetor.data.cache3;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * All state lives in one public static list shared by every instance and by any code that assigns
 * it. updateTeamNameInEvents, saveEventsForKey and saveEvent lock on this class while they use it.
 */
public class EventCache extends BaseRepository implements com.calbetor.android_calbetor.data.cache.EventCache {

    /**
     * saveEvents replaces this reference with the caller's own list, so later changes here also
     * change that list.
     */
    public static List<Event> events = new ArrayList<>();

    @Override
    public void updateTeamNameInEvents(Team team) {
        synchronized (EventCache.class) {
            for (Event event : events) {
                if (event.getHomeTeamSecondaryColor().equals(team.getTeamId())) {
                    event.setAwayTeamName(team.getName());
                }
                if (event.getHomeTeamId().equals(team.getTeamId())) {
                    event.setHomeTeamName(team.getName());
                }
            }
        }
    }

    @Override
    public void saveTeamEvent(String sipId, final Event event) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // contains and indexOf rely on Event equality; a match is replaced in the same
                // position, otherwise the event is appended.
                if (events.contains(event)) {
                    events.set(events.indexOf(event), event);
                } else {
                    events.add(event);
                }
            }
        });
    }

    @Override
    public void saveEvents(String sipId, List<Event> events) {
        // Stores the given list itself rather than a copy, and the change happens at once on the
        // caller's thread.
        EventCache.events = events;
    }

    @Override
    public void saveEventsForKey(String key, final String schedulerId, final List<Event> events) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    synchronized (EventCache.class) {
                        // When the list is null nothing is stored, and the subscriber still
                        // completes.
                        if (EventCache.events != null) {
                            Iterator<Event> iterator = EventCache.events.iterator();
                            while (iterator.hasNext()) {
                                // Removes every cached event whose team id equals schedulerId,
                                // then appends the new list. Example: [A(team 1), B(team 2)] with
                                // new [C(team 1)] for id 1 becomes [B, C].
                                if (iterator.next().getTeamId().equals(schedulerId)) {
                                    iterator.remove();
                                }
                            }
                            EventCache.events.addAll(events);
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void deleteEvent(final String eventId, final String teamId) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    if (EventCache.events != null) {
                        Iterator<Event> iterator = EventCache.events.iterator();
                        while (iterator.hasNext()) {
                            Event next = iterator.next();
                            // Both the sip id and the team id must match, so an event with the
                            // same id but another team is kept.
                            if (next.getSipId().equals(eventId) && next.getTeamId().equals(teamId)) {
                                iterator.remove();
                            }
                        }
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<List<Event>>> loadEventsAsync(final String teamId) {
        return prepareObservable(new Observable.OnSubscribe<List<Event>>() {
            @Override
            public void call(Subscriber<? super List<Event>> subscriber) {
                try {
                    List<Event> list = new ArrayList<>();
                    if (EventCache.events != null) {
                        for (Event event :EventCache.events) {
                            if (event.getTeamId().equals(teamId)) {
                                list.add(event);
                            }
                        }
                    }
                    // An empty result sends only completion, so subscribers get no onNext when the
                    // team has no cached events.
                    if (!list.isEmpty()) {
                        subscriber.onNext(list);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<List<Event>>> loadEvents(String sipId) {
        return prepareObservable(new Observable.OnSubscribe<List<Event>>() {
            @Override
            public void call(Subscriber<? super List<Event>> subscriber) {
                try {
                    if (EventCache.events != null && !EventCache.events.isEmpty()) {
                        // Emits the live shared list itself rather than a filtered copy.
                        subscriber.onNext(EventCache.events);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<Event>> loadEvent(final String eventId) {
        return prepareObservable(new Observable.OnSubscribe<Event>() {
            @Override
            public void call(Subscriber<? super Event> subscriber) {
                try {
                    Event event = findEvent(eventId);
                    if (event != null) {
                        subscriber.onNext(event);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Returns the first event whose sip id matches, or null when there is none or the list is
     * null.
     */
    private Event findEvent(String eventId) {

        if (EventCache.events == null) {
            return null;
        }

        for (Event event : EventCache.events) {
            if (event.getSipId().equals(eventId)) {
                return event;
            }
        }
        return null;
    }

    @Override
    public void deleteEvents(String sipid) {
        if (EventCache.events != null) {
            Iterator<Event> iterator = EventCache.events.iterator();
            while (iterator.hasNext()) {
                Event next = iterator.next();
                if (next.getSipId().equals(sipid)) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void saveEvent(Event event) {
        synchronized (EventCache.class) {
            // indexOf uses Event equality, so -1 means no equal event is cached and the new one is
            // appended.
            int foundId = events.indexOf(event);
            if (foundId >= 0) {
                // Keep the local data of the cached copy
                event.setLocalData(events.get(foundId).getLocalData());
                // The incoming event, now carrying the old local data, takes the place of the
                // cached copy at the same index.
                events.set(foundId, event);
            } else {
                events.add(event);
            }
        }
    }
}
