/*
 * Actions the profile screen asks of its presenter, which reports back through the ProfileView it
 * is attached to.
 */
package com.calbetor.android_calbetor.ui.settings.userprofile;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface ProfilePresenter extends Presenter<ProfileView> {
    void loadProfile();
    void refreshAccounts(String email, String password);
    void removeProfileImage();
    void uploadProfileImage(String uri);
}
