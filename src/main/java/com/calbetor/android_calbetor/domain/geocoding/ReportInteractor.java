package com.calbetor.android_calbetor.domain.geocoding;

public interface ReportInteractor {

    void submitReport(String origin, String destination, String devisor, String mode, ReportCallback callback);

    void submitDetailedReport(String origin, String destination, String devisor, String mode, String text, ReportCallback callback);

    /**
     * onReportLoaded may receive null text when the response holds no duration.
     */
    interface ReportCallback {
        void onReportLoaded(String reportText);
        void onReportError(String message);
    }
}
