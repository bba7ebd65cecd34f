/*
 * Fetches the open invites for an email from the user API and hands the result to the callback.
 * The callback parameter comes before the email, in the reverse order of the other interactors
 * here.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.model.UserOpenInvite;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class OpenInviteInteractorImpl implements OpenInviteInteractor {
    private UserApi userApi;

    public OpenInviteInteractorImpl(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public void fetchOpenInvites(final OpenInviteCallback callback,String email) {
        // The email is passed through as given. Errors reach the callback as the localized
        // message, which may be null.
        userApi.listUserOpenInvites(email).subscribe(new ResultSubscriber<List<UserOpenInvite>>() {
            @Override
            protected void onAnyResult(List<UserOpenInvite> userOpenInvites) {
                // The list is passed on exactly as the API subscriber receives it, with no
                // filtering or copying.
                callback.onInvitesLoaded(userOpenInvites);
            }

            @Override
            protected void onAnyError(Throwable e) {
                callback.onInvitesError(e.getLocalizedMessage());
            }
        });
    }
}
