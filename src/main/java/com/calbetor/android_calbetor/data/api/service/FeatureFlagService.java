package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiVideoPermissions;

import retrofit2.Response;
import retrofit2.http.GET;

import rx.Observable;

/**
 * Reads server feature flags. The body is mapped onto ApiVideoPermissions.
 */
public interface FeatureFlagService {

    @GET("featureflags")
    Observable<Response<ApiVideoPermissions>> getFeatureFlags();
}
