/*
 * Holds the fields every task shares. Many fields can be reached under several getter and setter
 * names that all read or write the same field, so records with different keys fill one model.
 * Subclasses set type in their constructors and override the label, description and visibility
 * hooks. They extend the parcel format by calling this class's writeToParcel and readFromParcel
 * first. In the base class the labels are null and every task is visible.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A task shown as an action card or attached to an event. The type ("attendance", "snack",
 * "generic", ...) picks the subclass; the start time, a unix timestamp in milliseconds as text,
 * is the sort key. For a snack the name is the snack.
 */
public class Task implements Parcelable {
    private String taskId;
    private String eventId;
    private String firstName;
    private String lastName;
    private String playerId;
    private boolean related;
    private String teamId;
    /**
     * Protected so that subclass constructors can fix the type after calling super.
     */
    protected String type;
    private String name;
    private String description;
    private String startTime;
    private String endTime;
    /**
     * Only written through setRawValue and carried through parcels; this class has no getter for
     * it.
     */
    private String rawValue;
    private String title;
    private String notes;

    public Task() {
    }

    public Task(String taskId, String eventId, String firstName, String lastName, String playerId, boolean related,
                String teamId, String type, String name, String description, String startTime, String endTime) {
        this.taskId = taskId;
        this.eventId = eventId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.playerId = playerId;
        this.related = related;
        this.teamId = teamId;
        this.type = type;
        this.name = name;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Calls the overridable readFromParcel. The subclasses have their own Parcel constructors,
     * which run this class's no-argument constructor and then their own override.
     */
    public Task(Parcel parcel) {
        readFromParcel(parcel);
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * An alias of getTaskId. setSnackId, setEventGuid and the other alias setters below likewise
     * write the same fields as their plain counterparts.
     */
    public String getId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setSnackId(String snackId) {
        this.taskId = snackId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventGuid(String eventGuid) {
        this.eventId = eventGuid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPlayerFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPlayerLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPlayerName() {
        // Plain concatenation, so a null part becomes the text null: first name Ann and last name
        // null give "Ann null".
        return firstName + " " + lastName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getUserId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setUserId(String userId) {
        this.playerId = userId;
    }

    public void setUserGuid(String userGuid) {
        this.playerId = userGuid;
    }

    public boolean isRelated() {
        return related;
    }

    public void setRelated(boolean related) {
        this.related = related;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamGuid() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamGuid(String teamGuid) {
        this.teamId = teamGuid;
    }

    public String getType() {
        return type;
    }

    public String getTaskType() {
        return type;
    }

    public String getKind() {
        return type;
    }

    public String getGroupSlug() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTaskType(String taskType) {
        this.type = taskType;
    }

    public String getName() {
        return name;
    }

    public String getTeamName() {
        return name;
    }

    public String getSnack() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSnack(String snack) {
        this.name = snack;
    }

    public String getDescription() {
        return description;
    }

    public String getQuestion() {
        // Goes through getDescription, so a subclass that overrides it, as the attendance task
        // does, changes the question as well.
        return getDescription();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPositiveLabel() {
        // The base task has no labels. Subclasses override this method and getNegativeLabel, and
        // getPositiveText and getNegativeText follow those overrides.
        return null;
    }

    public String getPositiveText() {
        return getPositiveLabel();
    }

    public String getNegativeLabel() {
        return null;
    }

    public String getNegativeText() {
        return getNegativeLabel();
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSortKey() {
        // The start time doubles as the sort key; setStartTs and setDate both write this same
        // field.
        return startTime;
    }

    public void setStartTs(String startTs) {
        this.startTime = startTs;
    }

    public void setDate(String date) {
        this.startTime = date;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTs(String endTs) {
        this.endTime = endTs;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return notes;
    }

    public String getNote() {
        return notes;
    }

    public boolean hasNote() {
        // TextUtils.isEmpty treats null and the empty string alike, so both count as no note.
        return !TextUtils.isEmpty(notes);
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNote(String note) {
        this.notes = note;
    }

    public boolean isVisible() {
        // Base tasks are always visible; TaskAttendance overrides this so it can hide through
        // hideActionCard.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses write their own fields after these and read them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(taskId);
        parcel.writeString(eventId);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(playerId);
        // The flag travels as one byte, 1 for true and 0 for false; readFromParcel treats any
        // nonzero byte as true.
        parcel.writeByte(related ? (byte) 1 : (byte) 0);
        parcel.writeString(teamId);
        parcel.writeString(type);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(rawValue);
        parcel.writeString(title);
        parcel.writeString(notes);
    }

    /**
     * Must read exactly the fields writeToParcel writes, in the same order, or every later field
     * shifts, including those read by subclasses.
     */
    protected void readFromParcel(Parcel parcel) {
        taskId = parcel.readString();
        eventId = parcel.readString();
        firstName = parcel.readString();
        lastName = parcel.readString();
        playerId = parcel.readString();
        related = parcel.readByte() != 0;
        teamId = parcel.readString();
        type = parcel.readString();
        name = parcel.readString();
        description = parcel.readString();
        startTime = parcel.readString();
        endTime = parcel.readString();
        rawValue = parcel.readString();
        title = parcel.readString();
        notes = parcel.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Task createFromParcel(Parcel parcel) {
            // Always builds a plain Task; each subclass has its own CREATOR, so its class and
            // extra fields survive the parcel.
            return new Task(parcel);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
