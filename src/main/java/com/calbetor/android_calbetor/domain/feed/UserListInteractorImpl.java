/*
 * Fetches the users who high-fived a post of a given content type and hands them to the callback
 * as User models. The raw FeedApi response is run through RxHelper.flatMapModel with
 * UserMapper.usersTransform before subscribing, so the subscriber only sees the mapped list.
 */
package com.calbetor.android_calbetor.domain.feed;

import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.mapper.UserMapper;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.List;

/**
 * Turns a post's high-five users into User models with UserMapper.usersTransform.
 */
public class UserListInteractorImpl implements UserListInteractor {
    //data
    private FeedApi repository;

    public UserListInteractorImpl(FeedApi repository) {
        this.repository = repository;
    }

    @Override
    public void fetchUsers(final String contentType, final String postGuid, final UserListCallback callback) {
        repository.getHighFiveUsers(contentType, postGuid)
                  .compose(RxHelper.flatMapModel(UserMapper.usersTransform))
                  .subscribe(new ResultSubscriber<List<User>>() {
                      @Override
                      protected void onAnyResult(List<User> users) {
                          // The mapped list is passed on unchanged.
                          callback.onSuccess(users);
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                          // Only the throwable's localized message is passed on, and
                          // getLocalizedMessage can return null.
                          callback.onError(e.getLocalizedMessage());
                      }
                  });
    }
}
