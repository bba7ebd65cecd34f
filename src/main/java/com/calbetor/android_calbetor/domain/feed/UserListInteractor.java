package com.calbetor.android_calbetor.domain.feed;

import com.calbetor.android_calbetor.domain.model.User;

import java.util.List;

/**
 * Fetches users for a post and reports them through UserListCallback.
 */
public interface UserListInteractor {
    void fetchUsers(String postGuid, String postType, UserListCallback callback);

    interface UserListCallback{
        void onSuccess(List<User> userList);

        void onError(String message);
    }
}
