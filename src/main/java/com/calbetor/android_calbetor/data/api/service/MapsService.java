/*
 * Declares Retrofit calls to the Google Maps services that turn an address into a geocode result
 * and that ask for travel details between an origin and a destination.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiDistanceMatrix;
import com.calbetor.android_calbetor.data.api.model.ApiGeocodeResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Defines calls to the Google Maps geocoding and distance matrix APIs.
 */
public interface MapsService {
    /**
     * The leading slash makes this path start at the host root, and sensor=false is fixed in it,
     * so Retrofit appends address after it as a second parameter.
     */
    @GET("/maps/api/geocode/json?sensor=false")
    Observable<Response<ApiGeocodeResponse>> geocode(@Query("address") String address);

    /**
     * All three values are plain strings, and any that is null is left out of the query.
     */
    @GET("/maps/api/distancematrix/json")
    Observable<Response<ApiDistanceMatrix>> getDistanceMatrix(@Query("origins") String currentLocation,
                                                              @Query("destinations") String destination,
                                                              @Query("language") String language);
}
