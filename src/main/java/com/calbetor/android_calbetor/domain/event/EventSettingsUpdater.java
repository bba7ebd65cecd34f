package com.calbetor.android_calbetor.domain.event;

public interface EventSettingsUpdater {

    public interface SettingsCallback {
        void onSettingsUpdated(String eventId);

        void onSettingsUpdateFailed(String errorMessage);
    }

    /**
     * Cancels an event, sending a message and the sendNotification flag. The result arrives through
     * SettingsCallback.
     */
    void cancelEvent(String eventId, String teamId, String message, boolean sendNotification, SettingsCallback callback);

}
