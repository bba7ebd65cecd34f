package com.calbetor.android_calbetor.ui.schedule.teamschedule;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

/**
 * Interface with callbacks from {@link TeamScheduleFragment}.
 */
public interface TeamScheduleHost extends BaseView {
    /**
     * Called after each schedule load, change, clear or error.
     */
    void onScheduleChanged();
}
