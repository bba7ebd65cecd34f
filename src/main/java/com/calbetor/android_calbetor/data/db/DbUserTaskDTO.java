/*
 * Builds a text key for user task rows from a task's team, player and event ids.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.Task;

/**
 * A task the user still has to act on, kept in its own table with the columns of DbTaskDTO.
 */
@DatabaseTable
public class DbUserTaskDTO extends DbTaskDTO {

    /**
     * The key buildId gives a row loaded from this task.
     */
    public static String buildDbId(Task task) {
        // The parts are joined with no separator: team 5, player 7 and event 9 give
        // "TEAM:5PLAYER:7EVENT:9".
        return "TEAM:" + task.getTeamId() + "PLAYER:" + task.getPlayerId() + "EVENT:" + task.getEventId();
    }
}
