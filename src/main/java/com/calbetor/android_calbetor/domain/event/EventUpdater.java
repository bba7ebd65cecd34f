package com.calbetor.android_calbetor.domain.event;

/**
 * Updates an event's details, notes and location; the outcome arrives only through UpdateCallback.
 */
public interface EventUpdater {

    public void updateEvent(String teamId, String eventId, String details, String notes, String location, UpdateCallback callback);

    public interface UpdateCallback{
        public void onError(String error);
        public void onSuccess();
    }
}
