/*
 * Loads the signed-in user's profile from the user API, saves the raw response as JSON, maps it to
 * a User and delivers it through the callback. clearUser cancels the in-flight request so its
 * callback no longer fires.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.mapper.UserMapper;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Subscription;

public class CurrentUserInteractorImpl implements UserInteractor {

    /**
     * Holds only the subscription from the most recent refreshUser call, and clearUser cancels
     * that one.
     */
    private Subscription subscription;
    private UserApi userApi;
    private EmailStore sessionStore;

    public CurrentUserInteractorImpl(UserApi userApi, EmailStore sessionStore) {
        this.userApi = userApi;
        this.sessionStore = sessionStore;
    }

    @Override
    public void refreshUser(final UserCallback callback) {
        this.subscription = userApi.getUserProfile().subscribe(new ResultSubscriber<ApiPersonSummary>() {
            @Override
            protected void onAnyError(Throwable e) {
                callback.onUserError(e.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(ApiPersonSummary apiPerson) {
                // Store the current user as JSON
                Gson gson = new Gson();
                String userJson = gson.toJson(apiPerson);
                // A fresh UsernameStore is created for each result, and what it saves is the API
                // summary, not the mapped User.
                new UsernameStore().saveUsername(userJson);

                User modelUser = UserMapper.toUser(apiPerson);
                // The email comes from the session store, not from the profile response.
                modelUser.setEmail(sessionStore.getEmail());

                callback.onUserLoaded(modelUser);
            }
        });
    }

    @Override
    public void clearUser() {
        // Nulling the field after unsubscribing makes a second clearUser call do nothing.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }
}
