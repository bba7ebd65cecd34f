package com.calbetor.android_calbetor.ui.schedule;

import android.content.Context;

import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.base.presenter.NetworkPresenter;

import java.util.List;

/**
 * Loads events through an EventsLoader and forwards results to the attached view; results arriving
 * while no view is attached are dropped.
 */
public class SchedulePresenter<T extends ScheduleView> extends NetworkPresenter<T>
        implements EventsLoader.LoadEventsCallback, ScheduleProgressView<T> {

    protected EventsLoader useCase;

    private T view;

    public SchedulePresenter(Context applicationContext, EventsLoader useCase) {
        super(applicationContext);
        this.useCase = useCase;
    }

    @Override
    public void onConnectionRestored() {
        // After connectivity returns, reload only while a view is attached to show the result.
        if(isViewAttached(view)) {
            setRefreshing(false);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // This presenter is the callback, so results come back through the on... methods below.
        useCase.loadEvents(this,refreshing);
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void onEventsLoaded(List<Event> events) {
        if(isViewAttached(view)) {
            // Plain loads pass header=false; onEventsRefreshed passes true.
            view.showEvents(events, false);
        }
    }

    @Override
    public void onEventsLoadFailed(String error) {

    }

    @Override
    public void onEventsRefreshed(List<Event> events) {
        if(isViewAttached(view)) {
            view.showEvents(events, true);
        }
    }

    @Override
    public void onEventsRefreshFailed(String error) {
        if(isViewAttached(view)) {
            view.showError(error);
        }
    }
}
