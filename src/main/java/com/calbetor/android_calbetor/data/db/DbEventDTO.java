/*
 * Stores one Event as an ORMLite table row and converts between the two. loadFromModelClass copies
 * a domain Event into the column fields, turning a missing score into the INVALID_SCORE sentinel
 * and each non-null Task into a DbTaskDTO, and buildModelClass turns those columns back into a new
 * Event. Tasks live in a separate table reached through an eager foreign collection. Each row is
 * tied to a player through a column that must be filled before saving, which the two-argument
 * loadFromModelClass does.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Score;
import com.calbetor.android_calbetor.domain.model.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@DatabaseTable
public class DbEventDTO implements DbDTO<Event> {

    /**
     * Column names for the fields that carry an explicit columnName, kept public so query code can
     * name these columns without repeating the strings; the other fields use ORMLite's default
     * column name, the field name itself.
     */
    public static final String FIELD_PLAYER_ID = "player_id";
    public static final String FIELD_TEAM_ID = "mTeamId";
    public static final String FIELD_START_DATE = "mStartTs";
    public static final String FIELD_HOME_TEAM_NAME = "mHomeTeam";
    public static final String FIELD_AWAY_TEAM_NAME = "mAwayTeam";
    public static final String FIELD_HOME_TEAM_ID = "mHomeTeamId";
    public static final String FIELD_AWAY_TEAM_ID = "mAwayTeamId";
    public static final String FIELD_KEY = "id";
    /**
     * Sentinel for no score: the score columns are primitive ints and cannot hold null, so an
     * absent Score is written as -998 and buildModelClass creates no Score when it reads this
     * value back. A real score of -998 would therefore also come back as absent.
     */
    public static final int INVALID_SCORE = -998;

    /**
     * Primary key of the table: ORMLite finds, updates and deletes rows by this value, so two
     * events with the same sipid share one row.
     */
    @DatabaseField(columnName = FIELD_KEY, id = true)
    private String mSipid;

    @DatabaseField(columnName = FIELD_TEAM_ID)
    private String mTeamId;
    @DatabaseField
    private String mType;
    @DatabaseField
    private String mCity;
    @DatabaseField
    private String mState;
    @DatabaseField
    private String mCountry;
    @DatabaseField
    private String mLocation;
    @DatabaseField
    private String mAddress;
    @DatabaseField
    private String mLocResourceId;
    @DatabaseField
    private String mName;
    @DatabaseField
    private String mDescription;
    @DatabaseField
    private String mCustomTeamName;
    @DatabaseField(columnName = FIELD_HOME_TEAM_NAME)
    private String mHomeTeam;
    @DatabaseField(columnName = FIELD_AWAY_TEAM_NAME)
    private String mAwayTeam;
    @DatabaseField(columnName = FIELD_HOME_TEAM_ID)
    private String mHomeTeamId;
    @DatabaseField(columnName = FIELD_AWAY_TEAM_ID)
    private String mAwayTeamId;
    @DatabaseField
    private String mHomeRgb1;
    @DatabaseField
    private String mHomeRgb2;
    @DatabaseField
    private String mAwayRgb1;
    @DatabaseField
    private String mAwayRgb2;
    @DatabaseField
    private String mHomeTeamLogo;
    @DatabaseField
    private String mAwayTeamLogo;
    @DatabaseField
    private String mOrigin;
    @DatabaseField
    private Double mLat;
    @DatabaseField
    private Double mLon;
    /**
     * The start time is kept three ways, as the UTC Date, as the raw string in the mStartTs column
     * (FIELD_START_DATE) and as the local Date; the end time below follows the same pattern.
     */
    @DatabaseField
    private Date mStartUtc;
    @DatabaseField(columnName = FIELD_START_DATE)
    private String mStartTs;
    @DatabaseField
    private Date mStartLocal;
    @DatabaseField
    private Date mEndUtc;
    @DatabaseField
    private String mEndTs;
    @DatabaseField
    private Date mEndLocal;
    @DatabaseField
    private String mStatus;
    /**
     * Score columns are 0 on a DTO that never went through loadFromModelClass, and 0 is not the
     * sentinel, so such a row reads back with real zero scores rather than none.
     */
    @DatabaseField
    private int mHomeScore;
    @DatabaseField
    private int mAwayScore;
    @DatabaseField
    private boolean mTrackAttendance;

    /**
     * Eager loading makes ORMLite fill this collection when the event row is queried, so
     * buildModelClass can walk the tasks without another DAO call.
     */
    @ForeignCollectionField(eager = true)
    private Collection<DbTaskDTO> mTask;

    /**
     * Non-null column: an insert fails while this is null, and the one-argument loadFromModelClass
     * never sets it, so call the overload that takes a player id or set it before saving.
     */
    @DatabaseField(canBeNull = false, columnName = FIELD_PLAYER_ID)
    private String mAssociatedPlayerId;

    /**
     * Only the pending media's id is stored in this row; foreignAutoRefresh loads the full object
     * when the event is read, and without foreignAutoCreate saving the event does not create the
     * referenced row.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private DbPendingMediaDTO mPendingMedia;

    @DatabaseField
    private boolean mCanEdit;

    @DatabaseField
    private boolean mCanDelete;

    // empty constructor as required by ormlite
    public DbEventDTO() {}

    /**
     * Builds a new Event from the stored columns. The constructor arguments are positional, so
     * moving a getter in this list changes which Event property that column feeds; the player id,
     * guid, tasks, scores and edit and delete flags are applied afterwards through setters.
     */
    @Override
    public Event buildModelClass() {
        Event event = new Event(
                getSipid(),
                getTeamId(),

                getType(),

                getCity(),
                getState(),
                getCountry(),
                getLocation(),
                getAddress(),
                getLocResourceId(),

                getName(),
                getDescription(),
                getCustomTeamName(),
                getHomeTeam(),
                getAwayTeam(),
                getHomeTeamId(),
                getAwayTeamId(),
                getHomeRgb1(),
                getHomeRgb2(),
                getAwayRgb1(),
                getAwayRgb2(),
                getHomeTeamLogo(),
                getAwayTeamLogo(),

                getOrigin(),
                getLat(),
                getLon(),
                getStartUtc(),
                getStartTs(),
                getStartLocal(),
                getEndUtc(),
                getEndTs(),
                getEndLocal(),

                getStatus(),
                getTrackAttendance());
        event.setAssociatedPlayerId(getAssociatedPlayerId());
        // the guid is the API's "ss", which EventMapper hands in as the origin column
        event.setGuid(getOrigin());
        // A null collection leaves the Event's tasks as the Event holds them, while an empty one
        // gives it an empty list; converted tasks keep the collection's iteration order.
        if (getTask() != null) {
            List<Task> tasks = new ArrayList<>();
            for (DbTaskDTO dbTask : getTask()) {
                tasks.add(dbTask.buildModelClass());
            }
            event.setTasks(tasks);
        }
        // Only a stored value other than INVALID_SCORE yields a Score object, so an absent score
        // stays unset on the Event.
        if (getAwayScore() != INVALID_SCORE) {
            event.setHomeScore(new Score(getAwayScore()));
        }
        if (getHomeScore() != INVALID_SCORE) {
            event.setAwayScore(new Score(getHomeScore()));
        }
        event.setCanEdit(isCanEdit());
        event.setCanDelete(isCanDelete());
        return event;
    }

    /**
     * Same conversion plus the player the row belongs to; the one-argument version leaves
     * mAssociatedPlayerId as it was, so this is the variant that satisfies the non-null player_id
     * column.
     */
    public void loadFromModelClass(Event model, String playerId) {
        loadFromModelClass(model);
        setAssociatedPlayerId(playerId);
    }

    /**
     * Copies the Event's persisted properties into this DTO, overwriting earlier values. The
     * associated player id is left unchanged, and so is the task collection when the model has no
     * task list.
     */
    @Override
    public void loadFromModelClass(Event model) {
        // A null Score becomes INVALID_SCORE so buildModelClass can tell it apart from a real
        // score of 0.
        if (model.getHomeScore() != null) {
            setAwayScore(model.getHomeScore().getValue());
        } else {
            setAwayScore(INVALID_SCORE);
        }
        if (model.getAwayScore() != null) {
            setHomeScore(model.getAwayScore().getValue());
        } else {
            setHomeScore(INVALID_SCORE);
        }

        // With a null task list setTask is skipped, so a DTO being refilled keeps its previous
        // tasks; a non-null list replaces them with newly built DTOs.
        if (model.getTasks() != null) {
            List<DbTaskDTO> dbTasks = new ArrayList<>();
            for (Task task : model.getTasks()) {
                // Null entries are dropped, so a list such as [t1, null, t2] becomes two
                // DbTaskDTOs.
                if (task != null) {
                    DbTaskDTO dbTask = new DbTaskDTO();
                    dbTask.loadFromModelClass(task);
                    dbTasks.add(dbTask);
                }
            }
            setTask(dbTasks);
        }

        // This value becomes the primary key, so it decides which existing row a later save
        // replaces.
        setSipid(model.getSipId());
        setTeamId(model.getTeamId());

        setType(model.getEventType());

        setCity(model.getVenueCity());
        setState(model.getVenueState());
        setCountry(model.getVenueCountry());
        setLocation(model.getVenueName());
        setAddress(model.getVenueStreet());
        setLocResourceId(model.getLocationResourceId());

        setName(model.getName());
        setDescription(model.getDescription());
        setCustomTeamName(model.getCustomTeamName());
        setHomeTeam(model.getHomeTeamName());
        setAwayTeam(model.getAwayTeamName());
        setHomeTeamId(model.getHomeTeamId());
        setAwayTeamId(model.getHomeTeamSecondaryColor());
        setHomeRgb1(model.getHomeTeamPrimaryColor());
        setHomeRgb2(model.getAwayTeamId());
        setAwayRgb1(model.getAwayTeamPrimaryColor());
        setAwayRgb2(model.getAwayTeamSecondaryColor());
        setHomeTeamLogo(model.getHomeTeamLogoUrl());
        setAwayTeamLogo(model.getAwayTeamLogoUrl());

        setOrigin(model.getLeagueAbbreviation());
        setLat(model.getLatitude());
        setLon(model.getLongitude());
        // Dates and their string forms are copied as given; nothing here checks that they agree
        // with each other.
        setStartUtc(model.getStartDate());
        setStartTs(model.getStartDateString());
        setStartLocal(model.getLocalStartDate());
        setEndUtc(model.getEndDate());
        setEndTs(model.getEndDateString());
        setEndLocal(model.getLocalEndDate());

        setStatus(model.getStatus());
        setTrackAttendance(model.isTrackAttendance());
        setCanEdit(model.isCanEdit());
        setCanDelete(model.isCanDelete());
    }

    public String getSipid() {
        return mSipid;
    }

    public void setSipid(String sipid) {
        mSipid = sipid;
    }

    public String getTeamId() {
        return mTeamId;
    }

    public void setTeamId(String teamId) {
        mTeamId = teamId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getLocResourceId() {
        return mLocResourceId;
    }

    public void setLocResourceId(String locResourceId) {
        mLocResourceId = locResourceId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getCustomTeamName() {
        return mCustomTeamName;
    }

    public void setCustomTeamName(String customTeamName) {
        mCustomTeamName = customTeamName;
    }

    public String getHomeTeam() {
        return mHomeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        mHomeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return mAwayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        mAwayTeam = awayTeam;
    }

    public String getHomeTeamId() {
        return mHomeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        mHomeTeamId = homeTeamId;
    }

    public String getAwayTeamId() {
        return mAwayTeamId;
    }

    public void setAwayTeamId(String awayTeamId) {
        mAwayTeamId = awayTeamId;
    }

    public String getHomeRgb1() {
        return mHomeRgb1;
    }

    public void setHomeRgb1(String homeRgb1) {
        mHomeRgb1 = homeRgb1;
    }

    public String getHomeRgb2() {
        return mHomeRgb2;
    }

    public void setHomeRgb2(String homeRgb2) {
        mHomeRgb2 = homeRgb2;
    }

    public String getAwayRgb1() {
        return mAwayRgb1;
    }

    public void setAwayRgb1(String awayRgb1) {
        mAwayRgb1 = awayRgb1;
    }

    public String getAwayRgb2() {
        return mAwayRgb2;
    }

    public void setAwayRgb2(String awayRgb2) {
        mAwayRgb2 = awayRgb2;
    }

    public String getHomeTeamLogo() {
        return mHomeTeamLogo;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        mHomeTeamLogo = homeTeamLogo;
    }

    public String getAwayTeamLogo() {
        return mAwayTeamLogo;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        mAwayTeamLogo = awayTeamLogo;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setOrigin(String origin) {
        mOrigin = origin;
    }

    public Double getLat() {
        return mLat;
    }

    public void setLat(Double lat) {
        mLat = lat;
    }

    public Double getLon() {
        return mLon;
    }

    public void setLon(Double lon) {
        mLon = lon;
    }

    public Date getStartUtc() {
        return mStartUtc;
    }

    public void setStartUtc(Date startUtc) {
        mStartUtc = startUtc;
    }

    public String getStartTs() {
        return mStartTs;
    }

    public void setStartTs(String startTs) {
        mStartTs = startTs;
    }

    public Date getStartLocal() {
        return mStartLocal;
    }

    public void setStartLocal(Date startLocal) {
        mStartLocal = startLocal;
    }

    public Date getEndUtc() {
        return mEndUtc;
    }

    public void setEndUtc(Date endUtc) {
        mEndUtc = endUtc;
    }

    public String getEndTs() {
        return mEndTs;
    }

    public void setEndTs(String endTs) {
        mEndTs = endTs;
    }

    public Date getEndLocal() {
        return mEndLocal;
    }

    public void setEndLocal(Date endLocal) {
        mEndLocal = endLocal;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * May return INVALID_SCORE; compare against it before treating the value as a score.
     */
    public int getHomeScore() {
        return mHomeScore;
    }

    public void setHomeScore(int homeScore) {
        mHomeScore = homeScore;
    }

    /**
     * The same sentinel rule as getHomeScore applies here.
     */
    public int getAwayScore() {
        return mAwayScore;
    }

    public void setAwayScore(int awayScore) {
        mAwayScore = awayScore;
    }

    public boolean getTrackAttendance() {
        return mTrackAttendance;
    }

    public void setTrackAttendance(boolean trackAttendance) {
        mTrackAttendance = trackAttendance;
    }

    /**
     * Returns the field itself, not a copy: after a query it is the collection ORMLite filled, and
     * after setTask it is the collection that was passed in.
     */
    public Collection<DbTaskDTO> getTask() {
        return mTask;
    }

    public void setTask(Collection<DbTaskDTO> task) {
        mTask = task;
    }

    public String getAssociatedPlayerId() {
        return mAssociatedPlayerId;
    }

    /**
     * Must hold a non-null value before the row is inserted, because the player_id column is
     * declared non-null.
     */
    public void setAssociatedPlayerId(String associatedPlayerId) {
        mAssociatedPlayerId = associatedPlayerId;
    }

    public boolean isCanEdit() {
        return mCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    public boolean isCanDelete() {
        return mCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        mCanDelete = canDelete;
    }
}
