/*
 * Sends the preferences string to the user API's setPreferences. Any result becomes onSuccess, and
 * any failure becomes onError with the failure's localized message.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class EmailVerifyUseCaseImpl implements EmailVerifyUseCase {
    private UserApi api;

    public EmailVerifyUseCaseImpl(UserApi api) {
        this.api = api;
    }

    @Override public void setPreferences(String preferences, final EmailVerifyCallback callback) {
        api
            .setPreferences(preferences)
            .subscribe(new ResultSubscriber<Object>() {
                 @Override protected void onAnyError(Throwable failure) {
                     callback.onError(failure.getLocalizedMessage());
                 }

                 @Override protected void onAnyResult(Object result) {
                     callback.onSuccess();
                 }
            });
    }
}
