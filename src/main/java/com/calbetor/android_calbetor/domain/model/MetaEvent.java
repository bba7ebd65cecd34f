/*
 * Holds one calendar event for display and editing. It is built empty with defaults or from an
 * Event, and is passed between Android components as a Parcelable. The Event constructor works out
 * which side the event's team plays on, the start time and the length in minutes from
 * epoch-millisecond strings, and the event type, then turns on every role in roleVisibility.
 * writeToParcel and readFromParcel must list the same fields in the same order with the same
 * encodings, because the Parcel holds no field names. A Parcel-built instance starts from the
 * field initializers, including an empty roleVisibility map, and takes its map entries from the
 * Parcel.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.helper.DateUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MetaEvent implements Parcelable {

    /**
     * The roles an event can be shown to; their constant names are written into the Parcel, so
     * renaming a constant stops older parcels from being read.
     */
    public enum Recipient {
        COACHES, MEMBERS, OFFICIALS
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Neither data constructor sets this, so it starts false, but it is still the first value
     * parceled.
     */
    private boolean selected;

    private String eventId;
    private String teamId;
    private String homeTeam;
    private String awayTeam;
    private String opponent;
    /**
     * These initializers are the defaults a no-argument instance keeps: home side, type "Game",
     * recurrenceMode "never" and published.
     */
    private boolean home = true;
    private String eventType = "Game";
    private String customType;
    private long startTimeMillis;
    private int durationMinutes;
    private String venue;
    private boolean allDay;
    private String notes;
    private String description;

    @Override
    public int describeContents() {
        return 0;
    }

    private String title;
    private int sortOrder;
    private String recurrenceMode = "never";
    private String subtitle;

    private boolean published = true;

    private Location location;
    private EventRecurrence recurrence;
    /**
     * Per-role visibility; both non-Parcel constructors put all three roles as true, while the
     * Parcel constructor restores only the entries that were written.
     */
    private Map<Recipient, Boolean> roleVisibility = new HashMap<>();

    public MetaEvent() {
        roleVisibility.put(Recipient.COACHES, true);
        roleVisibility.put(Recipient.MEMBERS, true);
        roleVisibility.put(Recipient.OFFICIALS, true);
    }

    public MetaEvent(Event sipEvent) {
        allDay = sipEvent.isHomeGame();
        eventId = sipEvent.getSipId();
        teamId = sipEvent.getTeamId();

        // home is true when the event's team id equals the home team id, and opponent then takes
        // the away team's name; otherwise opponent takes the home team's name.
        home = teamId.equals(sipEvent.getHomeTeamId());
        if (teamId.equals(sipEvent.getHomeTeamId())) {
            homeTeam = sipEvent.getHomeTeamName();
            awayTeam = sipEvent.getAwayTeamId();
            opponent = sipEvent.getAwayTeamName();
        } else {
            homeTeam = sipEvent.getAwayTeamName();
            awayTeam = sipEvent.getHomeTeamId();
            opponent = sipEvent.getHomeTeamName();
        }

        venue = sipEvent.getDescription();

        // Both date strings are epoch milliseconds, and Long.parseLong throws
        // NumberFormatException on null or non-numeric text. Example: start "1000000" and end
        // "6400000" give 5400000 ms, which toMinutes turns into 90; a leftover under a minute is
        // dropped, so 5459999 ms also gives 90.
        long durationMillis = Long.parseLong(sipEvent.getEndDateString())
                - Long.parseLong(sipEvent.getStartDateString());
        durationMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(durationMillis);

        startTimeMillis = Long.parseLong(sipEvent.getStartDateString());

        // A null type keeps the default "Game". "Game" and "Practice" pass through unchanged,
        // "Other" also copies the event name into customType, and any other value becomes "Other"
        // with customType left unset.
        if (sipEvent.getEventType() != null) {
            switch (sipEvent.getEventType()) {
                case "Game":
                    eventType = "Game";
                    break;
                case "Practice":
                    eventType = "Practice";
                    break;
                case "Other":
                    eventType = "Other";
                    customType = sipEvent.getName();
                    break;
                default:
                    eventType = "Other";
                    break;
            }
        }

        // An empty resource id is stored as null, so notes is either null or non-empty.
        if (sipEvent.getLocationResourceId() != null && !sipEvent.getLocationResourceId().isEmpty()) {
            notes = sipEvent.getLocationResourceId();
        } else {
            notes = null;
        }

        description = sipEvent.getVenueName();

        // Every role starts visible, as in the no-argument constructor.
        roleVisibility.put(Recipient.COACHES, true);
        roleVisibility.put(Recipient.MEMBERS, true);
        roleVisibility.put(Recipient.OFFICIALS, true);
    }

    public String getEventId() {
        return eventId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getOpponent() {
        return opponent;
    }

    public void setOpponent(String opponent) {
        this.opponent = opponent;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public Map<Recipient, Boolean> getRoleVisibility() {
        return roleVisibility;
    }

    public String getFormattedStartTime() {
        return DateUtils.formatWeekdayDateTime(startTimeMillis);
    }

    /**
     * True when the team id begins with "LA-", as in "LA-123"; teamId must be non-null when this
     * is called.
     */
    public boolean isLeagueGame() {
        return teamId.startsWith("LA-");
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public EventRecurrence getRecurrence() {
        return recurrence;
    }

    public void setRecurrence(EventRecurrence recurrence) {
        this.recurrence = recurrence;
    }


    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    /*
     * PARCELABLE
     *
     */

    public MetaEvent(Parcel in) {

        readFromParcel(in);
    }

    /**
     * Raw Creator the Android framework uses to rebuild instances and arrays; createFromParcel
     * goes through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public MetaEvent createFromParcel(Parcel in) {
            return new MetaEvent(in);
        }

        public MetaEvent[] newArray(int size) {
            return new MetaEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0, and readFromParcel treats any non-zero byte
        // as true.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (allDay ? 1 : 0));
        dest.writeString(eventId);
        dest.writeString(teamId);
        dest.writeString(homeTeam);
        dest.writeString(awayTeam);
        dest.writeString(title);
        dest.writeString(opponent);
        dest.writeByte((byte) (home ? 1 : 0));
        dest.writeString(eventType);
        dest.writeString(customType);
        dest.writeString(subtitle);
        dest.writeLong(startTimeMillis);
        dest.writeInt(durationMinutes);
        dest.writeInt(sortOrder);
        dest.writeString(notes);
        dest.writeString(description);
        dest.writeString(venue);
        dest.writeByte((byte) (published ? 1 : 0));
        // Location and EventRecurrence are nested with writeParcelable, so each must itself be
        // Parcelable; readFromParcel passes their class loaders so their classes can be found
        // again.
        dest.writeParcelable(location, flags);
        dest.writeParcelable(recurrence, flags);
        // The map is written as a count followed by name and flag pairs, and readFromParcel reads
        // back exactly that many pairs.
        dest.writeInt(roleVisibility.size());
        for (Map.Entry<Recipient, Boolean> entry : roleVisibility.entrySet()) {
            dest.writeString(entry.getKey().name());
            dest.writeByte((byte) (entry.getValue() ? 1 : 0));
        }

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must be added to
     * both methods at the same position.
     */
    protected void readFromParcel(Parcel src) {
        selected = src.readByte() != 0;
        allDay = src.readByte() != 0;
        eventId = src.readString();
        teamId = src.readString();
        homeTeam = src.readString();
        awayTeam = src.readString();
        title = src.readString();
        opponent = src.readString();
        home = src.readByte() != 0;
        eventType = src.readString();
        customType = src.readString();
        subtitle = src.readString();
        startTimeMillis = src.readLong();
        durationMinutes = src.readInt();
        sortOrder = src.readInt();
        notes = src.readString();
        description = src.readString();
        venue = src.readString();
        published = src.readByte() != 0;
        location = src.readParcelable(Location.class.getClassLoader());
        recurrence = src.readParcelable(EventRecurrence.class.getClassLoader());
        int size = src.readInt();
        for (int i = 0; i < size; i++) {
            // Recipient.valueOf throws IllegalArgumentException if the stored name matches no
            // constant; put replaces any earlier entry for the same key.
            Recipient key = Recipient.valueOf(src.readString());
            Boolean value = src.readByte() != 0;
            roleVisibility.put(key, value);
        }

    }


}
