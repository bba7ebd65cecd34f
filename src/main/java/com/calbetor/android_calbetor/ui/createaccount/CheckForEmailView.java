/*
 * What the check-for-email presenter can ask its screen to display: progress, errors and the
 * confirmation notice.
 */
package com.calbetor.android_calbetor.ui.createaccount;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface CheckForEmailView extends BaseView{
    void showError(String message);
    void showProgress();
    void hideProgress();
    void showConfirmationSent();
}
