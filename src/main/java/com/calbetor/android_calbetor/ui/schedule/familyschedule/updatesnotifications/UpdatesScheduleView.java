/*
 * Callbacks the updates presenter uses to report a removed update's event id and errors.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface UpdatesScheduleView extends BaseView
{
    void onUpdateRemoved(String eventId);

    void showError(String error);
}
