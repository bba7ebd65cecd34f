/*
 * Queries the user API for the sub-account status of an email and reports whether it exists. A
 * null status body becomes the app's default error message instead of a result.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiExistsStatus;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class SipIdLookupUseCaseImpl implements SipIdLookupUseCase {
    private UserApi api;

    public SipIdLookupUseCaseImpl(UserApi api) {
        this.api = api;
    }

    @Override public void lookup(final String email, final LookupCallback callback) {
        api
            .getSubAccountStatus(email)
            .subscribe(new ResultSubscriber<ApiExistsStatus>() {
                @Override protected void onAnyResult(ApiExistsStatus result) {
                    if (result == null) {
                        callback.onError(SipApplication.getAppContext().getString(R.string.default_error));
                    } else {
                        // The email passed in is echoed back, so a caller with several lookups in
                        // flight can match each answer to its request.
                        callback.onResult(email, result.exists);
                    }
                }

                @Override protected void onAnyError(Throwable e) {
                    callback.onError(e.getLocalizedMessage());
                }
            });
    }
}
