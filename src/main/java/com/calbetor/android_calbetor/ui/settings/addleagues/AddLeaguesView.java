/*
 * Callbacks the presenter uses to drive the screen: swap buttons and loader, show messages, fill
 * the list, confirm, and close.
 */
package com.calbetor.android_calbetor.ui.settings.addleagues;

import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface AddLeaguesView extends BaseView {
    void showLoader();

    void showMessage(String message);

    void hideLoader();

    void onLeaguesLoaded(List<League> leagues);

    void showAwaitingConfirmation();

    void close();
}
