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
            String eventId,
            String teamId
    );

    /**
     * Unlike listEvents, the result is typed Object, so there is no model class to read it into.
     */
    rx.Observable<ModelResult<Object>> postScores(
            String eventId,
            String teamId,
            int homeScore,
            int awayScore
    );

    rx.Observable<ModelResult<Object>> deleteGameFeedItem(
            String itemId
    );

    /**
     * deleteEvent sends message and teamId in the request body, beside the eventId in the route.
     */
    rx.Observable<ModelResult<Object>> deleteEvent(
            String eventId,
            String message,
            String teamId
    );

    rx.Observable<ModelResult<Object>> updateSnackTaskStatus(
            String userId,
            String eventId,
            String teamId,
            String taskId
    );

    rx.Observable<ModelResult<Object>> attachEventMedia(
            String gameFeedId,
            String eventId,
            String teamId,
            String text,
            List<String> photoIds
    );

    rx.Observable<ModelResult<Object>> cancelEvent(
            String eventId,
            String teamId,
            String message,
            boolean sendNotification
    );

    /**
     * Replies under parentFeedId in an event's game feed. saveSnackTask below posts a snack task.
     */
    rx.Observable<ModelResult<Object>> postGameFeedReply(
            String gameFeedId,
            String parentFeedId,
            String eventId,
            String teamId,
            String text
    );

    rx.Observable<ModelResult<Object>> saveSnackTask(
            String userId,
            String eventId,
            String teamId,
            String taskId,
            String value,
            String description
    );

    /**
     * notes is passed as a string, status as a whole number.
     */
    rx.Observable<ModelResult<Object>> updateAttendance(
            String userId,
            String eventId,
            String teamId,
            String notes,
            int status
    );

    rx.Observable<ModelResult<List<Event>>> listEvents();

    rx.Observable<ModelResult<List<LiveEventItem>>> listLiveEvents(
            String eventId,
            String teamId
    );

    /**
     * Posts to the same route as attachEventMedia, but reads the answer into a LiveEventItem.
     */
    rx.Observable<ModelResult<LiveEventItem>> postLiveEvent(
            String gameFeedId,
            String eventId,
            String teamId,
            String text,
            List<String> photoIds
    );
}
