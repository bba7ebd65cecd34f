/*
 * Stores every kind of task in one table, with attendance, store and team-invite columns side by
 * side and the task type string deciding which of them are used. loadFromModelClass copies the
 * common fields, casts the model by its type to copy the extra ones, then builds the key.
 * buildModelClass switches on the same type strings to rebuild the matching subclass. The
 * two-argument loadFromModelClass runs the one-argument form, then swaps the placeholder event for
 * the given one.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.domain.model.TaskStore;
import com.calbetor.android_calbetor.domain.model.TaskTeamInvite;

@DatabaseTable
public class DbTaskDTO implements DbBuiltIdDTO<Task>{

    private static final String FIELD_KEY = "id";

    /**
     * Primary key under column id, set by buildId from the team, player and event ids rather than
     * from the model's task id.
     */
    @DatabaseField(columnName = DbTaskDTO.FIELD_KEY, id = true)
    private String mId;
    @DatabaseField
    private String mTaskId;
    @DatabaseField
    private String mEventId;
    @DatabaseField
    private String mFirstName;
    @DatabaseField
    private String mLastName;
    @DatabaseField
    private String mPlayerId;
    @DatabaseField
    private boolean mRelated;
    @DatabaseField
    private String mTeamId;
    @DatabaseField
    private String mTaskType;
    @DatabaseField
    private String mName;
    @DatabaseField
    private String mDescription;
    @DatabaseField
    private String mStartTime;
    @DatabaseField
    private String mEndTime;

    /**
     * Only the event id is stored; without auto refresh, a task read from the database has an
     * event object holding just that id.
     */
    @DatabaseField(foreign = true)
    private DbEventDTO mEvent;

    /*TaskAttendance*/
    @DatabaseField
    private TaskAttendance.AttendanceStatus mStatus;

    @DatabaseField
    private String mGender;

    @DatabaseField
    private String mImageUrl;

    @DatabaseField
    private String mEventStatus;

    @DatabaseField
    private String mNote;

    /*TaskStore*/
    @DatabaseField
    private String mStoreUrl;

    @DatabaseField
    private String mStoreStatus;

    /*TaskTeamInvite*/
    @DatabaseField
    private int mRosterTotal;

    @DatabaseField
    private int mRosterInviteTotal;

    @Override
    public Task buildModelClass() {
        // The type string must be non-null, because a switch on a null String throws
        // NullPointerException; an unmatched type, including one of the three in different letter
        // case, yields a plain Task without the subtype columns.
        switch (getTaskType()) {
            case "attendance":
                return new TaskAttendance(mTaskId, mEventId, mFirstName, mLastName, mPlayerId, mRelated, mTeamId,
                        mTaskType, mName, mDescription, mStartTime, mEndTime, mStatus, mGender, mImageUrl, mEventStatus, mNote);
            case "linkedleagues":
                return new TaskStore(mTaskId, mEventId, mFirstName, mLastName, mPlayerId, mRelated, mTeamId,
                        mTaskType, mName, mDescription, mStartTime, mEndTime, mStoreUrl, mStoreStatus);
            case "team_invites":
                return new TaskTeamInvite(mTaskId, mEventId, mFirstName, mLastName, mPlayerId, mRelated, mTeamId,
                        mTaskType, mName, mDescription, mStartTime, mEndTime, mRosterTotal, mRosterInviteTotal);
            default:
                return new Task(mTaskId, mEventId, mFirstName, mLastName, mPlayerId, mRelated, mTeamId,
                        mTaskType, mName, mDescription, mStartTime, mEndTime);
        }

    }

    @Override
    public void buildId() {
        // Parts are joined by their labels with no separators: team t1, player p2 and event e3
        // give TEAM:t1PLAYER:p2EVENT:e3, and a null part becomes the text null. Two tasks with the
        // same team, player and event therefore share one row even if their task ids differ.
        mId = "TEAM:" + mTeamId + "PLAYER:" + mPlayerId + "EVENT:" + mEventId;
    }

    /**
     * Runs the one-argument form first, because its placeholder event would otherwise overwrite
     * this one; the key does not depend on the event, so replacing the event afterwards leaves it
     * unchanged.
     */
    public void loadFromModelClass(Task model, DbEventDTO event) {
        this.loadFromModelClass(model);
        this.setEvent(event);
    }

    @Override
    public void loadFromModelClass(Task model) {
        // A bare event carrying only the event id, which is all the foreign column stores.
        DbEventDTO mEvent = new DbEventDTO();
        mEvent.setSipid(model.getEventId());

        this.setEvent(mEvent);
        this.setTaskId(model.getTaskId());
        this.setEventId(model.getEventId());
        this.setFirstName(model.getFirstName());
        this.setLastName(model.getLastName());
        this.setPlayerId(model.getPlayerId());
        this.setRelated(model.isRelated());
        this.setTeamId(model.getTeamId());
        this.setTaskType(model.getTaskType());
        this.setName(model.getName());
        this.setDescription(model.getDescription());
        this.setStartTime(model.getStartTime());
        this.setEndTime(model.getEndTime());

        // The model must be the subclass its type names, or the cast throws ClassCastException;
        // other types copy no extra fields, so those fields keep whatever values they already had.
        switch (model.getTaskType()) {

            case "attendance":
                TaskAttendance taskAttendance =  ( TaskAttendance )model;
                this.setGender(taskAttendance.getGender());
                this.setStatus(taskAttendance.getStatus());
                this.setImageUrl(taskAttendance.getImageUrl());
                this.setEventStatus(taskAttendance.getEventStatus());
                this.setNote(taskAttendance.getNote());
                break;
            case "linkedleagues":
                TaskStore taskStore =  ( TaskStore )model;
                this.setStoreUrl(taskStore.getStoreId());
                this.setStoreStatus(taskStore.getStoreName());
                break;
            case "team_invites":
                TaskTeamInvite taskTeamInvite =  ( TaskTeamInvite )model;
                this.setRosterTotal(taskTeamInvite.getInvitesSent());
                this.setRosterInviteTotal(taskTeamInvite.getInvitesAccepted());
                break;
            default:
                break;
        }

        // Runs last, after the team, player and event ids are set, since the key is built from
        // them.
        this.buildId();
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setTaskId(String taskId) {
        this.mTaskId = taskId;
    }

    public String getEventId() {
        return mEventId;
    }

    public void setEventId(String eventId) {
        this.mEventId = eventId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    public void setPlayerId(String playerId) {
        this.mPlayerId = playerId;
    }

    public boolean getRelated() {
        return mRelated;
    }

    public void setRelated(boolean isRelated) {
        this.mRelated = isRelated;
    }

    public String getTeamId() {
        return mTeamId;
    }

    public void setTeamId(String teamId) {
        this.mTeamId = teamId;
    }

    public String getTaskType() {
        return mTaskType;
    }

    public void setTaskType(String taskType) {
        this.mTaskType = taskType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        this.mStartTime = startTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        this.mEndTime = endTime;
    }

    public DbEventDTO getEvent() {
        return mEvent;
    }

    public void setEvent(DbEventDTO event) {
        this.mEvent = event;
    }

    public TaskAttendance.AttendanceStatus getStatus() {
        return mStatus;
    }

    public void setStatus(TaskAttendance.AttendanceStatus status) {
        this.mStatus = status;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    /**
     * Get attendance event status
     */
    public String getEventStatus() {
        return mEventStatus;
    }

    /**
     * Set attendance event status
     */
    public void setEventStatus(String eventStatus) {
        this.mEventStatus = eventStatus;
    }

    public String getStoreUrl() {
        return mStoreUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.mStoreUrl = storeUrl;
    }

    public String getStoreStatus() {
        return mStoreStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.mStoreStatus = storeStatus;
    }

    public int getRosterTotal() {
        return mRosterTotal;
    }

    public void setRosterTotal(int rosterTotal) {
        this.mRosterTotal = rosterTotal;
    }

    public int getRosterInviteTotal() {
        return mRosterInviteTotal;
    }

    public void setRosterInviteTotal(int rosterInviteTotal) {
        this.mRosterInviteTotal = rosterInviteTotal;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setNote(String mNote) {
        this.mNote = mNote;
    }

    public String getNote() {
        return mNote;
    }
}
