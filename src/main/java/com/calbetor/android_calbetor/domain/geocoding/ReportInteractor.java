/*
 * Declares asynchronous travel-time lookups from an origin latitude and longitude to either a
 * street address or event coordinates, with outcomes delivered through ReportCallback rather than
 * return values.
 */
package com.calbetor.android_calbetor.domain.geocoding;

public interface ReportInteractor {

    void loadEtaToAddress(String latitude, String longitude, String address, String language, ReportCallback callback);

    void loadEtaToCoordinates(String latitude, String longitude, String eventLatitude, String eventLongitude, String language, ReportCallback callback);

    interface ReportCallback {
        void onReportLoaded(String reportText);
        void onReportError(String message);
    }
}
