/*
 * Declares Retrofit calls that page through a conversation's messages, post a new text message and
 * delete a single message. All three address the conversation by its GUID in the path and return
 * RxJava Observables of Response wrappers.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiMessage;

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

/**
 * Defines RESTful API calls for fetching and modifying conversations
 */
public interface ConversationService {
    /**
     * offset and count are ints, so both always reach the query string, even when zero.
     */
    @GET("conversation/{conversationGuid}")
    Observable<Response<List<ApiMessage>>> getConversation(@Path("conversationGuid") String conversationGuid,
                                                           @Query("offset") int offset,
                                                           @Query("count") int count);

    /**
     * FormUrlEncoded sends text as a form field rather than a converted body, and the reply is
     * read back as the message that was stored.
     */
    @FormUrlEncoded
    @POST("conversation/{conversationGuid}")
    Observable<Response<ApiMessage>> postMessage(@Path("conversationGuid") String conversationGuid,
                                                 @Field("text") String text);

    @HTTP(method = "DELETE", path = "conversation/{conversationGuid}/{messageGuid}", hasBody = true)
    Observable<Response<ResponseBody>> deleteMessage(@Path("conversationGuid") String conversationGuid,
                                                     @Path("messageGuid") String messageGuid);
}
