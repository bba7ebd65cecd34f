/*
 * Keeps the user's email in the application data store under the email key, the same key
 * SessionStoreImpl writes at login. It also asks the user API to send a verification message to
 * that address.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class EmailStoreImpl implements EmailStore {
    private final UserApi api;

    public EmailStoreImpl(UserApi userRepository) {
        api = userRepository;
    }

    @Override public String getEmail() {
        return SipApplication.getInstance().getDataStore().getString(SipApplication.getAppContext(), "email");
    }

    @Override public void setEmail(String email) {
        SipApplication.getInstance().getDataStore().putString(SipApplication.getAppContext(), "email", email);
    }

    @Override public void syncEmail(final EmailSyncCallback callback) {
        // Reads the stored email once up front, so the address sent and the address reported on
        // success are the same even if the store changes in between.
        final String email = getEmail();

        api
            .sendVerifyEmail(email)
            .subscribe(new ResultSubscriber<Object>() {
                @Override protected void onAnyError(Throwable failure) {
                    callback.onSyncFailed(failure.getLocalizedMessage());
                }

                @Override protected void onAnyResult(Object result) {
                    callback.onEmailSynced(email);
                }
            });
    }
}
