/*
 * Stores the notification sound switch as a boolean under the "notificationsSound" key in the app
 * data store; the setter writes what the getter reads.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class NotificationsSoundPreferencesImpl implements NotificationsSoundPreferences {
    @Override
    public void setNotificationsSound(boolean isNotificationsSound) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), "notificationsSound", isNotificationsSound);
    }

    @Override
    public boolean isNotificationsSound() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "notificationsSound");
    }
}
