/*
 * Asks the user API to refresh accounts with the given email and password, then reports through
 * the callback either plain success or the error's localized message.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ContentActionInteractorImpl implements ContentActionInteractor {

    private UserApi userApi;

    public ContentActionInteractorImpl(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public void refreshAccounts(String email, String password, final ContentActionCallback callback) {
        userApi.refreshAccounts(email, password).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object o) {
                // Whatever the API returns is discarded; only the fact that a result arrived is
                // reported.
                callback.onAccountRefreshed();
            }

            @Override
            protected void onAnyError(Throwable e) {
                callback.onAccountRefreshError(e.getLocalizedMessage());
            }
        });
    }
}
