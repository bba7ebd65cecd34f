/*
 * Marks a notification read through the user API. On success it hands the same guid back, so the
 * caller can tell which request finished.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ResendVerificationUseCaseImpl implements ResendVerificationUseCase {
    private UserApi api;

    public ResendVerificationUseCaseImpl(UserApi api) {
        this.api = api;
    }

    @Override public void markNotificationRead(final String guid, final ResendCallback callback) {
        api
            .markNotificationRead(guid)
            .subscribe(new ResultSubscriber<Object>() {
               @Override protected void onAnyError(Throwable failure) {
                   callback.onError(failure.getLocalizedMessage());
               }

               @Override protected void onAnyResult(Object result) {
                   callback.onSuccess(guid);
               }
            });
    }
}
