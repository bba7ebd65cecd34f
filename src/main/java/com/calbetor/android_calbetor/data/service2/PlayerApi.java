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
            String teamId
    );

    /**
     * Takes a size but no page, unlike listAssets.
     */
    rx.Observable<ModelResult<List<Asset>>> listPlayerAssets(
            String playerId,
            int size
    );

    rx.Observable<ModelResult<Object>> removePlayer(
            String playerId,
            String teamId
    );

    /**
     * activationDate is passed as a string along with the invite body.
     */
    rx.Observable<ModelResult<OpenInvite>> createOpenInvite(
            String teamId,
            String activationDate,
            MemberRequest body
    );

    /**
     * UpdatePlayerMetaData.toPostObject builds a PlayerProfile of this form. Any field left unset
     * there goes out null or at its default.
     */
    rx.Observable<ModelResult<Object>> updatePlayer(
            String playerId,
            String teamId,
            PlayerProfile body
    );

    rx.Observable<ModelResult<List<Player>>> listActivePlayers();

    /**
     * linkPlayer and unlinkPlayer take the same pair of ids.
     */
    rx.Observable<ModelResult<Object>> linkPlayer(
            String playerId,
            String memberId
    );

    rx.Observable<ModelResult<Object>> unlinkPlayer(
            String playerId,
            String memberId
    );
}
