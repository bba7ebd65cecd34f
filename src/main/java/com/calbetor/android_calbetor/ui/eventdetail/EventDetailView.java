package com.calbetor.android_calbetor.ui.eventdetail;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

/**
 * Contract for the event detail screen. closeScreen follows a successful delete or settings
 * update.
 */
public interface EventDetailView extends BaseView{

    void closeScreen();

    void showEvent(Event event);

    void showError(String message);

    void setUserInTeam(boolean isInTeam);

    void showDeleteError(String errorMessage);
}
