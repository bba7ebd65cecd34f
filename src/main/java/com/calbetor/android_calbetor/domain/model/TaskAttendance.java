/*
 * Extends Task with the player's answer, some display details and two flags. hideActionCard drives
 * isVisible, and synced is written by setLocal, setNew and setSynced alike. The question and
 * button labels come from string resources through the application context, whatever description
 * the task holds. Equality and the hash use only the event id and the player id, so a local copy
 * and a synced copy of one answer match in sets and maps. The parcel holds Task's fields followed
 * by this class's own.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.helper.DateUtils;

/**
 * Attendance task, type "attendance": one player's answer for one event. Two attendances are equal
 * when they are for the same event and the same player.
 */
public class TaskAttendance extends Task implements Parcelable {

    public enum AttendanceStatus {
        UNDECIDED,
        ATTENDING,
        NOT_ATTENDING
    }

    /**
     * Null until set; written to a parcel as -1.
     */
    private AttendanceStatus status;
    private String gender;
    private String imageUrl;
    private String eventStatus;
    private String jerseyNumber;
    private boolean hideActionCard;
    private boolean synced;

    public TaskAttendance() {
        super();
        type = "attendance";
    }

    public TaskAttendance(String taskId, String eventId, String firstName, String lastName, String playerId,
                          boolean related, String teamId, String type, String name, String description,
                          String startTime, String endTime, AttendanceStatus status, String gender,
                          String imageUrl, String eventStatus, String note) {
        super(taskId, eventId, firstName, lastName, playerId, related, teamId, type, name, description, startTime,
                endTime);
        this.status = status;
        this.gender = gender;
        this.imageUrl = imageUrl;
        this.eventStatus = eventStatus;
        // Stored through setNote, which writes Task's notes field.
        setNote(note);
        // Overrides the type argument passed to super, so this class always reports attendance.
        this.type = "attendance";
    }

    public TaskAttendance(Parcel parcel) {
        // Runs Task's no-argument constructor, then the readFromParcel override below, which reads
        // the Task fields and then this class's fields.
        readFromParcel(parcel);
    }

    public AttendanceStatus getStatus() {
        return status;
    }

    public AttendanceStatus getAttendanceStatus() {
        return status;
    }

    public void setStatus(AttendanceStatus status) {
        this.status = status;
    }

    public void setAttendanceStatus(AttendanceStatus status) {
        this.status = status;
    }

    public void setAttendanceNote(String note) {
        setNote(note);
    }

    public String getGender() {
        return gender;
    }

    public String getPlayerGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProfileImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setHideActionCard(boolean hideActionCard) {
        this.hideActionCard = hideActionCard;
    }

    @Override
    public boolean isVisible() {
        return !hideActionCard;
    }

    /**
     * Only the players related to the user may answer for them.
     */
    public boolean isEditable() {
        return isRelated();
    }

    /**
     * True once the event has ended, or has started when it has no end time.
     */
    public boolean isPast() {
        // Falls back to the start time when no end time is set, then compares that time with the
        // current time through DateUtils.
        String end = getEndTime() != null ? getEndTime() : getStartTime();
        return DateUtils.isBefore(DateUtils.getNow(), end);
    }

    public void setSipId(String eventSipId) {
        setEventId(eventSipId);
    }

    /**
     * A local or new attendance exists only on the device until it is synced.
     */
    public void setLocal(boolean local) {
        this.synced = !local;
    }

    public void setNew(boolean isNew) {
        // Has the same effect as setLocal: setNew(true) leaves synced false.
        this.synced = !isNew;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    @Override
    public String getDescription() {
        // Ignores the description field, so setDescription does not change what this task returns
        // here; getQuestion returns this resource text too.
        return SipApplication.getAppContext().getString(R.string.action_card_attendance_question);
    }

    @Override
    public String getPositiveLabel() {
        return SipApplication.getAppContext().getString(R.string.action_card_attendance_positive);
    }

    @Override
    public String getNegativeLabel() {
        return SipApplication.getAppContext().getString(R.string.action_card_attendance_negative);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so subclasses can equal an attendance with the same ids, unlike the
        // getClass check in Tag.
        if (!(o instanceof TaskAttendance)) return false;

        TaskAttendance that = (TaskAttendance) o;
        // Leaves out status, notes and every other field, so an attendance whose answer changed
        // still equals its earlier copy.
        if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null)
            return false;
        return getPlayerId() != null ? getPlayerId().equals(that.getPlayerId()) : that.getPlayerId() == null;
    }

    @Override
    public int hashCode() {
        // Built from the same two ids as equals, combined with the factor 31, so equal attendances
        // hash alike.
        int result = getEventId() != null ? getEventId().hashCode() : 0;
        result = 31 * result + (getPlayerId() != null ? getPlayerId().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public TaskAttendance createFromParcel(Parcel parcel) {
            return new TaskAttendance(parcel);
        }

        @Override
        public TaskAttendance[] newArray(int size) {
            return new TaskAttendance[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Writes the ordinal, for example 1 for ATTENDING, so the parcel depends on the enum's
        // order: reordering or inserting constants changes what a written number means.
        parcel.writeInt(status == null ? -1 : status.ordinal());
        parcel.writeString(gender);
        parcel.writeString(imageUrl);
        parcel.writeString(eventStatus);
        parcel.writeString(jerseyNumber);
        parcel.writeByte(hideActionCard ? (byte) 1 : (byte) 0);
        parcel.writeByte(synced ? (byte) 1 : (byte) 0);
    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        // The Task fields come first because writeToParcel writes them first.
        super.readFromParcel(parcel);
        int tmpStatus = parcel.readInt();
        // Maps -1 back to null; any other number indexes values().
        status = tmpStatus == -1 ? null : AttendanceStatus.values()[tmpStatus];
        gender = parcel.readString();
        imageUrl = parcel.readString();
        eventStatus = parcel.readString();
        jerseyNumber = parcel.readString();
        hideActionCard = parcel.readByte() != 0;
        synced = parcel.readByte() != 0;
    }
}
