/*
 * Declares Retrofit calls for league sign-in: looking up leagues by email, sending and checking
 * email confirmation for chosen league IDs, and setting or clearing deferred leagues.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiExistsResponse;
import com.calbetor.android_calbetor.data.api.model.TeamSearchResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Defines RESTful API calls for logging into leagues
 */
public interface LeagueAuthService {
    @GET("authentication/leagues")
    Observable<Response<TeamSearchResponse>> getLeagues(@Query("email") String email);

    /**
     * Each league ID is sent as its own leagueIds parameter, so ["1","2"] gives
     * leagueIds=1&leagueIds=2 next to the email.
     */
    @GET("authentication/confirm-email")
    Observable<Response<ResponseBody>> sendEmailConfirmation(@Query("email") String email,
                                                             @Query("leagueIds") List<String> leagueIds);

    /**
     * The answer comes back as an ApiExistsResponse instead of a raw body.
     */
    @GET("authentication/email-is-confirmed")
    Observable<Response<ApiExistsResponse>> isEmailConfirmed(@Query("leagueIds") List<String> leagueIds);

    /**
     * Takes no arguments, so the server must work out the user from the request itself.
     */
    @POST("authentication/leagues/defer/set")
    Observable<Response<ResponseBody>> setDeferredLeagues();

    @POST("authentication/leagues/defer/clear")
    Observable<Response<ResponseBody>> clearDeferredLeagues();
}
