/*
 * Screen operations the profile presenter calls on its attached view to show results and errors
 * and to toggle the refresh loader.
 */
package com.calbetor.android_calbetor.ui.settings.userprofile;

import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface ProfileView extends BaseView {
    void hideMessages();
    void resetImageState();
    void showProfile(User user);
    void showError(String errorMessage);
    void showLoading();
    void hideLoading();
    void showAccountRefreshed();
    void showImageRemoved();
}
