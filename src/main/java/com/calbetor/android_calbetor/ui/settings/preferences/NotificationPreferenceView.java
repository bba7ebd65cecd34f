/*
 * Callbacks the presenter uses to update the screen: show a user, an error, loading, or saving
 * progress.
 */
package com.calbetor.android_calbetor.ui.settings.preferences;

import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface NotificationPreferenceView extends BaseView {
    void showSavingProgress();
    void showUser(User user);
    void showError(String message);
    void showLoading();
}
