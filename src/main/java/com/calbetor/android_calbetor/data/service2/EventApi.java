package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.postObject.EventRequest;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface EventApi {
    rx.Observable<ModelResult<Object>> createEvent(
            EventRequest body
    );

    rx.Observable<ModelResult<Event>> getEvent(
            String clubId,
            String eventId
    );

    /**
     * Unlike listEvents, the result is typed Object, so there is no model class to read it into.
     */
    rx.Observable<ModelResult<Object>> listEventsPage(
            String clubId,
            String asOf,
            int window0,
            int window1
    );

    rx.Observable<ModelResult<Object>> deleteEvent(
            String eventId
    );

    /**
     * cancelEvent and updateEventStatus use teamId and scheduleId, not clubId and eventId.
     */
    rx.Observable<ModelResult<Object>> cancelEvent(
            String teamId,
            String scheduleId,
            String note
    );

    rx.Observable<ModelResult<Object>> updateEventStatus(
            String teamId,
            String scheduleId,
            String status,
            String statusNote
    );

    rx.Observable<ModelResult<Object>> attachEventMedia(
            String teamId,
            String eventId,
            String type,
            String media,
            List<String> teamIds
    );

    rx.Observable<ModelResult<Object>> setEventFlag(
            String clubId,
            String eventId,
            String infoChannel,
            boolean enabled
    );

    /**
     * Changes name, location and notes. updateEventFields below takes the same fields plus status.
     */
    rx.Observable<ModelResult<Object>> updateEventDetails(
            String clubId,
            String eventId,
            String name,
            String location,
            String notes
    );

    rx.Observable<ModelResult<Object>> updateEventFields(
            String clubId,
            String eventId,
            String name,
            String location,
            String notes,
            String status
    );

    /**
     * startDate and duration are passed as strings, offsetMinutes as a whole number of minutes.
     */
    rx.Observable<ModelResult<Object>> updateEventSchedule(
            String clubId,
            String eventId,
            String startDate,
            String duration,
            int offsetMinutes
    );

    rx.Observable<ModelResult<List<Event>>> listEvents();

    rx.Observable<ModelResult<List<LiveEventItem>>> listLiveEvents(
            String teamId,
            String userId
    );

    /**
     * Here index and count are strings, unlike the int paging parameters elsewhere.
     */
    rx.Observable<ModelResult<LiveEventItem>> getLiveEvent(
            String teamId,
            String eventId,
            String index,
            String count,
            List<String> items
    );
}
