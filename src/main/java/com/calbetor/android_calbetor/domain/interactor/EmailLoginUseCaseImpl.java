/*
 * Completes a forgotten-password flow by sending a reset token and a new password to the user API,
 * and reports the outcome through a CreateTeamCallback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class EmailLoginUseCaseImpl implements CreateTeamInteractor {
    private UserApi api;

    public EmailLoginUseCaseImpl(UserApi api) {
        this.api = api;
    }

    @Override
    public void resetPassword(final String token, String password, final CreateTeamCallback callback) {
        api.changeForgotPassword(token, password)
           .subscribe(new ResultSubscriber<Object>() {
               @Override protected void onAnyResult(Object result) {
                   // On success the callback receives the token that was submitted, not a value
                   // returned by the server.
                   callback.onSuccess(token);
               }

               @Override protected void onAnyError(Throwable failure) {
                   callback.onError(failure.getLocalizedMessage());
               }
           });
    }
}
