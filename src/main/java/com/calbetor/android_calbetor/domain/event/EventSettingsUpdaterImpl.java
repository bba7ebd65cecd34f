/*
 * Sends an event cancellation, with its message and notification flag, through EventApi and
 * reports the outcome to SettingsCallback. On failure the throwable's localized message is passed
 * on; thread choice is left to the cancelEvent observable.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class EventSettingsUpdaterImpl implements EventSettingsUpdater {

    private final EventApi remoteStore;

    public EventSettingsUpdaterImpl(EventApi remoteStore) {
        this.remoteStore = remoteStore;
    }

    @Override
    public void cancelEvent(final String eventId, String teamId, String message, boolean sendNotification, final SettingsCallback callback) {
        // teamId, message and sendNotification go to the request in this order without any checks
        // here.
        remoteStore.cancelEvent(eventId, teamId, message, sendNotification).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onSettingsUpdateFailed(throwable.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(Object result) {
                // Only the event id is echoed back. The notification flag is not returned, so
                // callers keep their own copy.
                callback.onSettingsUpdated(eventId);
            }
        });
    }
}
