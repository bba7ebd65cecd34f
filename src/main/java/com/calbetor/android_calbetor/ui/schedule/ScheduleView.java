package com.calbetor.android_calbetor.ui.schedule;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

/**
 * View contract that shows an event list with a boolean flag, or an error text.
 */
public interface ScheduleView extends BaseView {

    void showEvents(List<Event> events, boolean header);

    void showError(String network_error);
}
