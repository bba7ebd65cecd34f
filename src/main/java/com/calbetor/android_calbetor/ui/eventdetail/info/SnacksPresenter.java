/*
 * Contract for asking the travel time from an origin, given as latitude and longitude strings, to
 * an event, with the outcome going to a SnacksView.
 */
package com.calbetor.android_calbetor.ui.eventdetail.info;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface SnacksPresenter extends Presenter<SnacksView> {
    void loadEta(String latitude, String longitude, String language, Event event);
}
