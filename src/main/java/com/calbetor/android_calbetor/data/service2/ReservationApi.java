package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiDistanceMatrix;
import com.calbetor.android_calbetor.data.api.model.ApiGeocodeResponse;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * Both distance-matrix calls take the origin as latitude and longitude strings; the first takes
 * the destination as one string, the second as latitude and longitude. geocode looks up an
 * address.
 */
public interface ReservationApi {
    rx.Observable<ModelResult<ApiDistanceMatrix>> getDistanceMatrixToAddress(
            String originLatitude,
            String originLongitude,
            String destination,
            String language
    );

    rx.Observable<ModelResult<ApiDistanceMatrix>> getDistanceMatrixToCoordinates(
            String originLatitude,
            String originLongitude,
            String destinationLatitude,
            String destinationLongitude,
            String language
    );

    rx.Observable<ModelResult<ApiGeocodeResponse>> geocode(
            String address
    );
}
