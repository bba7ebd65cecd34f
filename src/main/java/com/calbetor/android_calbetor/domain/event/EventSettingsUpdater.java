package com.calbetor.android_calbetor.domain.event;

public interface EventSettingsUpdater {

    public interface SettingsCallback {
        void onSettingsUpdated(String eventId);

        void onSettingsUpdateFailed(String errorMessage);
    }

    /**
     * Sets one named flag of an event to newState. The result arrives through SettingsCallback.
     */
    void updateEventSettings(String eventId, String eventType, String settingName, boolean newState, SettingsCallback callback);

}
