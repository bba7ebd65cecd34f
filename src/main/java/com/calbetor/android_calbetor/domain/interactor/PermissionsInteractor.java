/*
 * Contract for reading single stored permission flags, for checking whether permissions were ever
 * stored, and for fetching the standalone permissions from the server through a callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.StandalonePermissions;

public interface PermissionsInteractor {

  Boolean getPermission(StandalonePermissions.Permission permission);

  void fetchPermissions(PermissionsCallback callback);

  boolean isPermissionsSet();

  interface PermissionsCallback {
    void onPermissionsLoaded(StandalonePermissions permissions);
    void onPermissionsError(String message);
  }

}
