/*
 * Presenter type injected into the team-calendars screen; it adds nothing to
 * TeamSelectionPresenter2.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars;

import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionPresenter2;

public interface TeamCalendarsPresenter extends TeamSelectionPresenter2 {
}
