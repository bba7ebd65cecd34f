/*
 * Contract for handing a team's calendar help link to a CalendarSyncView.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface CalendarSyncPresenter extends Presenter<CalendarSyncView>{

    void loadLink(Team team);
}
