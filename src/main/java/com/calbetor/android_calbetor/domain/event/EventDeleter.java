/*
 * Declares removal of an event, taking the Event, the deletedEvent string and a
 * DeleteEventCallback that reports success or an error message.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.Event;

public interface EventDeleter {

    public interface DeleteEventCallback {

        void onEventDeleted();

        void onEventDeletionFailed(String errorMessage);

    }

    void deleteEvent(Event eventToDelete, String deletedEvent, DeleteEventCallback callback);

}
