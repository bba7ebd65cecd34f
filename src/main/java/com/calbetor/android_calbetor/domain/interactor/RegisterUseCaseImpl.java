/*
 * Builds a UserProfile from the given names and email and posts it to the user API's createUser.
 * It reports success, or the failure's localized message.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.api.model.CreateUserResponse;
import com.calbetor.android_calbetor.data.api.postObject.UserProfile;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class RegisterUseCaseImpl implements RegisterUseCase {
    private UserApi api;

    public RegisterUseCaseImpl(UserApi api) {
        this.api = api;
    }

    @Override public void registerUser(String firstName, String lastName, String email, final RegisterCallback callback) {
        final UserProfile userProfile = new UserProfile();
        userProfile.email = email;
        userProfile.firstName = firstName;
        userProfile.lastName = lastName;

        api
            .createUser(userProfile)
            .subscribe(new ResultSubscriber<CreateUserResponse>() {
                // The CreateUserResponse content is never inspected; any result counts as success.
                @Override protected void onAnyResult(CreateUserResponse response) {
                    callback.onSuccess();
                }

                @Override protected void onAnyError(Throwable e) {
                    callback.onError(e.getLocalizedMessage());
                }
        });
    }
}
