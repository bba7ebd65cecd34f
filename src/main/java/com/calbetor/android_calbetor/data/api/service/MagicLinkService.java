/*
 * Declares Retrofit calls for two ways to sign in. One asks for a magic link by email and then
 * confirms it by the GUID from that link to get a token. The other signs in with an identity token
 * directly.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiTokenResponse;
import com.calbetor.android_calbetor.data.api.model.AuthResponse;
import com.calbetor.android_calbetor.data.api.model.SuccessResponse;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Defines RESTful API calls for magic link and identity token login
 */
public interface MagicLinkService {

    @GET("authentication/magiclink")
    Observable<Response<SuccessResponse>> requestMagicLink(@Query("email") String email);

    /**
     * The method parameter is named magicLink, but it fills the magicguid path segment.
     */
    @GET("authentication/confirmmagiclink/{magicguid}")
    Observable<Response<ApiTokenResponse>> confirmMagicLink(@Path("magicguid") String magicLink);

    //identity service
    @GET("authentication/customers/login/identitytoken")
    Observable<Response<AuthResponse>> loginWithIdentityToken(@Query("token") String identityToken);

    /**
     * Hits the same URL as loginWithIdentityToken but returns a Retrofit Call. The caller runs it
     * with execute or enqueue, outside any Rx chain.
     */
    @GET("authentication/customers/login/identitytoken")
    Call<AuthResponse> loginWithIdentityTokenCall(@Query("token") String identityToken);
}
