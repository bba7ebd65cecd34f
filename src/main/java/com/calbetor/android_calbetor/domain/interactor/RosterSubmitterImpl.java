/*
 * Builds a UserProfile containing only the e-mail and the two names, then sends it with
 * UserApi.createUser. On success it stores the e-mail through EmailStore so later steps can read
 * it, and after that it reports completion through the callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.api.model.CreateUserResponse;
import com.calbetor.android_calbetor.data.api.postObject.UserProfile;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

/**
 * Sends the new user's profile and remembers the e-mail for the steps that follow.
 */
public class RosterSubmitterImpl implements RosterSubmitter {

    private final UserApi api;
    private final EmailStore emailStore;

    public RosterSubmitterImpl(UserApi api, EmailStore emailStore) {
        this.api = api;
        this.emailStore = emailStore;
    }

    @Override
    public void submitRoster(final String email, String firstName, String lastName, String teamId,
                             String playerId, final RosterCallback callback) {
        UserProfile profile = new UserProfile();
        profile.email = email;
        profile.firstName = firstName;
        profile.lastName = lastName;

        api.createUser(profile).subscribe(new ResultSubscriber<CreateUserResponse>() {
            @Override
            protected void onAnyResult(CreateUserResponse response) {
                // The e-mail is stored before the callback fires, so a listener that reacts to the
                // callback can already read it. It is stored only when creation succeeds.
                emailStore.setEmail(email);
                // The response content is not read; any successful answer counts as done.
                callback.onLoadingChanged(false);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                // Nothing is stored on failure.
                callback.onError(throwable.getLocalizedMessage());
            }
        });
    }
}
