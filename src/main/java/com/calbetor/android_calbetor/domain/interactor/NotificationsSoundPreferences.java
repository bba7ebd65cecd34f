/*
 * One boolean switch for the notification sound.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface NotificationsSoundPreferences {
    void setNotificationsSound(boolean isNotificationsSound);
    boolean isNotificationsSound();
}
