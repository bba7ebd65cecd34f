/*
 * Builds or edits one MetaEvent for the creation screen and saves it through MetaEventSaver. init
 * first restores a saved Bundle, then either uses the given team or loads one through
 * TeamInteractor. initEventData then fills defaults for a new event or keeps the restored or
 * supplied one. The screen edits metaEvent directly through setters, while location, opponent and
 * recurrence are held in fields and merged into metaEvent only inside saveEvent. saveEvent
 * validates the event and then hears back through onMetaEventSaved or onMetaEventSaveFailed.
 */
package com.calbetor.android_calbetor.ui.eventcreation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.event.MetaEventSaver;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.EventRecurrence;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.domain.model.MetaEvent;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.Calendar;
import java.util.Date;

/**
 * Every method except onCreate, onSaveInstanceState, init and loadTeam requires
 * metaEvent to be set by initEventData first.
 */
public class EventCreationPresenterImpl extends BasePresenter implements
        MetaEventSaver.SaveMetaEventCallback, EventCreationPresenter {

    /**
     * Bundle keys. Each one is written in onSaveInstanceState and read back under the same key in
     * onCreate.
     */
    private static final String EVENT_CREATION_TEAM = "event_creation_team";
    private static final String EVENT_CREATION_METAEVENT = "event_creation_meta_event";
    private static final String EVENT_CREATION_LOCATION = "event_creation_location";
    private static final String EVENT_CREATION_OPPONENT = "event_creation_opponent";
    private static final String EVENT_CREATION_RECURRENCE = "event_creation_recurrence";
    private static final String EVENT_CREATION_START_TIME = "event_creation_start_time";
    private static final String EVENT_CREATION_EDIT_MODE = "event_creation_edit_mode";
    private static final String EVENT_CREATION_START_TIME_SET = "event_creation_start_time_set";

    /**
     * Only saveMetaEvent is used, with this presenter passed as the callback.
     */
    private final MetaEventSaver eventRepository;
    private final TeamInteractor teamRepository;
    /**
     * Answers the per-team permission checks made in initEventData and canSetEventType.
     */
    private final AppEventSender permissionChecker;

    private Team team;
    private MetaEvent metaEvent;
    /**
     * Held apart from metaEvent. saveEvent decides whether it goes into metaEvent as an object or
     * only as id and name text.
     */
    private Location location;
    /**
     * Copied into metaEvent's title and opponent only during saveEvent, and only for non-league
     * games with opponents enabled.
     */
    private Opponent opponent;
    /**
     * Applied to metaEvent at save time only for non-league Practice events, and only when
     * non-null.
     */
    private EventRecurrence recurrence;
    /**
     * The same Calendar object the screen passed to setStartDate; setStartTime changes it in
     * place.
     */
    private Calendar startTime;
    /**
     * True when an existing event is being edited. It locks the event type, and it makes saveEvent
     * keep the existing location text and opponent fields when nothing new is chosen.
     */
    private boolean editMode = false;
    private boolean startTimeSet;
    private EventCreationView view;

    public EventCreationPresenterImpl(Context context, MetaEventSaver eventRepository,
                                      TeamInteractor teamRepository, AppEventSender eventPermissionChecker) {
        super(context);
        this.eventRepository = eventRepository;
        this.teamRepository = teamRepository;
        this.permissionChecker = eventPermissionChecker;
    }

    /**
     * Requires a non-null bundle. init only calls this when one exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Values absent from the bundle come back as null or false. A non-null metaEvent
        // afterwards is what sends initEventData down its restore path.
        this.team = savedInstanceState.getParcelable(EVENT_CREATION_TEAM);
        this.metaEvent = savedInstanceState.getParcelable(EVENT_CREATION_METAEVENT);
        this.location = savedInstanceState.getParcelable(EVENT_CREATION_LOCATION);
        this.opponent = savedInstanceState.getParcelable(EVENT_CREATION_OPPONENT);
        this.recurrence = savedInstanceState.getParcelable(EVENT_CREATION_RECURRENCE);
        this.startTime = (Calendar) savedInstanceState.getSerializable(EVENT_CREATION_START_TIME);
        this.editMode = savedInstanceState.getBoolean(EVENT_CREATION_EDIT_MODE);
        this.startTimeSet = savedInstanceState.getBoolean(EVENT_CREATION_START_TIME_SET);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(EVENT_CREATION_TEAM, team);
        outState.putParcelable(EVENT_CREATION_METAEVENT, metaEvent);
        outState.putParcelable(EVENT_CREATION_LOCATION, location);
        outState.putParcelable(EVENT_CREATION_OPPONENT, opponent);
        outState.putParcelable(EVENT_CREATION_RECURRENCE, recurrence);
        outState.putSerializable(EVENT_CREATION_START_TIME, startTime);
        outState.putBoolean(EVENT_CREATION_EDIT_MODE, editMode);
        outState.putBoolean(EVENT_CREATION_START_TIME_SET, startTimeSet);
    }

    @Override
    public void setTeam(Team team) {
        this.team = team;
        if (team != null) {
            metaEvent.setTeamId(team.getTeamId());
            metaEvent.setHomeTeam(team.getName());
            // This copy of isStandaloneTeam() is what hasOpponents returns when both opponent flags
            // are on.
            metaEvent.setSelected(team.isStandaloneTeam());
        } else {
            // An empty id makes saveEvent stop with the select-a-team error.
            metaEvent.setTeamId("");
        }
        if (isViewAttached(view)) {
            view.updateTeam(team);
        }
    }

    @Override
    public Team getTeam() {
        return team;
    }

    @Override
    public boolean isStartTimeSet() {
        return startTimeSet;
    }

    @Override
    public String getLocationName() {
        // Requires a non-null location. The name wins when non-empty; otherwise the title is
        // returned, even if that is empty too.
        if (!TextUtils.isEmpty(location.getName())) {
            return location.getName();
        }
        return location.getTitle();
    }

    @Override
    public boolean hasOpponents() {

        boolean showOpponents = SipApplication.getInstance().getFeatureFlags()
                .getBoolean("events.enable_opponents_only_st.bool");

        boolean enableOpponents = SipApplication.getInstance().getFeatureFlags()
                .getBoolean("events.opponents.bool");

        // League games never have opponents. Example: a non-league game with events.opponents on
        // and events.enable_opponents_only_st off returns true. With both flags on it returns the
        // selected flag, and with events.opponents off it returns false.
        if (!metaEvent.isLeagueGame()) {
            if (enableOpponents) {
                if (showOpponents) {
                    return metaEvent.isSelected();
                }
                // FF OFF
                return true;
            } else {
                // OPPONENTS FF OFF
                return false;
            }
        }
        return false;
    }

    @Override
    public void saveEvent(String venueText, String customTypeText,
                          String oponnentName) {

        // The venue is written before any check, so it stays on metaEvent even when the save stops
        // with an error below.
        metaEvent.setVenue(venueText);

        if (TextUtils.isEmpty(metaEvent.getTeamId())) {
            if (isViewAttached(view)) {
                view.showError(context.getString(R.string.error_select_a_team));
            }
            return;
        }

        if (location != null) {
            // If the location has no id, the Location is associated to the
            // MetaEvent
            if (location.getId() == null
                    && (metaEvent.getLocation() != null
                    || (!team.isLeagueTeam() && SipApplication
                    .getInstance().getFeatureFlags().getBoolean("events.locations.bool")))) {
                // Verified is the inverse of the team being standalone. Notes and description are
                // cleared so the text form of a location does not remain beside the object.
                location.setVerified(!team.isStandaloneTeam());
                metaEvent.setLocation(location);
                metaEvent.setNotes(null);
                metaEvent.setDescription(null);
            } else {
                // Else we clear the MetaEvent's location and just save the
                // location name as text
                metaEvent.setLocation((Location) null);
                // The location id goes into notes and its display name into description. A
                // location without an id leaves notes null here.
                metaEvent.setNotes(location.getId());
                metaEvent.setDescription(getLocationName());
            }
        } else if (!editMode) {
            metaEvent.setNotes(null);
            metaEvent.setDescription(null);
        }

        // These equals calls assume the event type is non-null; initEventData sets one on every
        // new event.
        if (metaEvent.getEventType()
                .equals("Other")) {
            metaEvent.setCustomType(customTypeText);
        }

        if (metaEvent.getEventType().equals("Game")) {
            // Example: a non-league game with both opponent flags on and selected true takes the
            // opponent branch, while a league game stores the typed opponent name instead.
            if (!metaEvent.isLeagueGame()
                    && hasOpponents()
                    && SipApplication.getInstance().getFeatureFlags()
                    .getBoolean("events.opponents.bool")) {
                if (opponent != null) {
                    metaEvent.setTitle(opponent.getTeamId());
                    metaEvent.setOpponent(opponent.getTeamName());
                } else if (!editMode) {
                    metaEvent.setTitle("");
                    metaEvent.setOpponent("");
                }
            } else {
                metaEvent.setOpponent(oponnentName);
            }
        }

        if (metaEvent.getEventType().equals(
                "Practice")
                && !metaEvent.isLeagueGame()) {
            if (recurrence != null) {
                metaEvent.setRecurrence(recurrence);
            }
        }

        // Teams whose id starts with "LA-" need non-empty notes. Only a location carrying an id,
        // or an edited event's existing notes, supplies them.
        if (metaEvent.getTeamId().startsWith("LA-")
                && TextUtils.isEmpty(metaEvent.getNotes())) {
            if (isViewAttached(view)) {
                view.showError(context
                        .getString(R.string.error_select_a_location));
            }
            return;
        }

        // Zero is the value initEventData gives a new event, so this catches a start time never
        // set through setStartTime.
        if(metaEvent.getStartTimeMillis() == 0) {
            if (isViewAttached(view)) {
                view.showError(getString(R.string.error_event_set_start_date));
            }
            return;
        }

        // This runs after setCustomType above, so an empty custom-type field on an "Other" event
        // stops the save.
        if (metaEvent.getEventType().equals("Other")
                && TextUtils.isEmpty(metaEvent.getCustomType())) {
            if (isViewAttached(view)) {
                view.showError(context.getString(R.string.error_enter_a_title));
            }
            return;
        }

        // Loading is shown only after every check passes, so an early return never leaves it
        // visible.
        if (isViewAttached(view)) {
            view.showLoading();
        }

        eventRepository.saveMetaEvent(metaEvent, this);
    }

    @Override
    public boolean isNotifyTeam() {
        return metaEvent.isPublished();
    }

    @Override
    public boolean isLeagueEvent() {
        return metaEvent.isLeagueGame();
    }

    @Override
    public boolean isHome() {
        return metaEvent.isHome();
    }

    @Override
    public void setHome(boolean isChecked) {
        metaEvent.setHome(isChecked);
    }

    @Override
    public long getStartTimeMillis() {
        return metaEvent.getStartTimeMillis();
    }

    @Override
    public void setStartDate(Calendar timeContainer) {
        startTime = timeContainer;
    }

    @Override
    public void setDurationMinutes(int type) {
        metaEvent.setDurationMinutes(type);
    }

    /**
     * Needs startTime from setStartDate(Calendar) first; a new event clears it to null, so calling
     * this first throws NullPointerException.
     */
    @Override
    public void setStartTime(int selectedHour, int selectedMinute) {
        startTimeSet = true;
        // Only hour and minute change; the date and the seconds come from the Calendar given to
        // setStartDate. Choosing 18 and 30 gives 18:30 on that day.
        startTime.set(Calendar.HOUR_OF_DAY, selectedHour);
        startTime.set(Calendar.MINUTE, selectedMinute);
        metaEvent.setStartTimeMillis(startTime.getTimeInMillis());
    }

    @Override
    public String getFormattedStartTime() {
        return metaEvent.getFormattedStartTime();
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public void setOpponent(Opponent opponent) {
        this.opponent = opponent;
    }

    @Override
    public void setRecurrence(EventRecurrence recurrence) {
        this.recurrence = recurrence;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public Opponent getOpponent() {
        return opponent;
    }

    @Override
    public EventRecurrence getRecurrence() {
        return recurrence;
    }

    @Override
    public EventRecurrence getSelectedRecurrence() {
        if (recurrence == null) {
            // Created lazily and kept in the field, so a later getRecurrence call or save sees
            // this type-0 recurrence.
            recurrence = new EventRecurrence();
            recurrence.setRecurrenceType(0);
        }
        return recurrence;
    }

    @Override
    public void setNotifyTeam(boolean isChecked) {
        metaEvent.setPublished(isChecked);
    }

    @Override
    public void setRecipientNotified(MetaEvent.Recipient recipient, boolean isChecked) {
        metaEvent.getRoleVisibility().put(recipient, isChecked);
    }

    @Override
    public boolean isRecipientNotified(MetaEvent.Recipient recipient) {
        return metaEvent.getRoleVisibility().get(recipient);
    }

    @Override
    public void setEventType(String title) {
        metaEvent.setEventType(title);
    }

    @Override
    public String getEventType() {
        return metaEvent.getEventType();
    }

    @Override
    public boolean isEventTypeLocked() {
        return editMode;
    }

    @Override
    public void setPrivate(boolean checked) {
        // The private choice is stored in metaEvent's all-day flag.
        metaEvent.setAllDay(checked);
    }

    @Override
    public void init(Bundle savedInstanceState, String teamId, Team team,
                                     Event event) {
        // We Must deside if we should Init the Event or restore it
        if (savedInstanceState != null) {
            // Restoring first means a saved metaEvent already exists when initEventData runs, so
            // it is kept rather than rebuilt.
            onCreate(savedInstanceState);
        }

        // A Team is needed to intansiate the EventData
        if (team == null) {
            if (isViewAttached(view)) {
                view.showTeamSelectionRequired();
            }
            // initEventData runs later from the team callback once a team arrives. On error, no
            // event data is set up.
            loadTeam(teamId, event);
        } else {
            // Init Or Restore the Event Data
            initEventData(team, event);
        }
    }

    /**
     * Requires an attached view, since it calls view methods without the isViewAttached guard.
     * With no bundle and no event it builds defaults. A passed event replaces any metaEvent and
     * turns on edit mode, and a restored bundle keeps its metaEvent and edit mode.
     */
    private void initEventData(Team team, Event event) {
        this.team = team;

        if (event != null) {
            metaEvent = new MetaEvent(event);
            // An existing event already carries its start time, so isStartTimeSet reports true.
            startTimeSet = true;
        }

        if (metaEvent == null) {

            metaEvent = new MetaEvent();
            // Setting up the MetaEvent
            metaEvent.setSelected(team.isStandaloneTeam());
            metaEvent.setAllDay(false);
            metaEvent.setHome(true);

            // Published by default
            metaEvent.setPublished(true);

            /*
             * The default event type depends on the team permissions: GAME,
             * then PRACTICE, otherwise OTHER.
             */
            if (permissionChecker.canSend(this.team.getTeamId(),
                    8)
                    || permissionChecker
                    .canSend(this.team.getTeamId(), 512)
                    || permissionChecker.canSend(this.team.getTeamId(),
                    4096)) {
                metaEvent.setEventType("Game");
            } else if (permissionChecker.canSend(this.team.getTeamId(),
                    2048)) {
                metaEvent.setEventType("Practice");
            } else if (permissionChecker.canSend(this.team.getTeamId(),
                    16384)) {
                metaEvent.setEventType("Other");
            } else  {
                metaEvent.setEventType("Other");
            }

            // Clears the Event Time
            startTime = null;
            metaEvent.setStartTimeMillis(0);

            // The Away Team starts empty
            metaEvent.setAwayTeam("");

            EventRecurrence recurrence = new EventRecurrence();
            recurrence.setRecurrenceEndDate((Date) null);
            recurrence.setDaysOfWeek(null);
            recurrence.setRecurrenceType(0);
            metaEvent.setRecurrence(recurrence);
            metaEvent.setDurationMinutes(60);

            // setTeam now fills the team id, home team name and selected flag, and updates the
            // view if one is attached.
            setTeam(team);

            if (!metaEvent.isLeagueGame()) {
                // With this blank opponent, saveEvent's opponent branch has a non-null object even
                // before the user picks one.
                opponent = new Opponent();
                opponent.setTeamId(null);
                opponent.setTeamName("");
            }

            view.showTeam(team);
            editMode = false;
        } else {
            view.updateTeam(team);
            metaEvent.setSelected(team.isStandaloneTeam());
            // Once true, edit mode stays true, and a passed event turns it on.
            editMode = editMode || event != null;
        }

        // Sent on both paths, after metaEvent is settled for this init.
        view.onEventDataSet(metaEvent);
    }

    @Override
    public boolean canSetEventType(String eventType) {
        // Either of these two permissions allows every event type, so the switch is skipped.
        if (permissionChecker.canSend(team.getTeamId(), 8)
                || permissionChecker.canSend(team.getTeamId(), 512)) {
            return true;
        }

        // Each type also accepts the permissions of the types listed after it
        switch (eventType) {
            // Example: "Practice" with only 16384 fails its own check, falls through into the
            // "Other" case and returns true there. An unknown type string goes to default and
            // returns false.
            case "Game":
                if (permissionChecker.canSend(team.getTeamId(), 4096)) {
                    return true;
                }
            case "Practice":
                if (permissionChecker.canSend(team.getTeamId(), 2048)) {
                    return true;
                }
            case "Other":
                if (permissionChecker.canSend(team.getTeamId(), 16384)) {
                    return true;
                }
                break;
            default:
                break;
        }

        // Every false result shows the permission error when a view is attached.
        if (isViewAttached(view)) {
            view.showError(getString(
                    R.string.error_permission_for_type_of_event));
        }

        return false;
    }

    @Override
    public void detachView() {
        // While this is null, the isViewAttached checks elsewhere skip their view calls.
        view = null;
    }

    @Override
    public void attachView(EventCreationView v) {
        view = v;
    }

    @Override
    public void onMetaEventSaved() {
        if (isViewAttached(view)) {
            // The loading indicator is not hidden here; the view receives the saved metaEvent.
            view.onEventPosted(metaEvent);
        }
    }

    @Override
    public void onMetaEventSaveFailed(String message) {
        if (isViewAttached(view)) {
            view.hideLoading();
            view.showError(message);
        }
    }

    public void loadTeam(String teamId, final Event event) {
        // The team arrives through a callback. onTeam stores it and builds the event data, while
        // onTeamError shows only a generic error and builds nothing.
        teamRepository.setFavoriteTeam(new TeamInteractor.TeamCallback() {
            @Override
            public void onTeam(Team team) {
                EventCreationPresenterImpl.this.team = team;
                initEventData(team, event);
            }

            @Override
            public void onTeamError(String message) {
                if (isViewAttached(view)) {
                    view.showError(getString(R.string.default_error));
                }
            }
        }, teamId);
    }

}
