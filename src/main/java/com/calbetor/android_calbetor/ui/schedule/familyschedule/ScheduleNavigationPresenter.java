package com.calbetor.android_calbetor.ui.schedule.familyschedule;

import android.content.Context;

import com.calbetor.android_calbetor.ui.schedule.ScheduleProgressView;

/**
 * Presenter contract for the schedule host screen: context attach, event creation, page requests,
 * event loading and the family-tab flag.
 */
public interface ScheduleNavigationPresenter extends ScheduleProgressView<FamilyScheduleView> {
    void attach(Context context);

    void onAddEvent();

    void onScrolled(int position, int percentageScrolled);

    void loadEvents();

    boolean isFamilyTab();
}
