/*
 * Logs a user in through the user API. When the response carries a token, it stores the session
 * and the credentials before signalling success. A response without a token counts as a failed
 * login: a known internal value is recorded as an analytics event, and the caller gets a generic
 * invalid-credentials message. Transport and API errors pass their localized message straight
 * through.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiAuthResponse;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.analytics.EventTracker;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import javax.inject.Inject;

public class LoginUseCaseImpl implements LoginUseCase {
    private final UserApi api;
    private final CredentialStore credentialStore;
    private final SessionStore sessionStore;

    @Inject
    public LoginUseCaseImpl(UserApi api, CredentialStore credentialStore, SessionStore sessionStore) {
        this.api = api;
        this.credentialStore = credentialStore;
        this.sessionStore = sessionStore;
    }

    @Override public void login(final String email, final String password, final LoginCallback callback) {
        api
            .login(email, password)
            .subscribe(new ResultSubscriber<ApiAuthResponse>() {
                @Override protected void onAnyError(Throwable failure) {
                    callback.onError(failure.getLocalizedMessage());
                }

                @Override protected void onAnyResult(ApiAuthResponse result) {
                    final ApiAuthResponse.AuthMessage message = result.getMessage();
                    // A missing message and a message without a token are treated the same way.
                    String token = message != null ? message.getToken() : null;

                    if (token == null) {
                        // Only BADPASSWORD, BADEMAIL and NOTEAMS are tracked; any other value, or
                        // no value, skips tracking but still fails.
                        if (result.getInternalValue() != null) {
                            EventTracker eventTracker = SipApplication.getInstance().getDomainManager();

                            switch (result.getInternalValue()) {
                                case "BADPASSWORD":
                                    eventTracker.trackEventWithStringValue("Auth", "Login", "fail.password_incorrect", "", null);
                                    break;
                                case "BADEMAIL":
                                    eventTracker.trackEventWithStringValue("Auth", "Login", "fail.email_invalid", "", null);
                                    break;
                                case "NOTEAMS":
                                    eventTracker.trackEventWithStringValue("Auth", "Login", "fail.no_teams", "", null);
                                    break;
                                default:
                                    break;
                            }
                        }

                        // The same localized message is used whatever the reason, so the specific
                        // cause reaches analytics only.
                        callback.onError(SipApplication.getAppContext().getString(R.string.error_invalid_credentials));
                    } else {
                        // Both stores are written before onSuccess, so code reacting to success
                        // can already read the token, sipid and email. The message is non-null
                        // here because the token came from it.
                        sessionStore.save(token, message.getSipid(), email);
                        credentialStore.save(email, password, token);
                        callback.onSuccess();
                    }
                }
            });
    }
}
