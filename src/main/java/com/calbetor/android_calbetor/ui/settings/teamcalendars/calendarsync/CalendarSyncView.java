/*
 * View contract that receives the help link to display.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface CalendarSyncView extends BaseView{

    void showLink(String link);
}
