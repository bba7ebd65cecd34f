/*
 * Presenter contract for the event picker: load events for a team map, with or without the cache.
 */
package com.calbetor.android_calbetor.ui.tagging.eventpicker;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.Map;

public interface EventPickerPresenter extends Presenter<EventPickerView> {

    void loadEvents(Map<String, Boolean> selectedTeams, boolean useCache);
}
