package com.calbetor.android_calbetor.ui.eventdetail.info;

import android.content.Context;

import com.calbetor.android_calbetor.domain.geocoding.ReportInteractor;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

/**
 * Forwards snack submissions to the report interactor and relays its callbacks to the attached
 * view. Callbacks that arrive while detached are dropped.
 */
public class SnacksPresenterImpl extends BasePresenter implements ReportInteractor.ReportCallback, SnacksPresenter {
    private ReportInteractor snacksUseCase;
    private SnacksView snacksView;

    public SnacksPresenterImpl(Context context,
                               final ReportInteractor reportInteractor) {
        super(context);
        this.snacksUseCase = reportInteractor;
    }

    @Override
    public void loadSnacks(String authToken, String userId, String snacksText, Event event) {
        if (!event.hasCoordinates()) {
            snacksUseCase.submitReport(authToken, userId, event.getAddress(), snacksText, this);
        } else {
            // Coordinates go out as the text form of their values, for example 40.5 becomes
            // "40.5".
            String latitude = String.valueOf(event.getLatitude());
            String longitude = String.valueOf(event.getLongitude());
            snacksUseCase.submitDetailedReport(authToken, userId, latitude, longitude, snacksText, this);
        }

    }

    @Override
    public void onReportLoaded(String error) {
        // The callback's string is passed through unchanged as the success text.
        if (isViewAttached(snacksView)) {
            snacksView.showSnacksSuccess(error);
        }
    }

    @Override
    public void onReportError(String error) {
        if (isViewAttached(snacksView)) {
            snacksView.showSnacksError(error);
        }
    }

    @Override
    public void detachView() {
        snacksView = null;
    }

    @Override
    public void attachView(SnacksView view) {
        snacksView = view;
    }
}
