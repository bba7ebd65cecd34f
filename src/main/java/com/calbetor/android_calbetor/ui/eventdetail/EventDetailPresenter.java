/*
 * Operations the event screen calls: loading an event by id and owner team, deleting or cancelling
 * it with a message and notify flag, checking edit, owner, delete and manage rights, and selecting
 * a team for a player card.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface EventDetailPresenter extends Presenter<EventDetailView> {
    void deleteEvent(Event event, String message, boolean notifyAttendees);

    void loadEvent(String guid, String ownerTeamGuid);

    void cancelEvent(Event event, String cancelText, boolean notifyAttendees);

    boolean canEditEvent(String ownerTeamGuid, String eventType);

    boolean isEventOwner(String ownerTeamGuid);

    boolean canDeleteEvent();

    boolean canManageEvent(String teamGuid);

    void selectTeam(Team team);
}
