/*
 * Computes team permissions by masking the team's flags. canSend works synchronously on the cached
 * team, while the two send methods load the team asynchronously and answer through a callback.
 * TYPES and NAMES are parallel arrays: index i pairs one bit with its label, and the settings list
 * follows that order.
 */
package com.calbetor.android_calbetor.domain.interactor;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.domain.model.Permission;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a member's permissions on a team from the team's flags bitmask (Team.getFlags), one bit
 * per permission type (4 posting, 8 schedule, 64 media, 512 admin, ...).
 */
public class TeamPermissionUseCase implements AppEventSender {

    // The permission types the settings screen can list, with their names.
    private static final int[] TYPES = {2, 4, 8, 16, 64, 256};
    /**
     * Must keep the same length and order as TYPES; the loop in sendMessage indexes both arrays
     * with the same i.
     */
    private static final int[] NAMES = {
            R.string.permission_view_team,
            R.string.permission_post,
            R.string.permission_schedule,
            R.string.permission_roster,
            R.string.permission_media,
            R.string.permission_messages
    };

    /**
     * Used only to resolve the NAMES labels into text.
     */
    private final Context context;
    private final CompositeTeamCache teamCache;

    public TeamPermissionUseCase(Context context, CompositeTeamCache teamCache) {
        this.context = context;
        this.teamCache = teamCache;
    }

    /**
     * True when the cached team grants the permission; false for a team not in the cache.
     */
    @Override
    public boolean canSend(String teamId, int permission) {
        // Only the cache is consulted here, and nothing is loaded from the server.
        Team team = teamCache.getTeamSync(teamId);
        return team != null && isGranted(team, permission);
    }

    @Override
    public void sendMessage(final PermissionsLoadCallback callback, String teamId) {
        // Each TYPES entry becomes one Permission in array order, holding its label, its bit, and
        // whether the team's flags grant it.
        teamCache.loadTeam(teamId, false).subscribe(new ResultSubscriber<Team>() {
            @Override
            protected void onAnyResult(Team team) {
                List<Permission> permissions = new ArrayList<>();
                for (int i = 0; i < TYPES.length; i++) {
                    permissions.add(new Permission(context.getString(NAMES[i]), TYPES[i], isGranted(team, TYPES[i])));
                }
                callback.onPermissionsLoaded(team, permissions);
            }
        });
    }

    @Override
    public void sendMessageWithCode(final PermissionCallback callback, String teamId, final int status) {
        // The status value is tested as a permission mask, and the same value is echoed back as
        // the code.
        teamCache.loadTeam(teamId, false).subscribe(new ResultSubscriber<Team>() {
            @Override
            protected void onAnyResult(Team team) {
                callback.onConnectionChanged(isGranted(team, status), status);
            }
        });
    }

    private boolean isGranted(Team team, int permission) {
        // Every bit of the mask must be set. For example, flags 12 with mask 8 gives 8, so
        // granted; flags 12 with mask 6 gives 4, not 6, so not granted; a mask of 0 is always
        // granted.
        return (team.getFlags() & permission) == permission;
    }

    public interface PermissionsLoadCallback {
        void onPermissionsLoaded(Team team, List<Permission> permissions);
    }

    /**
     * Answers sendMessageWithCode: whether the permission asked for (code) is granted.
     */
    public interface PermissionCallback {
        void onConnectionChanged(boolean granted, int code);
    }
}
