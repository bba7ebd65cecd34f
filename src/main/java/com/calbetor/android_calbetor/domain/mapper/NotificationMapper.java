/*
 * Converts the API notification list into NotificationItem domain objects. The converter guards
 * against a null container, then maps each nested entry through the private toNotificationItem,
 * which copies every field one to one.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.NotificationList;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class NotificationMapper {

    public static RxHelper.Mapper<NotificationList, List<NotificationItem>> converter = new RxHelper.Mapper<NotificationList, List<NotificationItem>>() {
        @Override
        public List<NotificationItem> map(NotificationList apiNotificationList) {
            List<NotificationItem> notificationItems = new ArrayList();
            // Only the outer object is checked: a null container gives an empty list, but
            // notifications itself must be non-null for the loop.
            if (apiNotificationList != null) {
                for(NotificationList.NotificationItem2 apiNotificationItem: apiNotificationList.notifications) {
                    notificationItems.add(toNotificationItem(apiNotificationItem));
                }
            }
            return notificationItems;
        }
    };

    /**
     * Private, so it is reached only through the converter.
     */
    private static NotificationItem toNotificationItem(NotificationList.NotificationItem2 apiNotificationItem) {
        NotificationItem notificationItem = new NotificationItem();
        notificationItem.setGuid(apiNotificationItem.guid);
        notificationItem.setType(apiNotificationItem.type);
        notificationItem.setSubtype(apiNotificationItem.subtype);
        notificationItem.setMessage(apiNotificationItem.message);
        notificationItem.setData(apiNotificationItem.data);
        notificationItem.setStatus(apiNotificationItem.status);
        notificationItem.setCreationTimestamp(apiNotificationItem.creationTimestamp);
        return notificationItem;
    }
}
