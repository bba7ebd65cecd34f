/*
 * Declares the event cache contract: loads return observables of ModelResult, while saves and
 * deletes are void calls keyed by team id, event id or a key string. CompositeEventCacheImpl
 * implements it by sending each write to a memory cache and then to another EventCache, and by
 * reading memory first.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;

public interface EventCache {

    Observable<ModelResult<List<Event>>>    loadEvents(String teamId);

    Observable<ModelResult<Event>>          loadEvent(String eventId);

    void                                    updateTeamNameInEvents(Team team);

    void                                    saveEvent(Event event);

    void                                    saveTeamEvent(String sipTeamId, Event event);

    void                                    deleteEvent(String teamID, String eventId);

    void                                    saveEventsForKey(String teamID, String key, List<Event> events);

    void                                    saveEvents(String sipID, List<Event> events);

    Observable<ModelResult<List<Event>>>    loadEventsAsync(String teamId);

    void                                    deleteEvents(String teamID);
}
