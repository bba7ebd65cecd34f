/*
 * Asks the user API to send a forgot-password email and records the outcome as an analytics event.
 * The event carries a salted hash of the address rather than the address itself.
 */
package com.calbetor.android_calbetor.domain.interactor;

import android.util.Patterns;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.HashUtils;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class PasswordResetUseCaseImpl implements PasswordResetUseCase {
    private UserApi api;

    public PasswordResetUseCaseImpl(UserApi api) {
        this.api = api;
    }

    @Override public void requestPasswordReset(final String email, final ResetPasswordCallback callback) {
        api
            .sendForgotPasswordEmail(email)
            .subscribe(new ResultSubscriber<Object>() {
                @Override protected void onAnyResult(Object result) {
                    // On both paths the event is tracked before the callback runs.
                    SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Reset", "sent", "", HashUtils.saltedHash(email));
                    callback.onSuccess();
                }

                @Override protected void onAnyError(Throwable e) {
                    // On failure, a well-formed address is logged as not found and anything else
                    // as invalid. A well-formed address rejected for any other reason is therefore
                    // still labelled not found.
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Reset", "email_notfound", "", HashUtils.saltedHash(email));
                    } else {
                        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Auth", "Reset", "email_invalid", "", HashUtils.saltedHash(email));
                    }

                    callback.onError(e.getLocalizedMessage());
                }
            });
    }
}
