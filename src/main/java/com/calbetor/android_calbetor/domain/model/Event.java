/*
 * Holds one feed event and turns its raw values into display text: team names with a "TBD"
 * fallback, titles, addresses, status labels and time ranges. The time-based text is computed by
 * DateUtils from the start and end time strings and worded with strings from SipApplication's
 * context. Several fields hold a value other than their name says, and the accessors map each
 * property to its field, so other code should read and write through the accessors. Event(Parcel)
 * reads fields in the exact order writeToParcel writes them, and both leave the base feed item's
 * part for last.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.TeamUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Event extends BaseFeedItem implements Parcelable {
    /**
     * Rebuilds an Event through the protected Event(Parcel) constructor; newArray only sizes an
     * empty array for the framework.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
    /**
     * String fields start as "" so a default-constructed event reads empty rather than null; the
     * long constructor, every setter but the two logo-URL ones, and a parcel can still put null in
     * them.
     */
    private String sipId = "";
    private String teamId = "";
    private String eventType = "";
    private String venueStreet = "";
    private String venueState = "";
    private String venueZip = "";
    private String venueName = "";
    private String venueCity = "";
    private String eventCode = "";
    private String name = "";
    private String opponentName = "";
    private String opponentAbbreviation = "";
    private String homeTeamName = "";
    private String awayTeamName = "";
    private String homeTeamId = "";
    private String homeTeamLogoUrl = "";
    private String homeTeamRecord = "";
    private String awayTeamId = "";
    private String awayTeamLogoUrl = "";
    private String awayTeamRecord = "";
    private String eventNotes = "";
    private String eventDetails = "";
    private String leagueAbbreviation = "";
    private boolean homeGame;
    /**
     * Both coordinates stay null until set; hasValidCoordinates treats null, 0 and -1 alike as
     * having no position.
     */
    private Double latitude;
    private Double longitude;
    /**
     * The status, label, range and formatting methods read only startDateString and endDateString;
     * these Date fields are only stored, parcelled and handed back.
     */
    private Date startDate;
    private Date localStartDate;
    private Date localEndDate;
    private String startDateString = "";
    private String endDateString = "";
    private Date lastUpdated;
    private String status = "";
    private boolean confirmed;
    private Score homeScore;
    private Score awayScore;
    /**
     * Starts empty, but setTasks can replace it with null or with the caller's own list, which is
     * stored as given; addTask and getSnackTasks therefore check for null.
     */
    private List<Task> tasks = new ArrayList<>();
    /**
     * Set only through setRestrictedLeague or a parcel; the no-argument and long constructors
     * leave it false.
     */
    private boolean restrictedLeague;

    public Event() {
        super();
        // The no-argument and long constructors both tag the item as "event" here; Event(Parcel)
        // does not assign this field itself.
        mBaseType = "event";
    }

    /**
     * homeGame, the two scores and tasks are not parameters, so they keep their defaults: false,
     * null, null and an empty list. Values are stored as given, with no null-to-"" step like the
     * one in setHomeTeamLogoUrl and setAwayTeamLogoUrl.
     */
    public Event(String sipId, String teamId, String eventType, String venueCity, String venueState,
                 String venueCountry, String venueName, String venueStreet, String locationResourceId, String name,
                 String description, String customTeamName, String homeTeamName, String awayTeamName,
                 String homeTeamId, String awayTeamId, String homeTeamPrimaryColor, String homeTeamSecondaryColor,
                 String awayTeamPrimaryColor, String awayTeamSecondaryColor, String homeTeamLogoUrl, String awayTeamLogoUrl,
                 String leagueAbbreviation, Double latitude, Double longitude, Date startDate,
                 String startDateString, Date localStartDate, Date endDate, String endDateString,
                 Date localEndDate, String status, boolean trackAttendance) {
        this.sipId = sipId;
        this.teamId = teamId;
        this.eventType = eventType;
        // Parameters go into the shifted fields the accessors read, e.g. venueCity lands in
        // venueStreet, so that each value comes back from the getter named like its parameter, the
        // "TBD" team-name fallback aside.
        this.venueStreet = venueCity;
        this.venueState = venueState;
        this.venueZip = venueCountry;
        this.venueName = venueName;
        this.venueCity = venueStreet;
        this.eventCode = locationResourceId;
        this.name = name;
        // an event's title is its name (tag labels and the edit checks read getTitle)
        setTitle(name);
        this.opponentName = description;
        this.opponentAbbreviation = customTeamName;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.homeTeamId = homeTeamId;
        this.homeTeamLogoUrl = awayTeamId;
        this.homeTeamRecord = homeTeamPrimaryColor;
        this.awayTeamId = homeTeamSecondaryColor;
        this.awayTeamLogoUrl = awayTeamPrimaryColor;
        this.awayTeamRecord = awayTeamSecondaryColor;
        this.eventNotes = homeTeamLogoUrl;
        this.eventDetails = awayTeamLogoUrl;
        this.confirmed = trackAttendance;
        this.status = status;
        this.lastUpdated = localEndDate;
        this.endDateString = endDateString;
        this.localEndDate = endDate;
        this.localStartDate = localStartDate;
        this.startDateString = startDateString;
        this.startDate = startDate;
        this.longitude = longitude;
        this.latitude = latitude;
        this.leagueAbbreviation = leagueAbbreviation;
        mBaseType = "event";
    }


    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    // EventMapper and DbEventDTO keep the venue's city in venueStreet, its country in venueZip
    // and its street address in venueCity.
    public String getVenueCity() {
        return venueStreet;
    }

    public void setVenueCity(String venueCity) {
        this.venueStreet = venueCity;
    }

    public String getVenueState() {
        return venueState;
    }

    public void setVenueState(String venueState) {
        this.venueState = venueState;
    }

    public String getVenueCountry() {
        return venueZip;
    }

    public void setVenueCountry(String venueCountry) {
        this.venueZip = venueCountry;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueStreet() {
        return venueCity;
    }

    public void setVenueStreet(String venueStreet) {
        this.venueCity = venueStreet;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // EventMapper and DbEventDTO keep the event's description in the opponentName field.
    public String getDescription() {
        return opponentName;
    }
    public void setDescription(String description) { this.opponentName = description; }
    // EventMapper and DbEventDTO keep the custom team name in the opponentAbbreviation field.
    public String getCustomTeamName() {
        return opponentAbbreviation;
    }

    // EventMapper and DbEventDTO keep the venue's resource id in the eventCode field.
    public void setLocationResourceId(String locationResourceId) {
        this.eventCode = locationResourceId;
    }

    public String getLeagueAbbreviation() {
        return leagueAbbreviation;
    }

    public void setLeagueAbbreviation(String leagueAbbreviation) {
        this.leagueAbbreviation = leagueAbbreviation;
    }

    public boolean isHomeGame() {
        return homeGame;
    }

    public void setHomeGame(boolean homeGame) {
        this.homeGame = homeGame;
    }

    public String getHomeTeamName() {
        // Null and empty both read as "TBD", so getEventTitle and getHomeTeamLabel, which go
        // through this getter, never work from a blank home name.
        if (TextUtils.isEmpty(homeTeamName)) return "TBD";

        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamName() {
        // Same "TBD" fallback as the home name, used by getEventTitle and getAwayTeamLabel.
        if (TextUtils.isEmpty(awayTeamName)) return "TBD";

        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    // EventMapper and DbEventDTO keep the away team id in the homeTeamLogoUrl field.
    public String getAwayTeamId() {
        return homeTeamLogoUrl;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.homeTeamLogoUrl = awayTeamId;
    }

    // EventMapper and DbEventDTO keep the team colours in the homeTeamRecord, awayTeamId,
    // awayTeamLogoUrl and awayTeamRecord fields.
    public String getHomeTeamPrimaryColor() {
        return homeTeamRecord;
    }

    public void setHomeTeamPrimaryColor(String homeTeamPrimaryColor) {
        this.homeTeamRecord = homeTeamPrimaryColor;
    }

    public void setHomeTeamSecondaryColor(String homeTeamSecondaryColor) {
        this.awayTeamId = homeTeamSecondaryColor;
    }

    public String getAwayTeamPrimaryColor() {
        return awayTeamLogoUrl;
    }

    public void setAwayTeamPrimaryColor(String awayTeamPrimaryColor) {
        this.awayTeamLogoUrl = awayTeamPrimaryColor;
    }

    public String getAwayTeamSecondaryColor() {
        return awayTeamRecord;
    }

    public void setAwayTeamSecondaryColor(String awayTeamSecondaryColor) {
        this.awayTeamRecord = awayTeamSecondaryColor;
    }

    // EventMapper and DbEventDTO keep the two team logo URLs in the eventNotes and eventDetails
    // fields.
    public String getHomeTeamLogoUrl() {
        return eventNotes;
    }

    public void setHomeTeamLogoUrl(String homeTeamLogoUrl) {
        // A null value is stored as "", so getHomeTeamLogoUrl returns null only if the constructor
        // or a parcel put null here.
        if (homeTeamLogoUrl == null) {
            this.eventNotes = "";
        } else {
            this.eventNotes = homeTeamLogoUrl;
        }
    }

    public String getAwayTeamLogoUrl() {
        return eventDetails;
    }

    public void setAwayTeamLogoUrl(String awayTeamLogoUrl) {
        if (awayTeamLogoUrl == null) {
            this.eventDetails = "";
        } else {
            this.eventDetails = awayTeamLogoUrl;
        }
    }

    public boolean isAllDay() {
        // Delegates the one-day judgement on the two time strings to DateUtils; getTimeRange
        // applies the same test to pick its all-day label.
        return DateUtils.isExactlyOneDay(startDateString, endDateString);
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    public Date getLocalStartDate() {
        return localStartDate;
    }

    public void setLocalStartDate(Date localStartDate) {
        this.localStartDate = localStartDate;
    }

    // EventMapper and DbEventDTO keep the UTC end time in localEndDate and the local end time in
    // lastUpdated.
    public Date getEndDate() {
        return localEndDate;
    }

    public void setEndDate(Date endDate) {
        this.localEndDate = endDate;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public void setEndDateString(String endDateString) {
        this.endDateString = endDateString;
    }

    public Date getLocalEndDate() {
        return lastUpdated;
    }

    public void setLocalEndDate(Date localEndDate) {
        this.lastUpdated = localEndDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Score getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(Score awayScore) {
        this.awayScore = awayScore;
    }

    public Score getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Score homeScore) {
        this.homeScore = homeScore;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public void setTasks(List<Task> task) {
        // A non-null list given here is the very list addTask and removeTask later change; passing
        // null makes the next addTask start a fresh list.
        this.tasks = task;
    }

    public String getSipId() {
        return sipId;
    }

    public void setSipId(String sipId) {
        this.sipId = sipId;
    }

    // EventMapper and DbEventDTO keep the track-attendance flag in the confirmed field.
    public boolean isTrackAttendance() {
        return confirmed;
    }

    public void setTrackAttendance(boolean trackAttendance) {
        this.confirmed = trackAttendance;
    }

    public String getLocationResourceId() {
        return eventCode;
    }

    public void removeTask(Task task) {
        // The match position is recorded and the removal made after the loop, because removing
        // from an ArrayList inside a for-each over it throws ConcurrentModificationException.
        boolean foundTask = false;
        int count = 0;
        for (Task tempTask : tasks) {
            // Matches by id rather than by reference and stops at the first hit, so of several
            // tasks sharing an id only one goes; e.g. ids [a, b, b] with b removed leave [a, b].
            if (task.getId().equals(tempTask.getId())) {
                foundTask = true;
                break;
            }
            count++;
        }

        // When nothing matched, count has reached the list size, so this guard keeps remove from
        // running past the end.
        if (foundTask) {
            tasks.remove(count);
        }
    }

    public void addTask(Task task) {
        // setTasks can leave tasks null; a new list is made then so the first added task has
        // somewhere to go.
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        tasks.add(task);
    }

    public String getFormattedStartTime() {
        // Formats the start time string, not the startDate Date; this and the four methods below
        // all work from startDateString through DateUtils.
        return DateUtils.formatTime(startDateString);
    }

    public String getFormattedStartDate() {
        return DateUtils.formatWeekdayDate(startDateString);
    }

    public Date getParsedStartDate() {
        return DateUtils.parseDate(startDateString);
    }

    public String getFormattedStartShortDateTime() {
        return DateUtils.formatShortDateTimeString(startDateString);
    }

    public String getFormattedStartWeekdayDateTime() {
        return DateUtils.formatWeekdayDateTimeString(startDateString);
    }

    public String getHomeTeamLabel() {
        // Initials are taken from getHomeTeamName, so an unnamed home team passes "TBD" to
        // TeamUtils.
        return TeamUtils.getInitials(getHomeTeamName());
    }

    public String getAwayTeamLabel() {
        return TeamUtils.getInitials(getAwayTeamName());
    }

    /**
     * Parts are appended in the order street, city, state, country (the venueCity, venueStreet,
     * venueState and venueZip fields), each only when non-empty. For example "1 Main St",
     * "Austin", "TX", "USA" gives "1 Main St, Austin TX USA". A street alone gives "1 Main St, "
     * with its separator left in place.
     */
    public String getFullAddress() {

        String address = "";
        if (venueCity != null && !venueCity.isEmpty()) {
            address += venueCity + ", ";
        }

        if (venueStreet != null && !venueStreet.isEmpty()) {
            // With street and city only, the city's trailing space stays, e.g. "1 Main St" and
            // "Austin" give "1 Main St, Austin ".
            address += venueStreet + " ";
        }

        if (venueState != null && !venueState.isEmpty()) {
            address += venueState + " ";
        }

        if (venueZip != null && !venueZip.isEmpty()) {
            address += venueZip;
        }


        return address;
    }

    /**
     * True when any one of street, city, state or country is non-empty. venueName is not considered
     * here.
     */
    public boolean hasAddress() {
        final String address = getFullAddress();
        return address != null && !address.isEmpty();
    }


    /**
     * A venue name or a street alone is enough. Without either, city, state and country must all
     * be present. So a country alone passes hasAddress but not this check.
     */
    public boolean hasLocation() {
        if (!TextUtils.isEmpty(venueName)) {
            return true;
        }

        if (!TextUtils.isEmpty(venueCity)) {
            return true;
        }

        return !TextUtils.isEmpty(venueStreet) && !TextUtils.isEmpty(venueState) && !TextUtils.isEmpty(venueZip);
    }

    public String getGameStatus(Date date) {
        // Cancellation wins over timing: a sub type of "Cancelled" or "Canceled", or a status of
        // "CANCELED", gives the cancelled label whatever the date.
        if ((getSubType() != null && (getSubType().equals("Cancelled") || getSubType().equals("Canceled")))
                || (getStatus() != null && getStatus().equals("CANCELED"))) {
            return SipApplication.getAppContext().getString(R.string.cancelled);
        } else if (DateUtils.isBefore(date, startDateString)) {
            if (DateUtils.isAfter(date, endDateString)) { //Between
                return SipApplication.getAppContext().getString(R.string.live_game);
            } else { //After
                return SipApplication.getAppContext().getString(R.string.final_game);
            }
        } else {
            return SipApplication.getAppContext().getString(R.string.pre_game);
        }
    }


    public String getStatusLabel(Date date) {
        String status;
        // Same cancellation test as getGameStatus; isCancelled checks status and eventType
        // instead, so an eventType of "Cancelled Game" alone counts there but not here.
        if ((getSubType() != null && (getSubType().equals("Cancelled") || getSubType().equals("Canceled")))
                || (getStatus() != null && getStatus().equals("CANCELED"))) {
            status = SipApplication.getAppContext().getString(R.string.cancelled);
        } else {
            // A null eventType yields an empty label here, before the equals calls below would be
            // made on it.
            if (this.eventType == null) return "";
            if (DateUtils.isBefore(date, startDateString)) {
                if (DateUtils.isAfter(date, endDateString)) { //Between
                    // Practice and Other events get the info_status_now and info_status_done
                    // wording, every other type the live and final wording; the date tests match
                    // getGameStatus.
                    if (eventType.equals("Practice") || eventType.equals("Other")) {
                        status = SipApplication.getAppContext().getString(R.string.info_status_now);
                    } else {
                        status = SipApplication.getAppContext().getString(R.string.info_status_live);
                    }
                } else { //After
                    if (eventType.equals("Practice") || eventType.equals("Other")) {
                        status = SipApplication.getAppContext().getString(R.string.info_status_done);
                    } else {
                        status = SipApplication.getAppContext().getString(R.string.info_status_final);
                    }
                }
            } else {
                String timeTogo;
                if (eventType.equals("Practice") || eventType.equals("Other")) {
                    timeTogo = SipApplication.getAppContext().getString(R.string.to_go);
                } else {
                    timeTogo = SipApplication.getAppContext().getString(R.string.until_game_time);
                }

                // Before the event the label is the time-since text from DateUtils, a space, then
                // to_go for Practice or Other and until_game_time for any other type.
                status = DateUtils.formatTimeSince(date, startDateString) + " " + timeTogo;
            }

        }

        return status;
    }

    public String getTimeRange() {
        String timeRange = "";
        // Either time string being null gives ""; an exact one-day span gives the all-day label
        // and anything else DateUtils' duration text.
        if (startDateString != null && endDateString != null) {

            try {
                if (DateUtils.isExactlyOneDay(startDateString, endDateString)) {
                    timeRange = SipApplication.getAppContext().getString(R.string.event_all_day);
                } else {
                    timeRange = DateUtils.formatDuration(startDateString, endDateString);
                }
            } catch (Exception e) {
                // A failure in DateUtils is reported to the error reporter instead of being
                // thrown, so the caller still gets "".
                SipApplication.getErrorReporter().logException(e);
            }
        }

        return timeRange;
    }

    public boolean isLaLeague() {
        // The literal comes first so a null abbreviation gives false; only an exact,
        // case-sensitive "LA" matches.
        return "LA".equals(leagueAbbreviation);
    }

    public List<Task> getSnackTasks() {
        // The local list shadows the field, hence this.tasks below; a new list is returned, so
        // this.tasks is untouched, and null tasks, tasks with no type and any type other than
        // exactly "snack" are skipped.
        List<Task> tasks = new ArrayList<>();
        if (this.tasks != null) {
            for (Task task : this.tasks) {
                if (task != null &&
                        task.getType() != null &&
                        "snack".equals(task.getType())) {
                    tasks.add(task);
                }
            }
        }

        return tasks;
    }

    public boolean isCancelled() {
        // Unlike getGameStatus and getStatusLabel, ignores the sub type and also counts an
        // eventType of "Cancelled Game" as cancelled.
        return "CANCELED".equals(status) || "Cancelled Game".equals(eventType);
    }

    /**
     * Accessors under the names other classes use. The sip id is the event's id; the start time
     * string its date; the home team's second colour is kept in awayTeamId, where DbEventDTO and
     * EventMapper put it; the delete right is the feed item's, and an event is editable by whoever
     * may delete it (the only right the backend sends for an event); the associated player is
     * the data only this device knows and keeps across refreshes.
     */
    public String getId() {
        return sipId;
    }

    public String getEventId() {
        return sipId;
    }

    public String getDate() {
        return startDateString;
    }

    public String getAddress() {
        return getFullAddress();
    }

    public boolean hasCoordinates() {
        return hasValidCoordinates();
    }

    public String getDisplayName() {
        return getEventTitle();
    }

    public String getShortName() {
        return getEventTitle();
    }

    public String getHomeTeamLogoInfo() {
        return awayTeamId;
    }

    public String getHomeTeamSecondaryColor() {
        return awayTeamId;
    }

    public SimpleTeam getTeamInfo() {
        return getTeam();
    }

    public boolean isEditable() {
        return isCanDelete();
    }

    public boolean isDeletable() {
        return isCanDelete();
    }

    /**
     * Attendance notes follow attendance tracking: an event that does not track attendance takes
     * no notes.
     */
    public boolean isAttendanceNotesDisabled() {
        return !confirmed;
    }

    /**
     * True for a league event only its league's admins manage; snacks and notes are hidden then.
     */
    public boolean isRestrictedLeague() {
        return restrictedLeague;
    }

    public void setRestrictedLeague(boolean restrictedLeague) {
        this.restrictedLeague = restrictedLeague;
    }

    public String getLocalData() {
        return getAssociatedPlayerId();
    }

    public void setLocalData(String localData) {
        setAssociatedPlayerId(localData);
    }

    public String getEventTitle() {
        String eventTitle = "";
        String homeTeamName = getHomeTeamName();
        String awayTeamName = getAwayTeamName();
        // Switching on a String needs eventType to be non-null; a type other than "Game",
        // "Practice" or "Other" leaves the title "". For a Game with home "Lions" and no away name
        // the result is "Lions vs TBD".
        switch (eventType) {
            case "Game":
                eventTitle = homeTeamName + " vs " + awayTeamName;
                break;
            case "Practice":
                eventTitle = homeTeamName + " " + SipApplication.getAppContext().getString(R.string.practice_camelcase);
                break;
            case "Other":
                // Other events append this.name as it is, so a null name appears as the text
                // "null".
                eventTitle = homeTeamName + " " + this.name;
                break;
        }

        return eventTitle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in Event(Parcel); adding or moving a field means
        // changing both in step, or every later field is read into the wrong place.
        dest.writeByte((byte) (homeGame ? 1 : 0));
        dest.writeString(sipId);
        dest.writeString(teamId);
        dest.writeString(eventType);
        dest.writeString(venueStreet);
        dest.writeString(venueState);
        dest.writeString(venueZip);
        dest.writeString(venueName);
        dest.writeString(this.venueCity);
        dest.writeString(eventCode);
        dest.writeString(name);
        dest.writeString(opponentName);
        dest.writeString(opponentAbbreviation);
        dest.writeString(homeTeamName);
        dest.writeString(awayTeamName);
        dest.writeString(homeTeamId);
        dest.writeString(homeTeamLogoUrl);
        dest.writeString(homeTeamRecord);
        dest.writeString(awayTeamId);
        dest.writeString(awayTeamLogoUrl);
        dest.writeString(awayTeamRecord);
        dest.writeString(eventNotes);
        dest.writeString(eventDetails);
        dest.writeString(leagueAbbreviation);
        // writeValue keeps null coordinates null; the reader restores them with readValue and
        // Double's class loader.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        // Dates travel as epoch milliseconds with -1 standing for null, so a Date of exactly -1 ms
        // would come back as null.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeString(startDateString);
        dest.writeLong(localStartDate != null ? localStartDate.getTime() : -1);
        dest.writeLong(localEndDate != null ? localEndDate.getTime() : -1);
        dest.writeString(endDateString);
        dest.writeString(status);
        dest.writeParcelable(homeScore, flags);
        dest.writeParcelable(awayScore, flags);
        dest.writeByte((byte) (confirmed ? 1 : 0));
        // The tasks go through writeList, so each Task must be a value Parcel can write; the
        // reader passes Task's class loader to rebuild them.
        dest.writeList(tasks);
        dest.writeByte((byte) (restrictedLeague ? 1 : 0));
        // The base feed item's fields come last, matching super.readFromParcel at the end of
        // Event(Parcel).
        super.writeToParcel(dest, flags);
    }

    protected Event(Parcel in) {
        homeGame = in.readByte() != 0;

        sipId = in.readString();
        teamId = in.readString();
        eventType = in.readString();
        venueStreet = in.readString();
        venueState = in.readString();
        venueZip = in.readString();
        venueName = in.readString();
        venueCity = in.readString();
        eventCode = in.readString();
        name = in.readString();
        opponentName = in.readString();
        opponentAbbreviation = in.readString();
        homeTeamName = in.readString();
        awayTeamName = in.readString();
        homeTeamId = in.readString();
        homeTeamLogoUrl = in.readString();
        homeTeamRecord = in.readString();
        awayTeamId = in.readString();
        awayTeamLogoUrl = in.readString();
        awayTeamRecord = in.readString();
        eventNotes = in.readString();
        eventDetails = in.readString();
        leagueAbbreviation = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        long tmpStartDate = in.readLong();
        // -1 is turned back into a null Date, mirroring writeToParcel.
        startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        startDateString = in.readString();
        long tmpLocalStartDate = in.readLong();
        localStartDate = tmpLocalStartDate == -1 ? null : new Date(tmpLocalStartDate);
        long tmpLocalEndDate = in.readLong();
        localEndDate = tmpLocalEndDate == -1 ? null : new Date(tmpLocalEndDate);
        endDateString = in.readString();
        status = in.readString();
        homeScore = in.readParcelable(Score.class.getClassLoader());
        awayScore = in.readParcelable(Score.class.getClassLoader());
        confirmed = in.readByte() != 0;
        // readList adds into the list it is given, so a non-null list must be in place first.
        tasks = new ArrayList<>();
        in.readList(tasks, Task.class.getClassLoader());
        restrictedLeague = in.readByte() != 0;

        super.readFromParcel(in);
    }

    @Override
    public String toString() {
        return "Event{" +
                "mTask=" + tasks +
                ", mTeamId='" + teamId + '\'' +
                ", mSipid='" + sipId + '\'' +
                ", mName='" + name + '\'' +
                '}';
    }

    public boolean hasValidCoordinates() {
        // Null, -1 and 0 on either axis all count as no position, so a point exactly on the
        // equator or prime meridian is rejected; e.g. latitude 0.0 with longitude 10.5 gives
        // false.
        return getLatitude() != null && getLatitude() != -1
                && getLatitude() != 0 & getLongitude() != null
                && getLongitude() != -1 && getLongitude() != 0;
    }

    @Override
    public boolean equals(Object o) {
        // When both events have a sip id, only the ids are compared and every other field is
        // ignored; if either id is null, or o is not an Event, the superclass's equals decides.
        if (o instanceof Event && ((Event) o).getSipId() != null && getSipId() != null) {
            Event event = (Event) o;
            return getSipId().equals(event.getSipId());
        } else {
            return super.equals(o);
        }
    }
}
