/*
 * Contract between the main activity and its presenter: tab titles and badge counter, team
 * subscription, app-start counting, standalone permission setup, popup persistence and the
 * rate-app flag.
 */
package com.calbetor.android_calbetor.ui.main;

import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface MainPresenter extends Presenter<MainView> {
    void setCurrentTab(int tab);

    void subscribeToTeams();

    int getCurrentTab();

    void incrementAppStarts();

    boolean isStandaloneReady();

    void requestStandalone();

    String getFeedTabText();

    String getScheduleTabText();

    String getFavoritesTabText();

    String getMoreTabText();

    void markPopupSeen(SipPopupNew sipPopupNew);

    void setRateAppShown(boolean completed);
}
