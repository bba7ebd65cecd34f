package com.calbetor.android_calbetor.ui.eventcreation;

import android.os.Bundle;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.EventRecurrence;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.domain.model.MetaEvent;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.Calendar;

/**
 * Holds the state of an event being created or edited and reports results through
 * EventCreationView.
 */
public interface EventCreationPresenter extends Presenter<EventCreationView> {
    String getEventType();

    String getNotes();

    boolean isEventTypeAllowed(String eventType);

    boolean isOther();

    boolean isPrivate();

    boolean isNotificationEnabled();

    /**
     * The first argument becomes the venue. The second is used as the custom type only for "Other"
     * events. The third is the opponent text when no Opponent object is used.
     */
    void saveEvent(String locationString, String opponentTypeText,
                   String awayHomeStr);

    void setPrivate(boolean isChecked);

    void setStartTime(Calendar timeContainer);

    /**
     * Adjusts the Calendar passed to setStartTime(Calendar), which must be supplied first.
     */
    void setStartTime(int selectedHour, int selectedMinute);

    void setRepeatType(int type);

    long getStartTimeMillis();

    void setNotification(boolean isChecked);

    boolean getMetaEventFlag(MetaEvent.Recipient parent);

    void setMetaEventFlag(MetaEvent.Recipient parent, boolean isChecked);

    void setTitle(String title);

    void setLocation(Location location);

    void setOpponent(Opponent opponent);

    void setRecurrence(EventRecurrence recurrence);

    EventRecurrence getRecurrence();

    /**
     * Unlike getRecurrence, this never returns null.
     */
    EventRecurrence getOrCreateRecurrence();

    Location getLocation();

    Opponent getOpponent();

    boolean isEditMode();

    void setNotificationEnabled(boolean checked);

    /**
     * A null team makes the team load asynchronously from teamId before the event data exists.
     */
    void restoreOrCreateEvent(Bundle savedInstanceState, String teamId, Team team, Event event);

    void setTeam(Team team);

    String getLocationName();

    Team getTeam();

    boolean isStartTimeSet();

    boolean shouldShowOpponent();


}
