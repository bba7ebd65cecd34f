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
        implements ScheduleProgressView<T> {

    protected EventsLoader useCase;

    private T view;

    /**
     * True once the network answered after the last cache read was asked for. The tab asks the
     * cache and the network at once; when the network answers first, the later cache answer is
     * the older list (the feed's copy of the events, without their tasks) and is not shown over
     * it.
     */
    private boolean remoteAnswered;

    /**
     * Load results reach the on... methods below through this callback. The presenters register on
     * the EventBus, which rejects a subscriber with public one-argument methods named onEvent...
     * that are not bus handlers, so those methods are not public.
     */
    private final EventsLoader.LoadEventsCallback loadCallback = new EventsLoader.LoadEventsCallback() {
        @Override
        public void onEventsLoaded(List<Event> events) {
            remoteAnswered = true;
            SchedulePresenter.this.onEventsLoaded(events);
        }

        @Override
        public void onEventsRefreshed(List<Event> events) {
            if (remoteAnswered) {
                return;
            }
            SchedulePresenter.this.onEventsRefreshed(events);
        }

        @Override
        public void onEventsLoadFailed(String errorMessage) {
            SchedulePresenter.this.onEventsLoadFailed(errorMessage);
        }

        @Override
        public void onEventsRefreshFailed(String errorMessage) {
            SchedulePresenter.this.onEventsRefreshFailed(errorMessage);
        }
    };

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
        // Results come back through loadCallback to the on... methods below.
        if (refreshing) {
            remoteAnswered = false;
        }
        useCase.loadEvents(loadCallback,refreshing);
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

    protected void onEventsLoaded(List<Event> events) {
        if(isViewAttached(view)) {
            // Plain loads pass header=false; onEventsRefreshed passes true.
            view.showEvents(events, false);
        }
    }

    protected void onEventsLoadFailed(String error) {

    }

    protected void onEventsRefreshed(List<Event> events) {
        if(isViewAttached(view)) {
            view.showEvents(events, true);
        }
    }

    protected void onEventsRefreshFailed(String error) {
        if(isViewAttached(view)) {
            view.showError(error);
        }
    }
}
