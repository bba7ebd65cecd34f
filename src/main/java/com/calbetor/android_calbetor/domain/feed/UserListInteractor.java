package com.calbetor.android_calbetor.domain.feed;

import com.calbetor.android_calbetor.domain.model.User;

import java.util.List;

/**
 * Fetches the users who high-fived a post and reports them through UserListCallback.
 */
public interface UserListInteractor {
    void fetchUsers(String contentType, String postGuid, UserListCallback callback);

    interface UserListCallback{
        void onSuccess(List<User> userList);

        void onError(String message);
    }
}
