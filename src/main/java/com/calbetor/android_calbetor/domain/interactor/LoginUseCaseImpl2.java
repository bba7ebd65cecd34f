/*
 * Makes a single exchangeToken request and stores the result in three places: the session store,
 * the in-memory auth token holder, and the credential store. The credential store keeps the e-mail
 * and password so a later silent re-login can use them. Nothing is stored unless the answer
 * carries a non-empty token.
 */
package com.calbetor.android_calbetor.domain.interactor;

import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.AuthToken;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

/**
 * Trades the link token and the new password for an auth token (UserApi.exchangeToken), then
 * stores the session and the credentials the way LoginUseCaseImpl does.
 */
public class LoginUseCaseImpl2 implements LoginUseCase2 {

    private final UserApi api;
    private final CredentialStore credentialStore;
    private final SessionStore sessionStore;
    private final StringHolder authToken;

    public LoginUseCaseImpl2(UserApi api, CredentialStore credentialStore, SessionStore sessionStore,
                             StringHolder authToken) {
        this.api = api;
        this.credentialStore = credentialStore;
        this.sessionStore = sessionStore;
        this.authToken = authToken;
    }

    @Override
    public void login(String token, final String password, final LoginCallback callback) {
        api.exchangeToken(token, password).subscribe(new ResultSubscriber<AuthToken>() {
            @Override
            protected void onAnyResult(AuthToken result) {
                // A missing answer and an empty token both count as bad credentials, and in those
                // cases nothing is stored.
                if (result == null || TextUtils.isEmpty(result.token)) {
                    callback.onLoginError(SipApplication.getAppContext().getString(R.string.error_invalid_credentials));
                    return;
                }
                // The answer carries no sip id; it is stored once the profile is loaded.
                sessionStore.save(result.token, null, result.email);
                // All three stores receive the same returned token, and the callback only fires
                // after every store has been written.
                authToken.setValue(result.token);
                // The e-mail saved here is the one the server returned, not one typed in the form.
                credentialStore.save(result.email, password, result.token);
                callback.onLoginSuccess(result.token);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                // Request failures pass the exception's localized message straight to the
                // callback, and nothing is stored.
                callback.onLoginError(throwable.getLocalizedMessage());
            }
        });
    }
}
