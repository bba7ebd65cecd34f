/*
 * Upgrades the on-device SQLite cache schema one version at a time. A static map links target
 * versions to Migration steps, and migrate walks from the old version up to the new one, running
 * each step that has an entry inside its own transaction. Some steps drop and recreate the ORMLite
 * tables for DTO classes, which loses their rows. Others add columns only after columnExists
 * reports them missing, so running such a step again does not fail on a duplicate column.
 * SipDatabaseHelper supplies the connection source and the table helpers that every step uses.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.table.TableUtils;
import com.calbetor.android_calbetor.data.db.DBPhoneDTO;
import com.calbetor.android_calbetor.data.db.DbAdPostDTO;
import com.calbetor.android_calbetor.data.db.DbFeedDTO;
import com.calbetor.android_calbetor.data.db.DbMessageDTO;
import com.calbetor.android_calbetor.data.db.DbNativeAdDTO;
import com.calbetor.android_calbetor.data.db.DbOpenInviteDTO;
import com.calbetor.android_calbetor.data.db.DbPendingMediaDTO;
import com.calbetor.android_calbetor.data.db.DbPendingMediaTagDTO;
import com.calbetor.android_calbetor.data.db.DbPendingPostDTO;
import com.calbetor.android_calbetor.data.db.DbPendingPostTeamDTO;
import com.calbetor.android_calbetor.data.db.DbPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbRosterPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbUserTaskDTO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; callers use only the static migrate method, and the static block fills
 * the map when the class loads.
 */
public class DatabaseMigrations {

    private static final String logTag = DatabaseMigrations.class.getCanonicalName();

    /**
     * One schema step, keyed in the map by the database version it produces. It receives both the
     * raw database for SQL and the helper for ORMLite table work.
     */
    private interface Migration {
        void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException;
    }
    /**
     * Keys are target versions, and versions without an entry are simply skipped by migrate.
     * Entries are added only in the static block below.
     */
    private static Map<Integer, Migration> migrations = new HashMap<>();

