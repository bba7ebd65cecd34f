/*
 * Declares the operations an event-creation screen uses on its presenter. These cover reading and
 * editing the event being built, checking event-type permissions, starting or restoring state
 * through init, and saving. It is a Presenter bound to an EventCreationView.
 */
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

public interface EventCreationPresenter extends Presenter<EventCreationView> {
    String getEventType();

    String getFormattedStartTime();

    /**
     * In EventCreationPresenterImpl, a false result also shows a permission error on the attached
     * view.
     */
    boolean canSetEventType(String eventType);

    boolean isLeagueEvent();

    boolean isNotifyTeam();

    boolean isHome();

    /**
     * The arguments are used by position. EventCreationPresenterImpl treats the first as the venue
     * text, the second as the custom type for "Other" events and the third as the opponent name.
     */
    void saveEvent(String locationString, String opponentTypeText,
                   String awayHomeStr);

    void setHome(boolean isChecked);

    void setStartDate(Calendar timeContainer);

    /**
     * Adjusts the Calendar passed to setStartDate(Calendar), which must be supplied first.
     */
    void setStartTime(int selectedHour, int selectedMinute);

    void setDurationMinutes(int type);

    long getStartTimeMillis();

    void setNotifyTeam(boolean isChecked);

    boolean isRecipientNotified(MetaEvent.Recipient parent);

    void setRecipientNotified(MetaEvent.Recipient parent, boolean isChecked);

    void setEventType(String title);

    void setLocation(Location location);

    void setOpponent(Opponent opponent);

    void setRecurrence(EventRecurrence recurrence);

    EventRecurrence getRecurrence();

    /**
     * Unlike getRecurrence, the implementation creates and keeps a type-0 recurrence when none is
     * held, so it returns non-null.
     */
    EventRecurrence getSelectedRecurrence();

    Location getLocation();

    Opponent getOpponent();

    boolean isEventTypeLocked();

    void setPrivate(boolean checked);

    void init(Bundle savedInstanceState, String teamId, Team team, Event event);

    void setTeam(Team team);

    String getLocationName();

    Team getTeam();

    boolean isStartTimeSet();

    boolean hasOpponents();


}
