/*
 * Contract for loading one page of notifications filtered by type, subtype and status, with a
 * callback that is told whether the page is the first one.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.NotificationItem;

import java.util.List;

public interface NotificationsInteractor {

  void fetchNotifications(int offset, int limit, String type, String subtype,
      String status, NotificationsCallback callback);

  interface NotificationsCallback {
    void onNotificationsLoaded(List<NotificationItem> items, boolean isFirstPage);
    void onError(String message);
  }

}
