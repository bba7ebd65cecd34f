/*
 * Drives the event picker. loadEvents shows the loader, remembers the team map and asks
 * EventsLoader for events. Both the loaded and the refreshed lists are then run through
 * EventFilter with that map, and the filtered list reaches the view through showEvents. Load or
 * refresh failures hide the loader and pass the error on. Each view call is guarded by
 * isViewAttached, so results that arrive after detachView do not touch the view.
 */
package com.calbetor.android_calbetor.ui.tagging.eventpicker;

import android.content.Context;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.event.EventFilter;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

public class EventPickerPresenterImpl extends BasePresenter implements EventFilter.FilterCallback,
        EventsLoader.LoadEventsCallback, EventPickerPresenter {

    private EventsLoader eventsUseCase;

    private EventFilter filterUseCase;

    private EventPickerView view;

    private Map<String, Boolean> selectedTeams;


    public EventPickerPresenterImpl(Context context, EventsLoader loadEvents, EventFilter filterEvents) {
        super(context);
        eventsUseCase = loadEvents;
        filterUseCase = filterEvents;
    }

    @Override
    public void loadEvents(Map<String, Boolean> selectedTeams, boolean useCache) {
        if (isViewAttached(view)) {
            view.showLoading();
        }
        // Kept for the filter step in the callbacks; a newer loadEvents call replaces it, so a
        // result still pending is then filtered by the newer map.
        this.selectedTeams = selectedTeams;
        eventsUseCase.loadEvents(this, useCache);
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(EventPickerView view) {
        this.view = view;
    }

    @Override
    public void onEventsLoaded(List<Event> events) {
        filterUseCase.filterEvents(events, selectedTeams, this);
    }

    @Override
    public void onEventsRefreshed(List<Event> events) {
        filterUseCase.filterEvents(events, selectedTeams, this);
    }

    @Override
    public void onEventsRefreshFailed(String error) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showError(error);
        }
    }

    @Override
    public void onEventsLoadFailed(String error) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showError(error);
        }
    }

    @Override
    public void onEventsFiltered(List<Event> events) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showEvents(events, true);
        }
    }
}
