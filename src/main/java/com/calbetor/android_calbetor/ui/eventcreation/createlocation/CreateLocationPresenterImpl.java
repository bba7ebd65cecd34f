/*
 * Connects a location search screen to LocationInteractor. searchLocations shows the loader if a
 * view is attached, then asks the interactor to fetch, passing this object as the callback. The
 * interactor answers through onLocations or onError. Each of these hides the loader and forwards
 * the list or message, but only while a view is attached, so a reply that arrives after detachView
 * is dropped.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.LocationInteractor;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class CreateLocationPresenterImpl extends BasePresenter implements LocationInteractor.LocationCallback, CreateLocationPresenter {

    /**
     * Set by attachView and cleared by detachView; every use is guarded by isViewAttached.
     */
    private CreateLocationView view;
    private LocationInteractor interactor;

    public CreateLocationPresenterImpl(Context context, LocationInteractor interactor) {
        super(context);
        this.interactor = interactor;
    }

    @Override
    public void searchLocations(String filter) {
        if (isViewAttached(view)) {
            view.showLoading();
        }
        // The fetch starts even when no view is attached; its reply is then discarded by the
        // callbacks.
        interactor.fetchLocations(filter, this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(CreateLocationView view) {
        this.view = view;
    }

    @Override
    public void onLocations(List<Location> locations) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showLocations(locations);
        }
    }

    @Override
    public void onError(String message) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showError(message);
        }
    }
}
