package com.calbetor.android_calbetor.domain.event;

public interface EventRemover {

    public interface RemoveEventCallback {
        void onEventRemoved(String removedEventId);

        void onEventRemoveFailed(String errorMessage);
    }

    /**
     * Deletes an event by id. On success the callback echoes that id.
     */
    void removeEvent(String eventId, RemoveEventCallback callback);

}
