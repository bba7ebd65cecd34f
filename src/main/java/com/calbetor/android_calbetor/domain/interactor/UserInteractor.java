/*
 * Contract for reloading the current user into a callback and for clearing the user.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.User;

public interface UserInteractor {

  void refreshUser(UserCallback callback);

  void clearUser();

  interface UserCallback {
    void onUserLoaded(User users);
    void onUserError(String message);
  }

}
