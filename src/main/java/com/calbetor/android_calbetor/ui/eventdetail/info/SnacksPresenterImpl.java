/*
 * Depending on whether the event has coordinates, `loadEta` takes either the address route or the
 * coordinate route of the report interactor, and both routes answer through the same two
 * callbacks.
 */
package com.calbetor.android_calbetor.ui.eventdetail.info;

import android.content.Context;

import com.calbetor.android_calbetor.domain.geocoding.ReportInteractor;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

/**
 * Asks the report interactor for the travel time to the event and relays its callbacks to the
 * attached view. Callbacks that arrive while detached are dropped.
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
    public void loadEta(String latitude, String longitude, String language, Event event) {
        // `event` must be non-null because it is dereferenced here. Without coordinates, the
        // event's address is sent for the interactor to resolve. The language is passed through on
        // both routes.
        if (!event.hasCoordinates()) {
            snacksUseCase.loadEtaToAddress(latitude, longitude, event.getAddress(), language, this);
        } else {
            // Coordinates are turned into strings to match the form of the origin arguments; for
            // example a latitude of 40.5 becomes "40.5".
            String eventLatitude = String.valueOf(event.getLatitude());
            String eventLongitude = String.valueOf(event.getLongitude());
            snacksUseCase.loadEtaToCoordinates(latitude, longitude, eventLatitude, eventLongitude, language, this);
        }

    }

    @Override
    public void onReportLoaded(String reportText) {
        if (isViewAttached(snacksView)) {
            snacksView.showEta(reportText);
        }
    }

    @Override
    public void onReportError(String error) {
        if (isViewAttached(snacksView)) {
            snacksView.showEtaError(error);
        }
    }

    @Override
    public void detachView() {
        // Detaching only drops the reference. A pending lookup still completes, and its callback
        // is then discarded.
        snacksView = null;
    }

    @Override
    public void attachView(SnacksView view) {
        snacksView = view;
    }
}
