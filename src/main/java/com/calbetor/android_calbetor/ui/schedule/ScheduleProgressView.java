package com.calbetor.android_calbetor.ui.schedule;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

/**
 * Presenter contract that adds a refresh request to the schedule presenter.
 */
public interface ScheduleProgressView<T extends ScheduleView   > extends Presenter<T> {
    void setRefreshing(boolean refreshing);
}
