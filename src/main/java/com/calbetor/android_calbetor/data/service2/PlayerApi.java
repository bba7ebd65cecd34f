/*
 * Player and roster calls. They list players and favorite players, fetch one player's history and
 * assets, update a player profile, and create, delete or resend roster entries and team invites.
 * Most calls are addressed by team, player or invite ids, but the order of those ids differs from
 * call to call, so check each signature.
 */
package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.postObject.MemberRequest;
import com.calbetor.android_calbetor.data.api.postObject.PlayerProfile;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.PlayerHistory;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface PlayerApi {
    rx.Observable<ModelResult<List<Player>>> listPlayers();

    rx.Observable<ModelResult<List<Player>>> getPlayers();

    rx.Observable<ModelResult<List<PlayerHistory>>> listPlayerHistory(
            String playerId
    );

    /**
     * The int size is the only paging input here; there is no offset as in the asset listings.
     */
    rx.Observable<ModelResult<List<Asset>>> listPlayerAssets(
            String playerId,
            int size
    );

    /**
     * The invite id comes first and the team id second.
     */
    rx.Observable<ModelResult<Object>> deleteTeamInvite(
            String inviteId,
            String teamId
    );

    /**
     * inviteId is passed as a string along with the member body.
     */
    rx.Observable<ModelResult<OpenInvite>> createRosterEntry(
            String teamId,
            String inviteId,
            MemberRequest body
    );

    /**
     * Its body is the PlayerProfile that UpdatePlayerMetaData.toPostObject builds. That profile
     * carries no ids, so teamId and playerId are passed here separately.
     */
    rx.Observable<ModelResult<Object>> updatePlayer(
            String teamId,
            String playerId,
            PlayerProfile body
    );

    rx.Observable<ModelResult<List<Player>>> listFavoritePlayers();

    /**
     * Takes the player id before the team id, as deleteTeamInvite takes the invite id first.
     */
    rx.Observable<ModelResult<Object>> deleteRosterPlayer(
            String playerId,
            String teamId
    );

    /**
     * Unlike deleteTeamInvite, this call takes teamId before inviteId.
     */
    rx.Observable<ModelResult<Object>> resendRosterInvite(
            String teamId,
            String inviteId
    );
}