    static {

        // Removes legacy tables by raw name; IF EXISTS lets the step run on databases that never
        // had some of them.
        migrations.put(26, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                database.execSQL("DROP TABLE IF EXISTS team");
                database.execSQL("DROP TABLE IF EXISTS player");
                database.execSQL("DROP TABLE IF EXISTS schedule");
                database.execSQL("DROP TABLE IF EXISTS feed");

                //JSON CLEANUP
                database.execSQL("DROP TABLE IF EXISTS dbfeedjsonrow");
                database.execSQL("DROP TABLE IF EXISTS dbeventjsonrow");
                database.execSQL("DROP TABLE IF EXISTS dbteamjsonrow");
                database.execSQL("DROP TABLE IF EXISTS dbplayerjsonrow");
            }
        });

        // Drops and recreates every table through the helper, so all cached rows are lost. Any
        // upgrade starting below 49 ends here.
        migrations.put(49, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                databaseHelper.dropTables();
                databaseHelper.createTables();
            }
        });

        migrations.put(51, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {

                database.execSQL("DROP TABLE IF EXISTS dbfavoriteplayerdto");

                // Each recreateTable call empties the table for that DTO and rebuilds it from the
                // class definition.
                recreateTable(databaseHelper, DbPlayerDTO.class);
                recreateTable(databaseHelper, DbPendingMediaDTO.class);
                recreateTable(databaseHelper, DbPlayerDTO.class);
                recreateTable(databaseHelper, DbRosterPlayerDTO.class);
                recreateTable(databaseHelper, DbPendingMediaDTO.class);

                // Only mIsStandAlone is checked, and the other four columns are added with it, so
                // this guard expects all five columns to be present or missing together.
                if (!databaseHelper.columnExists(database, "dbteamdto", "mIsStandAlone")) {
                    database.execSQL("ALTER TABLE dbteamdto ADD COLUMN mIsStandAlone BOOLEAN");
                    database.execSQL("ALTER TABLE dbteamdto ADD COLUMN mTimeZoneId TEXT");
                    database.execSQL("ALTER TABLE dbteamdto ADD COLUMN mGenderId TEXT");
                    database.execSQL("ALTER TABLE dbteamdto ADD COLUMN mDivisionId INTEGER");
                    database.execSQL("ALTER TABLE dbteamdto ADD COLUMN mOrganizationId INTEGER");
                }

                // Adds the mRole column only when it is missing, so rerunning this step does not
                // fail on a duplicate column.
                if (!databaseHelper.columnExists(database, "dbdigitalpassesrosterplayerdto", "mRole")) {
                    database.execSQL("ALTER TABLE dbdigitalpassesrosterplayerdto ADD COLUMN mRole TEXT");
                }

                recreateTable(databaseHelper, DBPhoneDTO.class);
                recreateTable(databaseHelper, DbOpenInviteDTO.class);
            }

        });

        migrations.put(55, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                // Recreating this table discards every pending post row stored before this
                // version.
                recreateTable(databaseHelper, DbPendingPostDTO.class);
            }
        });

        migrations.put(56, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                // Adds mReasonInitial only when columnExists reports it missing, so rows already
                // in the table keep their data.
                if (!databaseHelper.columnExists(database, "dbdigitalpassesrosterplayerdto", "mReasonInitial")) {
                    database.execSQL("ALTER TABLE dbdigitalpassesrosterplayerdto ADD COLUMN mReasonInitial TEXT");
                }
            }
        });

        migrations.put(57, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                // Like the column checks above, this adds the column only when it is missing, so
                // rows that are already stored keep their data.
                if (!databaseHelper.columnExists(database, "dbrosterplayerdto", "mEmail")) {
                    database.execSQL("ALTER TABLE dbrosterplayerdto ADD COLUMN mEmail TEXT");
                }
            }
        });

        migrations.put(59, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                // Rebuilding the roster player table removes every cached roster player row.
                recreateTable(databaseHelper, DbRosterPlayerDTO.class);
            }
        });

        migrations.put(60, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                // Rebuilds the four pending media and post tables together, so all queued pending
                // items stored before this version are discarded.
                recreateTable(databaseHelper, DbPendingMediaDTO.class);
                recreateTable(databaseHelper, DbPendingPostDTO.class);
                recreateTable(databaseHelper, DbPendingMediaTagDTO.class);
                recreateTable(databaseHelper, DbPendingPostTeamDTO.class);
            }
        });

        migrations.put(61, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                // Adds mSipid only when it is missing; rows that already exist get NULL in the new
                // column.
                if (!databaseHelper.columnExists(database, "dbuserdto", "mSipid")) {
                    database.execSQL("ALTER TABLE dbuserdto ADD COLUMN mSipid TEXT");
                }
            }
        });

        migrations.put(62, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                if (!databaseHelper.columnExists(database, "dbeventdto", "mCanEdit")) {
                    // DEFAULT 0 gives rows that already exist a false value instead of NULL for
                    // the new flag.
                    database.execSQL("ALTER TABLE dbeventdto ADD COLUMN mCanEdit BOOLEAN DEFAULT 0");
                }
                if (!databaseHelper.columnExists(database, "dbeventdto", "mCanDelete")) {
                    database.execSQL("ALTER TABLE dbeventdto ADD COLUMN mCanDelete BOOLEAN DEFAULT 0");
                }
            }
        });

        migrations.put(63, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                // Clears the message, ad, task and feed caches by rebuilding their tables from the
                // current DTO definitions.
                recreateTable(databaseHelper, DbMessageDTO.class);
                recreateTable(databaseHelper, DbNativeAdDTO.class);
                recreateTable(databaseHelper, DbAdPostDTO.class);
                recreateTable(databaseHelper, DbUserTaskDTO.class);

                recreateTable(databaseHelper, DbFeedDTO.class);
            }
        });

        migrations.put(64, new Migration() {
            @Override
            public void upgrade(SQLiteDatabase database, SipDatabaseHelper databaseHelper) throws SQLException {
                // Drops the table by its raw name first, then recreateTable drops it again through
                // ORMLite and creates it from the DTO.
                database.execSQL("DROP TABLE IF EXISTS dbpendingmediadto");

                recreateTable(databaseHelper, DbPendingMediaDTO.class);
            }
        });
    }

    /**
     * The exception from a failing step propagates to the caller once that step's transaction has
     * ended.
     */
    public static void migrate(SQLiteDatabase database, SipDatabaseHelper databaseHelper,
                               int oldVersion, int newVersion) throws SQLException {

        Log.e(logTag, "Database upgrading from: " + oldVersion + " to: " + newVersion);
        // Old databases stop at migration 49, which recreates all tables
        if (oldVersion < 49) {
            // Reassigning the parameter caps the loop. For example, old 30 and new 64 visits 31
            // through 49, and only step 49 has an entry there.
            newVersion = 49;
        }
        // Example: old 55 and new 64 runs steps 56, 57, 59, 60, 61, 62, 63 and 64; 58 has no entry
        // and is skipped.
        for (int version = oldVersion + 1; version <= newVersion; ++version) {
            Migration migration = migrations.get(version);
            if (migration != null) {
                // If upgrade throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back that step only. Steps committed earlier stay applied, and later versions
                // are not attempted.
                database.beginTransaction();
                try {
                    Log.e(logTag, "Database upgrading to: " + version);

                    migration.upgrade(database, databaseHelper);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

            }
        }

    }

    /**
     * dropTable is told to ignore errors, so a missing table does not throw.
     * createTableIfNotExists then builds the table from the annotations on the DTO class.
     */
    private static void recreateTable(SipDatabaseHelper databaseHelper, Class dtoClass) throws SQLException {
        TableUtils.dropTable(databaseHelper.getConnectionSource(), dtoClass, true);
        TableUtils.createTableIfNotExists(databaseHelper.getConnectionSource(), dtoClass);
    }
}
