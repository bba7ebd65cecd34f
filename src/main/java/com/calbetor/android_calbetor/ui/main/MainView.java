/*
 * Calls the presenter makes into the main screen: show popups, snackbars, the delayed rating
 * dialog and what's-new, and continue launch after standalone setup.
 */
package com.calbetor.android_calbetor.ui.main;

import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface MainView extends BaseView {

    void showNewsPopup(SipPopupNew popupNew);

    void showSnackbar(String error);

    void showBegForReviewsDelayed(int secondsDelay);

    void openWhatsNew();

    void onStandaloneSetupDone();

    void onStandaloneSetupSkipped();

}
