/*
 * Declares the Retrofit calls for events and their game feeds: listing, creating and deleting
 * events, fetching a team's event, cancelling with a notification and posting tasks. It also
 * covers posting, replying to and deleting game feed items and sending scores. Simple objects go
 * out as converted bodies, while the many-field calls use form encoding. Every call returns an
 * RxJava Observable that fires only on subscription and emits a Response wrapper.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.calbetor.android_calbetor.data.api.model.ApiGameFeedPost;
import com.calbetor.android_calbetor.data.api.postObject.EventRequest;
import com.calbetor.android_calbetor.data.api.postObject.MessageRequest;
import com.calbetor.android_calbetor.data.api.postObject.ScoreUpdate;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Defines RESTful API calls for creating and fetching events
 */
public interface EventService {
    @GET("events")
    Observable<Response<List<ApiEvent>>> getEvents();

    /**
     * The path is the singular event, unlike the plural events used for listing and deleting.
     */
    @POST("event")
    Observable<Response<ResponseBody>> createEvent(@Body EventRequest eventRequest);

    @HTTP(method = "DELETE", path = "events/{eventGuid}", hasBody = true)
    Observable<Response<ResponseBody>> deleteEvent(@Path("eventGuid") String eventGuid, @Body MessageRequest message);

    @GET("event/{eventSipid}/{teamSipid}")
    Observable<Response<ApiEvent>> getEventForTeam(@Path("eventSipid") String eventSipid,
                                                   @Path("teamSipid") String teamSipid);

    /**
     * The form fields form the body of a DELETE request. sendNotification is a boxed Boolean, so
     * passing null drops that field while true or false sends it.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "event", hasBody = true)
    Observable<Response<ResponseBody>> cancelEventNotification(@Field("eventGuid") String eventGuid,
                                                               @Field("teamGuid") String teamGuid,
                                                               @Field("message") String message,
                                                               @Field("sendNotification") Boolean sendNotification);

    /**
     * The task type picks the endpoint from the path. status is an int and is always sent, while
     * any null string field is omitted from the form.
     */
    @FormUrlEncoded
    @POST("task/{tasktype}")
    Observable<Response<ResponseBody>> postTask(@Path("tasktype") String taskType,
                                                @Field("eventGuid") String eventGuid,
                                                @Field("userGuid") String userGuid,
                                                @Field("teamGuid") String teamGuid,
                                                @Field("notes") String notes,
                                                @Field("status") int status,
                                                @Field("value") String value,
                                                @Field("description") String description,
                                                @Field("taskGuid") String taskGuid);

    @GET("gameFeed/{eventSipid}/{teamGuid}")
    Observable<Response<List<ApiGameFeedPost>>> getGameFeed(@Path("eventSipid") String eventSipid,
                                                            @Path("teamGuid") String teamGuid);

    /**
     * icons and photo are lists, and each element is sent as a repeated field, so two icons x and
     * y give icons=x&icons=y.
     */
    @FormUrlEncoded
    @POST("gamefeed/{eventSipid}/{teamGuid}")
    Observable<Response<ApiGameFeedPost>> postGameFeed(@Path("eventSipid") String eventSipid,
                                                       @Path("teamGuid") String teamGuid,
                                                       @Field("gameFeedGuid") String gameFeedGuid,
                                                       @Field("text") String text,
                                                       @Field("icons") List<String> icons,
                                                       @Field("photo") List<String> photoIds,
                                                       @Field("photoUrl") String photoUrl);

    /**
     * A reply names its parent item in the path. Unlike postGameFeed it sends photo as one string,
     * and it returns only the raw body.
     */
    @FormUrlEncoded
    @POST("gamefeedreply/{parentFeedGuid}/{eventSipid}/{teamGuid}")
    Observable<Response<ResponseBody>> postGameFeedReply(@Path("parentFeedGuid") String parentFeedGuid,
                                                         @Path("eventSipid") String eventSipid,
                                                         @Path("teamGuid") String teamGuid,
                                                         @Field("gameFeedGuid") String gameFeedGuid,
                                                         @Field("text") String text,
                                                         @Field("icons") List<String> icons,
                                                         @Field("photo") String photo,
                                                         @Field("photoUrl") String photoUrl);

    /**
     * Removes a single feed item by GUID, for both top-level posts and replies.
     */
    @HTTP(method = "DELETE", path = "gamefeed/{itemGuid}", hasBody = true)
    Observable<Response<ResponseBody>> deleteGameFeedItem(@Path("itemGuid") String itemGuid);

    /**
     * The ScoreUpdate is sent as the request body to a fixed path, with no identifiers in the URL.
     */
    @POST("event/postscores")
    Observable<Response<ResponseBody>> postScores(@Body ScoreUpdate request);

}
