/*
 * Fetches a page of notifications from the user API and reports it to a callback. The request runs
 * on the IO scheduler, and results are delivered on the Android main thread.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationsInteractorImpl implements NotificationsInteractor {

  private UserApi repository;

  public NotificationsInteractorImpl(UserApi repository) {
    this.repository = repository;
  }

  @Override
  public void fetchNotifications(final int offset, int limit , String type, String subtype,
      String status, final NotificationsInteractor.NotificationsCallback callback) {

    // isFirstPage comes from the offset alone, whatever the limit: offset 0 gives true and offset
    // 20 gives false.
    repository.listNotifications(offset, limit, type, subtype, status)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResultSubscriber<List<NotificationItem>>() {
      @Override
      protected void onSuccess(List<NotificationItem> notificationItems) {
        callback.onNotificationsLoaded(notificationItems, offset == 0);
      }

      @Override
      protected void onAnyError(Throwable throwable) {
        callback.onError(throwable.getLocalizedMessage());
      }
    });
  }

}
