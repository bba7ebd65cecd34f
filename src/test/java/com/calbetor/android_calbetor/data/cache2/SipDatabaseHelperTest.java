/*
 * Checks that the database helper creates a table for every class in SipDatabaseHelper.dbTables.
 * It then makes the database look like a version 61 install and checks that reopening upgrades it
 * to 64, adds back the columns step 62 adds and keeps the stored event. ScheduleCache writes that
 * event under user U1 before the downgrade, and a fresh helper reads it back afterwards.
 */
package com.calbetor.android_calbetor.data.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.calbetor.android_calbetor.domain.mapper.EventMapper;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.j256.ormlite.dao.DaoManager;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The database is created with every table, and an upgrade from an older install keeps its rows. */
public class SipDatabaseHelperTest extends AppTestBase {

    @Test
    public void createdWithEveryTableAndUpgradedFrom61KeepingTheStoredEvents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SipDatabaseHelper helper = SipApplication.getInstance().getAppComponent().databaseHelper();
        for (Class<?> table : SipDatabaseHelper.dbTables) {
            // The table's simple name is the failure message, so a missing table is named.
            assertTrue(table.getSimpleName(), DaoManager.createDao(helper.getConnectionSource(), table).isTableExists());
        }
        ApiEvent game = new ApiEvent();
        game.sipid = "SS-7";
        game.teamId = "T1";
        game.name = "Opener";
        game.startTs = "1714838400000";
        // The event is stored under user U1, the same key getSchedules reads with after the
        // upgrade.
        new ScheduleCache(context, helper).replaceAllSchedules(Collections.singletonList(EventMapper.toEvent(game)), "U1");

        // An install of version 61: its event table lacks the columns that step 62 adds.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("ALTER TABLE dbeventdto DROP COLUMN mCanEdit");
        db.execSQL("ALTER TABLE dbeventdto DROP COLUMN mCanDelete");
        db.setVersion(61);
        // Closing the helper before building a new one makes the next open find version 61 and run
        // the upgrade steps.
        helper.close();

        helper = new SipDatabaseHelper(context);
        db = helper.getWritableDatabase();
        assertEquals(64, db.getVersion());
        assertTrue(helper.columnExists(db, "dbeventdto", "mCanEdit"));
        assertTrue(helper.columnExists(db, "dbeventdto", "mCanDelete"));
        List<Event> kept = new ScheduleCache(context, helper).getSchedules("U1");
        assertEquals(1, kept.size());
        assertEquals("Opener", kept.get(0).getName());
        // The row lost its mCanEdit value when the column was dropped, so after the upgrade it
        // reads as false.
        assertFalse(kept.get(0).isCanEdit());
        helper.close();
    }
}
