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
    public void submitReport(String origin, String destination, String devisor,
                             String mode, final ReportCallback callback) {
        Observable<ModelResult<ApiDistanceMatrix>> observable = venueApi.getDistanceMatrixToAddress(origin, destination, devisor, mode);
        handleReportResult(observable, callback);
    }

    @Override
    public void submitDetailedReport(String origin, String destination, String devisor,
                                     String mode, String text, ReportCallback callback) {
        Observable<ModelResult<ApiDistanceMatrix>> observable = venueApi.getDistanceMatrixToCoordinates(origin, destination, devisor, mode, text);
        handleReportResult(observable, callback);
    }

    /**
     * Both submit methods share this handling, so both distance-matrix responses are
     * read the same way.
     */
    private void handleReportResult(Observable<ModelResult<ApiDistanceMatrix>> observable,
                                    final ReportCallback callback) {

        observable.subscribe(new ResultSubscriber<ApiDistanceMatrix>() {
            @Override
            protected void onAnyError(Throwable error) {
                // The message may be null when the exception carries none.
                callback.onReportError(error.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(ApiDistanceMatrix apiDistanceMatrix) {
                // This stays null unless the first row has a first element with a duration. The
                // null then goes to onReportLoaded, not onReportError.
                String reportText = null;

                if (apiDistanceMatrix != null &&
                        apiDistanceMatrix.rows != null &&
                        apiDistanceMatrix.rows.length > 0) {

                    ApiDistanceRow row = apiDistanceMatrix.rows[0];
                    if (row != null && row.elements != null && row.elements.length > 0) {
                        // Only the first element of the first row is read. For example, a matrix
                        // with 2 rows of 3 elements gives the text from row 0, element 0.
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
