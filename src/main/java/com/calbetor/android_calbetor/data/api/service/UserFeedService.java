/*
 * Declares Retrofit calls for the user's feed: paged and single-item reads, the items the user
 * created, the users behind a high five, posting a task value on an item and removing an item from
 * the feed.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.data.api.model.FeedItem;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserFeedService {
    /**
     * start and count are ints and always sent, so a call with start 0 and count 20 sends
     * ?start=0&count=20.
     */
    @GET("userfeed")
    Observable<Response<List<FeedItem>>> getUserFeed(@Query("start") int start,
                                                     @Query("count") int count);

    /**
     * Same path as getUserFeed, told apart only by sending feedguid instead of start and count.
     */
    @GET("userfeed")
    Observable<Response<List<FeedItem>>> getUserFeedByGuid(@Query("feedguid") String feedGuid);

    @GET("userfeed/created")
    Observable<Response<List<FeedItem>>> getCreatedFeed();

    @GET("gethighfiveusers/{contentType}/{guid}")
    Observable<Response<List<ApiPersonSummary>>> getHighFiveUsers(@Path("contentType") String type,
                                                                  @Path("guid") String guid);

    /**
     * value is a primitive boolean, so the form always carries value=true or value=false.
     */
    @FormUrlEncoded
    @POST("task/{tasktype}")
    Observable<Response<ResponseBody>> postFeedTaskValue(@Path("tasktype") String taskType,
                                                         @Field("type") String type,
                                                         @Field("guid") String guid,
                                                         @Field("value") boolean value);

    @HTTP(method = "DELETE", path = "removefrommyfeed/{guid}", hasBody = true)
    Observable<Response<ResponseBody>> removeFromFeed(@Path("guid") String guid);

}
