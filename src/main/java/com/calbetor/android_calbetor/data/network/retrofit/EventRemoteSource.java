/*
 * Bridges EventApi to EventService for event reads, the game feed, tasks and event changes. Reads
 * are converted with EventMapper or LiveEventMapper, and writes return ModelResult<Object>.
 * Several methods share one generic endpoint. postGameFeed serves both media attachments and live
 * posts, and postTask serves attendance and snack tasks. Those calls are told apart by the literal
 * kind string and an integer type. Bodies such as ScoreUpdate and MessageRequest are built new for
 * each call. Network calls subscribe on the IO scheduler and deliver on the main thread.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.postObject.EventRequest;
import com.calbetor.android_calbetor.data.api.postObject.MessageRequest;
import com.calbetor.android_calbetor.data.api.postObject.ScoreUpdate;
import com.calbetor.android_calbetor.data.api.service.EventService;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.mapper.EventMapper;
import com.calbetor.android_calbetor.domain.mapper.LiveEventMapper;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventRemoteSource implements EventApi {

    /**
     * Proxy built once in the constructor and used by every method.
     */
    private EventService eventApi;

    public EventRemoteSource(Retrofit retrofit, Context context) {
        this.eventApi = retrofit.create(EventService.class);
    }


    /**
     * Fetches one event for one team. eventConverter turns the body into an Event.
     */
    @Override
    public Observable<ModelResult<Event>> getEvent(final String eventId, final String teamId) {
         return eventApi
                .getEventForTeam(eventId, teamId)
                .compose(RxHelper.flatMapModel(EventMapper.eventConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Reads the game feed of one event and team, converted into a List of LiveEventItem.
     */
    @Override
    public Observable<ModelResult<List<LiveEventItem>>> listLiveEvents(String eventId, String teamId) {
        return eventApi
            .getGameFeed(eventId, teamId)
            .compose(RxHelper.flatMapModel(LiveEventMapper.liveEventListConverter))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null attachment list becomes an empty list, so the endpoint never receives null there.
     */
    @Override
    public Observable<ModelResult<Object>> attachEventMedia(
            String gameFeedId, String eventId, String teamId, String message, List<String> attachments) {

        List<String> attaches = attachments==null? new ArrayList<String>() : attachments;

        // A null game feed id is sent as "". Message and ids are passed on as they are.
        String feedGuid = gameFeedId==null?"":gameFeedId;



        // Makes the same postGameFeed call as postLiveEvent, including the empty list and the
        // trailing "". Here the reply body is discarded.
        return eventApi
            .postGameFeed(
                    eventId,
                    teamId,
                    feedGuid,
                    message,
                    new ArrayList<String>(),
                    attaches, "")
            .compose(RxHelper.toModelResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Differs from attachEventMedia only in the converter: liveEventConverter turns the reply into
     * the created LiveEventItem.
     */
    @Override
    public Observable<ModelResult<LiveEventItem>> postLiveEvent(
            String gameFeedId,
            String eventId,
            String teamId,
            String message,
            List<String> attachments) {

        List<String> attaches = attachments==null? new ArrayList<String>() : attachments;

        // A null game feed id is sent as "". The other ids are passed unchanged.
        String feedGuid = gameFeedId==null?"":gameFeedId;




        return eventApi
                .postGameFeed(
                        eventId,
                        teamId,
                        feedGuid,
                        message,
                        new ArrayList<String>(),
                        attaches,
                        "")
                .compose(RxHelper.flatMapModel(LiveEventMapper.liveEventConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * parentFeedId comes first in the endpoint call, ahead of eventId, teamId and the feed guid.
     * This method takes no attachments.
     */
    @Override
    public Observable<ModelResult<Object>> postGameFeedReply(
            String gameFeedId, String parentFeedId, String eventId, String teamId, String message) {

        // A null game feed id is sent as "". The list argument is always empty, and the two
        // trailing strings are always "".
        String feedGuid = gameFeedId==null?"":gameFeedId;


        return eventApi
                .postGameFeedReply(parentFeedId, eventId, teamId, feedGuid, message, new ArrayList<String>(), "", "")
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * itemId is forwarded without checking for null or empty.
     */
    @Override
    public Observable<ModelResult<Object>> deleteGameFeedItem(final String itemId) {
        return eventApi
            .deleteGameFeedItem(itemId)
            .compose(RxHelper.toModelResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<ModelResult<List<Event>>> listEvents() {
         return eventApi
                .getEvents()
                .compose(RxHelper.flatMapModel(EventMapper.eventListConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        }

    /**
     * postTask takes eventId before userId, which is the reverse of this method's parameter order.
     * Keep that order if the call is edited.
     */
    @Override
    public Observable<ModelResult<Object>> updateAttendance(
            String userId,
            String eventId,
            String teamId,
            String notes,
            int status) {



            // Posts a task of kind "attendance". status is forwarded without checking, and the
            // three trailing strings are always empty.
            return eventApi
            .postTask("attendance",
                    eventId,
                    userId,
                    teamId,
                    notes, status,"","", "")
            .compose(RxHelper.toModelResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * value and description fill the two text slots that attendance leaves empty.
     */
    @Override
    public Observable<ModelResult<Object>> saveSnackTask(
            String userId, String eventId, String teamId,
            String taskId, String value, String description) {

        // 2 when an existing entry is given, 1 otherwise
        int type = taskId!=null && !taskId.isEmpty()? 2 : 1;

        // The notes slot is always null here, and taskId goes in the last position. For example,
        // "" gives type 1 and "x" gives type 2.
        return eventApi
                .postTask("snack",
                        eventId,
                        userId,
                        teamId,
                        null, type,value,description, taskId)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Null and empty task ids are both rejected with "Empty TaskId" before any request. Those
     * error Observables are returned without the IO or main-thread schedulers.
     */
    @Override
    public Observable<ModelResult<Object>> updateSnackTaskStatus(
            String userId, String eventId, String teamId,
            String taskId) {

        if (taskId == null){
            return Observable.error(new RuntimeException("Empty TaskId"));
        }

        if (taskId.isEmpty()){

            return Observable.error(new RuntimeException("Empty TaskId"));
        }

        // Sent with type 0 and empty text fields. The task id travels in the last position.
        return eventApi
                .postTask("snack",
                        eventId,
                        userId,
                        teamId,
                        null, 0,"","", taskId)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


    }

    /**
     * The EventRequest is sent unchanged as the request body.
     */
    @Override
    public Observable<ModelResult<Object>> createEvent(EventRequest eventJson) {
        return eventApi
                .createEvent(eventJson)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The message and the sendNotification flag are forwarded as they are. The reply body is
     * ignored.
     */
    @Override
    public Observable<ModelResult<Object>> cancelEvent(String eventId, String teamId, String message, boolean sendNotification) {
        return eventApi
                .cancelEventNotification(eventId, teamId, message, sendNotification)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The event id travels on its own. The message and team guid go in a MessageRequest body.
     */
    @Override
    public Observable<ModelResult<Object>> deleteEvent(String eventId, String message, String teamGuid) {

        MessageRequest request = new MessageRequest();
        request.teamGuid = teamGuid;
        request.message = message;

        return eventApi
                .deleteEvent(eventId, request)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Both scores are copied into the ScoreUpdate without range checks, so a negative value would
     * be sent as it is.
     */
    @Override
    public Observable<ModelResult<Object>> postScores(String eventId, String teamId, int homeScore, int awayScore) {

        ScoreUpdate scoreUpdate = new ScoreUpdate();
        scoreUpdate.eventGuid = eventId;
        scoreUpdate.teamGuid = teamId;
        scoreUpdate.homeScore = homeScore;
        scoreUpdate.awayScore = awayScore;

        return eventApi
                .postScores(scoreUpdate)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
