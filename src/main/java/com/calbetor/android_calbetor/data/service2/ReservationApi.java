package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiDistanceMatrix;
import com.calbetor.android_calbetor.data.api.model.ApiGeocodeResponse;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

/**
 * create and update take start and duration as strings, and update also needs reservationId.
 * getReservation is looked up by passId.
 */
public interface ReservationApi {
    rx.Observable<ModelResult<ApiDistanceMatrix>> createReservation(
            String teamId,
            String start,
            String duration,
            String resourceId
    );

    rx.Observable<ModelResult<ApiDistanceMatrix>> updateReservation(
            String teamId,
            String reservationId,
            String start,
            String duration,
            String resourceId
    );

    rx.Observable<ModelResult<ApiGeocodeResponse>> getReservation(
            String passId
    );
}
