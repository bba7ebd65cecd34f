/*
 * Fetches standalone permissions from the user API and persists them as booleans in the
 * application data store, where getPermission and isPermissionsSet read them back. The fetch runs
 * on the IO scheduler, with results on the main thread. On success, the set marker and the
 * CREATE_TEAMS flag are written before the callback fires.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.model.StandalonePermissions;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PermissionsInteractorImpl implements PermissionsInteractor {

  private final UserApi repository;

  public PermissionsInteractorImpl(UserApi repository) {
    this.repository = repository;
  }

  @Override
  public Boolean getPermission(StandalonePermissions.Permission permission) {
    // Looks the flag up under the enum constant's name. For CREATE_TEAMS, that is the key
    // fetchPermissions writes.
    return SipApplication.getInstance().getDataStore()
      .getBoolean(SipApplication.getInstance(), permission.name());
  }

  @Override
  public boolean isPermissionsSet() {
    // The marker key is written only by a successful fetchPermissions.
    return SipApplication.getInstance().getDataStore()
      .getBoolean(SipApplication.getInstance(), "st_permissions_set");
  }

  @Override
  public void fetchPermissions(final PermissionsCallback callback) {
    repository.getStandalonePermissions()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(new ResultSubscriber<StandalonePermissions>() {
         @Override
         protected void onAnyError(Throwable e) {
             callback.onPermissionsError(e.getLocalizedMessage());
         }

       @Override
       protected void onSuccess(StandalonePermissions standalonePermissions) {
         SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getInstance(),
           "st_permissions_set", true);
         // Only CREATE_TEAMS is persisted. Any other data in the response reaches the caller
         // through the callback alone.
         SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getInstance(),
                   StandalonePermissions.Permission.CREATE_TEAMS.name(),
                   standalonePermissions.getCreateTeams());
         callback.onPermissionsLoaded(standalonePermissions);
       }
   });
  }

}
