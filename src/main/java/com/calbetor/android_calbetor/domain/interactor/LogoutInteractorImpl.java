/*
 * Logging out here sends only a clearImage request through the user API. The outcome goes to the
 * callback's profile-image methods, with the error's localized message on failure.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class LogoutInteractorImpl implements LogoutInteractor {

    private UserApi userApi;

    public LogoutInteractorImpl(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public void logout(final LogoutCallback callback) {
        userApi.clearImage().subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object o) {
                callback.onProfileImageRemoved();
            }

            @Override
            protected void onAnyError(Throwable e) {
                callback.onProfileImageUploadError(e.getLocalizedMessage());
            }
        });
    }
}
