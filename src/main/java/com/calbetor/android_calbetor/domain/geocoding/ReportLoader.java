/*
 * Fetches a distance-matrix response from ReservationApi for either an address or a coordinate
 * destination and reduces it to a single duration text for the caller. Both public methods only
 * build the request observable and pass it to handleReportResult, which subscribes and routes the
 * outcome to ReportCallback. No scheduler is set here, so the threads used are whatever the
 * ReservationApi observable brings.
 */
package com.calbetor.android_calbetor.domain.geocoding;

import com.calbetor.android_calbetor.data.api.model.ApiDistanceMatrix;
import com.calbetor.android_calbetor.data.api.model.ApiDistanceRow;
import com.calbetor.android_calbetor.data.service2.ReservationApi;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Observable;

public class ReportLoader implements ReportInteractor {

    private ReservationApi venueApi;

    public ReportLoader(ReservationApi venueApi) {
        this.venueApi = venueApi;
    }

    @Override
    public void loadEtaToAddress(String latitude, String longitude, String address,
                             String language, final ReportCallback callback) {
        Observable<ModelResult<ApiDistanceMatrix>> observable = venueApi.getDistanceMatrixToAddress(latitude, longitude, address, language);
        handleReportResult(observable, callback);
    }

    @Override
    public void loadEtaToCoordinates(String latitude, String longitude, String eventLatitude,
                                     String eventLongitude, String language, ReportCallback callback) {
        Observable<ModelResult<ApiDistanceMatrix>> observable = venueApi.getDistanceMatrixToCoordinates(latitude, longitude, eventLatitude, eventLongitude, language);
        handleReportResult(observable, callback);
    }

    /**
     * Both ETA lookups share this handling, so both distance-matrix responses are
     * read the same way.
     */
    private void handleReportResult(Observable<ModelResult<ApiDistanceMatrix>> observable,
                                    final ReportCallback callback) {

        // Subscribing starts the request, and the returned subscription is discarded, so this
        // class cannot cancel it later.
        observable.subscribe(new ResultSubscriber<ApiDistanceMatrix>() {
            @Override
            protected void onAnyError(Throwable error) {
                // The throwable's localized message is passed on as is and can be null when the
                // error carries no message.
                callback.onReportError(error.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(ApiDistanceMatrix apiDistanceMatrix) {
                // Stays null unless every step of the rows[0].elements[0].duration path is
                // present, so an empty matrix is reported as loaded with null text instead of as
                // an error.
                String reportText = null;

                if (apiDistanceMatrix != null &&
                        apiDistanceMatrix.rows != null &&
                        apiDistanceMatrix.rows.length > 0) {

                    ApiDistanceRow row = apiDistanceMatrix.rows[0];
                    if (row != null && row.elements != null && row.elements.length > 0) {
                        ApiDistanceRow.ApiDistanceElement element = row.elements[0];

                        if (element.duration != null) {
                            reportText = element.duration.text;
                        }
                    }
                }

                callback.onReportLoaded(reportText);
            }
        });
    }
}
