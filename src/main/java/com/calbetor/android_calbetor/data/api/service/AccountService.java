/*
 * Retrofit interface for account, authentication, notification, task, news and invite endpoints;
 * Retrofit builds its implementation and resolves each relative path against the configured base
 * URL. Every method except loginCall returns an RxJava Observable of Response, which sends nothing
 * until subscribed and sends a fresh request on each subscription. Non-2xx replies come through as
 * a Response whose code and body the caller inspects, while network failures arrive as errors.
 * loginCall hits the same login path as login, but as a Call that can be run with execute or
 * enqueue.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiAuthResponse;
import com.calbetor.android_calbetor.data.api.model.ApiCreateTeamResponse;
import com.calbetor.android_calbetor.data.api.model.ApiExistsStatus;
import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.data.api.model.ApiTask;
import com.calbetor.android_calbetor.data.api.model.AuthToken;
import com.calbetor.android_calbetor.data.api.model.CreateUserResponse;
import com.calbetor.android_calbetor.data.api.model.Invites;
import com.calbetor.android_calbetor.data.api.model.NewsItem;
import com.calbetor.android_calbetor.data.api.model.NotificationList;
import com.calbetor.android_calbetor.data.api.postObject.PasswordRequest;
import com.calbetor.android_calbetor.data.api.postObject.PasswordReset;
import com.calbetor.android_calbetor.data.api.postObject.LoginRequest;
import com.calbetor.android_calbetor.data.api.postObject.TaskAction;
import com.calbetor.android_calbetor.data.api.postObject.TeamList;
import com.calbetor.android_calbetor.data.api.postObject.TeamShowRequest;
import com.calbetor.android_calbetor.data.api.postObject.UserProfile;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface  AccountService {

    @GET("authentication/username")
    Observable<Response<ApiPersonSummary>> getUsername();

    @GET("notifications")
    Observable<Response<NotificationList>> getNotifications(
            @Query("start") int start,
            @Query("count") int count,
            @Query("type") String type,
            @Query("subtype") String subtype,
            @Query("status") String status);

    /**
     * Methods typed ResponseBody hand back the raw body unparsed; it has to be read or closed so
     * OkHttp can release the connection.
     */
    @POST("favorites")
    Observable<Response<ResponseBody>> addFavorite(@Body TeamList mTeamGuidRequest);

    @POST("authentication/forgotpasswordchange")
    Observable<Response<ResponseBody>> changeForgotPassword(@Body PasswordReset person);

    @POST("standalone/user")
    Observable<Response<CreateUserResponse>> createUser(@Body UserProfile profile);

    @POST("authentication/customers/login")
    Observable<Response<ApiAuthResponse>> login(@Body LoginRequest loginRequest);

    /**
     * Path values are URL-encoded, so the @ in an email is escaped; a null path value makes
     * Retrofit throw instead of sending a request.
     */
    @GET("authentication/hassubaccount/{email}")
    Observable<Response<ApiExistsStatus>> getSubAccountStatus(
            @Path("email") String email);

    @POST("token/{token}")
    Observable<Response<AuthToken>> exchangeToken(@Path("token") String token, @Body PasswordRequest passwordRequest);

    @POST("task/{taskType}")
    Observable<Response<ResponseBody>> postTask(@Path("taskType") String taskType, @Body TeamShowRequest teamShowRequest);

    /**
     * Same route as postTask; the two differ only in the body object that is serialised.
     */
    @POST("task/{taskType}")
    Observable<Response<ResponseBody>> postTaskWithData(
            @Path("taskType") String taskType,
            @Body TaskAction data);

    @GET("authentication/customers/refreshaccounts")
    Observable<Response<ResponseBody>> refreshAccounts(
            @Query("email") String email,
            @Query("password") String password);

    /**
     * A Call runs once through execute or enqueue; running it again needs clone().
     */
    @POST("authentication/customers/login")
    Call<ApiAuthResponse> loginCall(@Body LoginRequest loginRequest);

    @GET("tasks")
    Observable<Response<List<ApiTask>>> getTasks();

    @GET("authentication/forgotpassword/{email}")
    Observable<Response<ResponseBody>> sendForgotPasswordEmail(@Path("email") String email);

    @PUT("user/clearimage")
    Observable<Response<ResponseBody>> clearImage();

    /**
     * The key is placed into the path, so whatever is passed travels as one encoded segment.
     */
    @PUT("user/preferences/{preferences}")
    Observable<Response<ResponseBody>> setPreferences(@Path("preferences") String key);

    @GET("news")
    Observable<Response<List<NewsItem>>> getNews();

    /**
     * Fetches open invites for one email, parsed into Invites.
     */
    @GET("standalone/openinvites/email/{email}")
    Observable<Response<Invites>> getOpenInvite(
            @Path("email") String email);

    @GET("standalone")
    Observable<Response<ApiCreateTeamResponse>> getStandalone();

    /**
     * POST with the email in the path and no body.
     */
    @POST("standalone/openinvite/resend/email/{email}")
    Observable<Response<ResponseBody>> resendOpenInvite(
            @Path("email") String email);

    /**
     * The notification guid goes into the path; the reply body is left raw.
     */
    @PUT("notification/read/{guid}")
    Observable<Response<ResponseBody>> markNotificationRead(
            @Path("guid") String guid);

    /**
     * GET keyed by email in the path; the reply body is left raw.
     */
    @GET("sendverifyemail/{email}")
    Observable<Response<ResponseBody>> sendVerifyEmail(
            @Path("email") String email);
}
