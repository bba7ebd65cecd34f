/*
 * Owns the app's SQLite database through ORMLite: it creates, upgrades, resets and destroys the
 * schema and hands out one DAO per table to the cache classes. Every table is listed in dbTables,
 * and createTables and dropTables walk that array, so an entity class must be there to get a
 * table. onConfigure records the on-disk version before SQLiteOpenHelper chooses between onCreate
 * and onUpgrade, and onUpgrade runs DatabaseMigrations, falling back to resetDatabase on any
 * exception. DAO getters fill volatile fields lazily, and three of them build an IdCheckedDao,
 * which rejects writes whose id is null or empty.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.db.DBPhoneDTO;
import com.calbetor.android_calbetor.data.db.DbAdPostDTO;
import com.calbetor.android_calbetor.data.db.DbAssetDTO;
import com.calbetor.android_calbetor.data.db.DbAssetSizeDTO;
import com.calbetor.android_calbetor.data.db.DbBuiltIdDTO;
import com.calbetor.android_calbetor.data.db.DbDigitalPassesDTO;
import com.calbetor.android_calbetor.data.db.DbDigitalPassesRosterPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbEventDTO;
import com.calbetor.android_calbetor.data.db.DbFeedDTO;
import com.calbetor.android_calbetor.data.db.DbGenericPostDTO;
import com.calbetor.android_calbetor.data.db.DbMediaDTO;
import com.calbetor.android_calbetor.data.db.DbMessageDTO;
import com.calbetor.android_calbetor.data.db.DbNativeAdDTO;
import com.calbetor.android_calbetor.data.db.DbNewPopupDTO;
import com.calbetor.android_calbetor.data.db.DbOpenInviteDTO;
import com.calbetor.android_calbetor.data.db.DbPendingMediaDTO;
import com.calbetor.android_calbetor.data.db.DbPendingMediaTagDTO;
import com.calbetor.android_calbetor.data.db.DbPendingPostDTO;
import com.calbetor.android_calbetor.data.db.DbPendingPostTeamDTO;
import com.calbetor.android_calbetor.data.db.DbPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbRosterPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbSimpleTeamDTO;
import com.calbetor.android_calbetor.data.db.DbTagDTO;
import com.calbetor.android_calbetor.data.db.DbTaskDTO;
import com.calbetor.android_calbetor.data.db.DbTeamDTO;
import com.calbetor.android_calbetor.data.db.DbTeamRoleDTO;
import com.calbetor.android_calbetor.data.db.DbUserDTO;
import com.calbetor.android_calbetor.data.db.DbUserTaskDTO;
import com.calbetor.android_calbetor.helper.LogUtils;

import java.sql.SQLException;

@SuppressWarnings({"unchecked", "unused"})
public class SipDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String logTag = SipDatabaseHelper.class.getCanonicalName();

    // Schema registry: createTables creates these in array order and dropTables drops them in the
    // same order, so a class missing here gets no table on create or reset.
    public static final Class<?>[] dbTables = new Class<?>[]{
            DbTagDTO.class,
            DbAssetSizeDTO.class,
            DbAssetDTO.class,
            DbUserDTO.class,
            DbFeedDTO.class,
            DbPlayerDTO.class,
            DbTaskDTO.class,
            DbEventDTO.class,
            DbTeamDTO.class,
            DBPhoneDTO.class,
            DbRosterPlayerDTO.class,
            DbGenericPostDTO.class,
            DbMediaDTO.class,
            DbMessageDTO.class,
            DbSimpleTeamDTO.class,
            DbNewPopupDTO.class,
            DbPendingMediaDTO.class,
            DbPendingPostDTO.class,
            DbDigitalPassesDTO.class,
            DbDigitalPassesRosterPlayerDTO.class,
            DbTeamRoleDTO.class,
            DbOpenInviteDTO.class,
            DbPendingMediaTagDTO.class,
            DbPendingPostTeamDTO.class,
            DbUserTaskDTO.class,
            DbNativeAdDTO.class,
            DbAdPostDTO.class
    };

    // Name passed to SQLiteOpenHelper, which opens the file under the app's database directory.
    private static final String DATABASE_NAME = "sip.db";
    // Compared with the on-disk version: a file at 63 opened by this build triggers onUpgrade(63,
    // 64), while a brand-new file at 0 triggers onCreate.
    private static final int VERSION = 64;

    // database version as read in onConfigure
    private Integer version;

    // The caches' background threads fill and read these: volatile, so a thread that finds a DAO
    // another thread made finds it initialized.
    private volatile Dao<DbAdPostDTO, Integer> adPostDao;
    private volatile Dao<DbNativeAdDTO, Integer> nativeAdDao;
    private volatile Dao<DbPendingPostTeamDTO, Integer> pendingPostTeamDao;
    private volatile Dao<DbOpenInviteDTO, Integer> openInviteDao;
    private volatile Dao<DbTeamRoleDTO, Integer> teamRoleDao;
    private volatile Dao<DbDigitalPassesRosterPlayerDTO, Integer> digitalPassesRosterPlayerDao;
    private volatile Dao<DbNewPopupDTO, Integer> newPopupDao;
    private volatile Dao<DbEventDTO, Integer> eventDao;
    // Typed as IdCheckedDao instead of Dao so callers of getTaskDao can reach the checked helpers,
    // such as saveTask, directly.
    private volatile IdCheckedDao<DbTaskDTO, Integer> taskDao;
    private volatile Dao<DbUserDTO, Integer> userDao;
    private volatile Dao<DbTeamDTO, Integer> teamDao;
    private volatile Dao<DbPlayerDTO, Integer> playerDao;
    private volatile Dao<DbAssetDTO, Integer> assetDao;
    private volatile Dao<DbAssetSizeDTO, Integer> assetSizeDao;
    private volatile Dao<DbTagDTO, Integer> tagDao;
    private volatile Dao<DBPhoneDTO, Integer> phoneDao;
    private volatile Dao<DbGenericPostDTO, Integer> genericPostDao;
    private volatile IdCheckedDao<DbMediaDTO, Integer> mediaDao;
    private volatile IdCheckedDao<DbRosterPlayerDTO, Integer> rosterPlayerDao;
    private volatile Dao<DbMessageDTO, Integer> messageDao;
    private volatile Dao<DbSimpleTeamDTO, Integer> simpleTeamDao;
    private volatile Dao<DbPendingPostDTO, Integer> pendingPostDao;
    private volatile Dao<DbPendingMediaDTO, Integer> pendingMediaDao;
    private volatile Dao<DbPendingMediaTagDTO, Integer> pendingMediaTagDao;
    private volatile Dao<DbDigitalPassesDTO, Integer> digitalPassesDao;
    private volatile Dao<DbUserTaskDTO, Integer> userTaskDao;

    private volatile Dao<DbFeedDTO, Integer> feedDao = null;

    public SipDatabaseHelper(Context context) {
        // No cursor factory is passed; SQLiteOpenHelper opens lazily, so none of the callbacks
        // below run until the first readable or writable database is requested.
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        LogUtils.logDebug("Creating database tables...");
        try {
            Log.i(DbBaseCache.class.getSimpleName(), "onCreate");
            // Builds every table in dbTables on a fresh file; SQLiteOpenHelper stores VERSION only
            // after this returns.
            createTables();

        } catch (SQLException e) {
            Log.e(
                    DbBaseCache.class.getSimpleName(),
                    "Can't create database",
                    e);
            // Rethrowing unchecked aborts the open, so SQLiteOpenHelper rolls back its
            // transaction, the stored version stays 0 and onCreate runs again on the next open.
            throw new RuntimeException(e);
        }
    }

    /**
     * Tries the migration; if that fails it drops and recreates the database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.i(DbBaseCache.class.getSimpleName(), "Database onUpgrade start");
        try {
            // Receives both the raw database and this helper, and performs the steps from
            // oldVersion to newVersion.
            DatabaseMigrations.migrate(database, this, oldVersion, newVersion);
            // Clearing ORMLite's DAO cache after a schema change makes later getDao calls build
            // new DAO objects instead of returning cached ones.
            clearDaoCache();
        } catch (Exception e) {
            SipApplication.getErrorReporter().logException(e);
            Log.e(logTag, "Database Can't migrate, bootstrap database, data will be lost", e);
            // Any exception, checked or not, ends here: every table is dropped and recreated
            // empty, so stored data is lost but the database still opens.
            resetDatabase();
        }
        Log.i(DbBaseCache.class.getSimpleName(), "Database onUpgrade finish");
    }

    public void resetDatabase() {
        try {
            // Drop failures are logged per table inside dropTable and never reach the catch below;
            // only createTables can throw SQLException here, which is rethrown as a
            // RuntimeException.
            dropTables();
            clearDaoCache();
            createTables();
        } catch (SQLException e) {
            SipApplication.getErrorReporter().logException(e);
            Log.e(logTag, "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Overriding replaces SQLiteOpenHelper's default, which throws on downgrade, so a file
        // with a higher version than VERSION still opens with its tables untouched and only a log
        // line is written.
        Log.i(DbBaseCache.class.getSimpleName(), "onDowngrade");
    }

    /**
     * Records the current database version before configuring the connection.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Read before super and before onCreate or onUpgrade, so it holds the pre-upgrade value: 0
        // for a new file, 63 for a file about to be upgraded to 64.
        this.version = db.getVersion();
        super.onConfigure(db);
    }

    protected void createTables() throws SQLException {
        for (Class<?> myClass : dbTables) {
            // TableUtils.createTable issues a plain CREATE TABLE, so a table that already exists
            // makes it throw and stops the loop.
            TableUtils.createTable(getConnectionSource(), myClass);
        }
        // Cleared after creation so DAOs fetched afterwards through getDao are built anew.
        clearDaoCache();
    }


    protected void dropTables() {
        for (Class<?> myClass : dbTables) {
            dropTable(myClass);
        }
    }

    protected void dropTable(Class<?> myClass) {
        try {
            // The true flag makes ORMLite ignore drop errors such as a missing table, so a partly
            // created schema can still be reset.
            TableUtils.dropTable(getConnectionSource(), myClass, true);
        } catch (SQLException sqle) {
            // Remaining failures are only logged, so the other tables in dbTables are still
            // dropped.
            Log.e(logTag, "Could not drop table: " + myClass.getSimpleName());
        }
    }

    private void clearDaoCache() {
        Log.d(logTag, "Resetting daos");
        // DaoManager.clearCache is static and empties ORMLite's DAO cache for the whole process.
        DaoManager.clearCache();
    }

    public Dao<DbPendingMediaTagDTO, Integer> getPendingMediaTagDao() throws SQLException {
        // Lazy pattern used by the getters below: the first call builds the DAO, and later calls
        // return the stored one while the field is non-null.
        if (pendingMediaTagDao == null) {
            pendingMediaTagDao = getDao(DbPendingMediaTagDTO.class);
        }
        return pendingMediaTagDao;
    }

    public Dao<DbTeamRoleDTO, Integer> getTeamRoleDao() throws SQLException {
        if(teamRoleDao == null) {
            teamRoleDao = getDao(DbTeamRoleDTO.class);
        }
        return teamRoleDao;
    }

    public Dao<DbOpenInviteDTO, Integer> getOpenInviteDao() throws SQLException {
        if(openInviteDao == null) {
            openInviteDao = getDao(DbOpenInviteDTO.class);
        }
        return openInviteDao;
    }

    public Dao<DbDigitalPassesDTO, Integer> getDigitalPassesDao() throws SQLException{
        if (digitalPassesDao == null){
            digitalPassesDao = getDao(DbDigitalPassesDTO.class);
        }
        return digitalPassesDao;
    }

    public Dao<DbDigitalPassesRosterPlayerDTO, Integer> getDigitalPassesRosterPlayerDao() throws SQLException{
        if(digitalPassesRosterPlayerDao == null){
            digitalPassesRosterPlayerDao = getDao(DbDigitalPassesRosterPlayerDTO.class);
        }
        return digitalPassesRosterPlayerDao;
    }

    public Dao<DbNewPopupDTO, Integer> getNewPopupDao() throws SQLException {
        if (newPopupDao == null) {
            newPopupDao = getDao(DbNewPopupDTO.class);
        }
        return newPopupDao;
    }

    public Dao<DbPendingMediaDTO, Integer> getPendingMediaDao() throws SQLException {
        if (pendingMediaDao == null) {
            pendingMediaDao = getDao(DbPendingMediaDTO.class);
        }
        return pendingMediaDao;
    }

    public Dao<DbPendingPostDTO, Integer> getPendingPostDao() throws SQLException {
        if (pendingPostDao == null) {
            pendingPostDao = getDao(DbPendingPostDTO.class);
        }
        return pendingPostDao;
    }

    public Dao<DbFeedDTO, Integer> getFeedDao() throws SQLException {
        if (feedDao == null) {
            feedDao = getDao(DbFeedDTO.class);
        }
        return feedDao;
    }

    public IdCheckedDao<DbTaskDTO, Integer> getTaskDao() throws SQLException {
        if (taskDao == null) {
            // Built with its constructor rather than getDao, so DaoManager never caches it and
            // only this field holds it; it uses the helper's own connectionSource.
            taskDao = new IdCheckedDao<>(connectionSource, DbTaskDTO.class);
        }
        return taskDao;
    }

    public Dao<DbEventDTO, Integer> getEventDao() throws SQLException {
        if (eventDao == null) {
            eventDao = getDao(DbEventDTO.class);
        }
        return eventDao;
    }

    public Dao<DbTeamDTO, Integer> getTeamDao() throws SQLException {
        if (teamDao == null) {
            teamDao = getDao(DbTeamDTO.class);
        }
        return teamDao;
    }

    public Dao<DbSimpleTeamDTO, Integer> getSimpleTeamDao() throws SQLException {
        if (simpleTeamDao == null) {
            simpleTeamDao = getDao(DbSimpleTeamDTO.class);
        }
        return simpleTeamDao;
    }

    public Dao<DbPlayerDTO, Integer> getPlayerDao() throws SQLException {
        if (playerDao == null) {
            playerDao = getDao(DbPlayerDTO.class);
        }
        return playerDao;
    }

    public Dao<DbAssetDTO, Integer> getAssetDao() throws SQLException {
        if (assetDao == null) {
            assetDao = getDao(DbAssetDTO.class);
        }
        return assetDao;
    }

    public Dao<DbTagDTO, Integer> getTagDao() throws SQLException {
        if (tagDao == null) {
            tagDao = getDao(DbTagDTO.class);
        }
        return tagDao;
    }

    public Dao<DbNativeAdDTO, Integer> getNativeAdDao() throws SQLException {
        if (nativeAdDao == null) {
            nativeAdDao = getDao(DbNativeAdDTO.class);
        }
        return nativeAdDao;
    }

    public Dao<DBPhoneDTO, Integer> getPhoneDao() throws SQLException {
        if (phoneDao == null) {
            phoneDao = getDao(DBPhoneDTO.class);
        }
        return phoneDao;
    }

    public Dao<DbAssetSizeDTO, Integer> getAssetSizeDao() throws SQLException {
        if (assetSizeDao == null) {
            assetSizeDao = getDao(DbAssetSizeDTO.class);
        }
        return assetSizeDao;
    }

    public Dao<DbUserDTO, Integer> getUserDao() throws SQLException {
        if (userDao == null) {
            userDao = getDao(DbUserDTO.class);
        }
        return userDao;
    }

    public Dao<DbGenericPostDTO, Integer> getGenericPostDao() throws SQLException {
        if (genericPostDao == null) {
            genericPostDao = getDao(DbGenericPostDTO.class);
        }
        return genericPostDao;
    }

    public Dao<DbMediaDTO, Integer> getMediaDao() throws SQLException {
        if (mediaDao == null) {
            // The declared return type is plain Dao, so callers reach the id check through the
            // overridden create, update and createOrUpdate.
            mediaDao = new IdCheckedDao<>(connectionSource, DbMediaDTO.class);
        }
        return mediaDao;
    }

    public Dao<DbRosterPlayerDTO, Integer> getRosterPlayerDao() throws SQLException {
        if (rosterPlayerDao == null) {
            rosterPlayerDao = new IdCheckedDao<>(connectionSource, DbRosterPlayerDTO.class);
        }
        return rosterPlayerDao;
    }

    public Dao<DbAdPostDTO, Integer> getAdPostDao() throws SQLException {
        if (adPostDao == null) {
            this.adPostDao = getDao(DbAdPostDTO.class);
        }
        return adPostDao;
    }

    public Dao<DbMessageDTO, Integer> getMessageDao() throws SQLException {
        if (messageDao == null) {
            messageDao = getDao(DbMessageDTO.class);
        }
        return messageDao;
    }

    public Dao<DbPendingPostTeamDTO, Integer> getPendingPostTeamDao() throws SQLException {
        if (pendingPostTeamDao == null) {
            pendingPostTeamDao = getDao(DbPendingPostTeamDTO.class);
        }
        return pendingPostTeamDao;
    }

    public Dao<DbUserTaskDTO, Integer> getUserTaskDao() throws SQLException {
        if (userTaskDao == null) {
            userTaskDao = getDao(DbUserTaskDTO.class);
        }
        return userTaskDao;
    }

    /**
     * Close the database connections and clear cached DAOs.
     */
    @Override
    public void close() {
        // The connection is released first; the fields set to null here make the next call to
        // their getters build a new DAO.
        super.close();
        adPostDao = null;
        nativeAdDao = null;
        pendingPostTeamDao = null;
        pendingMediaTagDao = null;
        openInviteDao = null;
        newPopupDao = null;
        tagDao = null;
        assetSizeDao = null;
        userDao = null;
        assetDao = null;
        taskDao = null;
        eventDao = null;
        feedDao = null;
        genericPostDao = null;
        mediaDao = null;
        rosterPlayerDao = null;
        messageDao = null;
        pendingPostDao = null;
        digitalPassesDao = null;
        digitalPassesRosterPlayerDao = null;
        teamRoleDao = null;
        phoneDao = null;
        userTaskDao = null;
    }

    /**
     * DAO that refuses to create or update rows whose id has not been built yet.
     */
    public class IdCheckedDao<T extends DbBuiltIdDTO, ID> extends BaseDaoImpl<T, ID> {
        /**
         * Overriding the three write entry points sends every create, update and createOrUpdate
         * through the id check, including calls made by code that only knows the Dao interface.
         */
        @Override
        public int create(T data) throws SQLException {
            return createChecked(data);
        }

        @Override
        public CreateOrUpdateStatus createOrUpdate(T data) throws SQLException {
            return createOrUpdateChecked(data);
        }

        @Override
        public int update(T data) throws SQLException {
            return updateChecked(data);
        }

        protected IdCheckedDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
            super(connectionSource, dataClass);
        }

        public CreateOrUpdateStatus createOrUpdateChecked(final T data) throws SQLException {
            // An id that is null or empty fails before any SQL is issued, so no row is written
            // with a blank key.
            if (data.getId() == null || data.getId().isEmpty())
                throw new SQLException("You must call explicitly dto.buildKey() before doing any operation");

            // super is needed here: calling createOrUpdate on this would re-enter the override and
            // recurse back into this check; the same holds for create and update below.
            return super.createOrUpdate(data);
        }

        public int createChecked(final T data) throws SQLException {
            if (data.getId() == null || data.getId().isEmpty())
                throw new SQLException("You must call explicitly dto.buildKey() before doing any operation");

            return super.create(data);
        }

        public int updateChecked(final T data) throws SQLException {
            if (data.getId() == null || data.getId().isEmpty())
                throw new SQLException("You must call explicitly dto.buildKey() before doing any operation");

            return super.update(data);
        }

        /**
         * Same as createOrUpdateChecked; reachable through getTaskDao, whose return type is
         * IdCheckedDao.
         */
        public CreateOrUpdateStatus saveTask(final T data) throws SQLException {
            return createOrUpdateChecked(data);
        }
    }

    // Null until onConfigure has run, that is, before the database is first opened.
    public Integer getVersion() {
        return version;
    }

    public boolean columnExists(SQLiteDatabase db, String table, String column) {
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        int cols = c.getCount();
        boolean exists = false;
        // Stops at the first match; the comparison uses String.equals, so it is case-sensitive.
        for (int i=0; i<cols; i++) {
            c.moveToPosition(i);
            String colName = c.getString(c.getColumnIndex("name"));
            if (column.equals(colName)) {
                exists = true;
                break;
            }
        }

        // Closed before returning so the cursor is not left open.
        c.close();
        return exists;
    }

    /**
     * Drops and recreates all tables, then clears the shared helper.
     */
    public synchronized void destroy(Context context) {
        LogUtils.logDebug("Destroying database...");
        // Tables are recreated empty rather than the file being deleted, so the file and its
        // version remain; synchronized keeps two destroy calls on this helper from interleaving.
        resetDatabase();
        // Detaches this helper from OpenHelperManager, so a later getHelper call builds a new
        // helper instead of returning this one.
        OpenHelperManager.setHelper(null);
    }

}
