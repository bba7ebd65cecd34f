/*
 * Asks the user API to resend an open invite to an email address and turns the outcome into the
 * callback's success or error.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ChangePasswordUseCaseImpl implements ChangePasswordUseCase {
    private UserApi api;

    public ChangePasswordUseCaseImpl(UserApi api) {
        this.api = api;
    }

    @Override
    public void resendOpenInvite(final ChangePasswordCallback callback, String email) {
        api
            .resendOpenInvite(email)
            .subscribe(new ResultSubscriber<Object>() {
                @Override
                protected void onAnyError(Throwable failure) {
                    // Failures reach the caller only as the throwable's localized message.
                    callback.onError(failure.getLocalizedMessage());
                }

                @Override
                protected void onAnyResult(Object result) {
                    callback.onSuccess();
                }
            });
    }
}
