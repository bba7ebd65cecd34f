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
    rx.d_2<ModelResult<List<Player>>> listPlayers();

    rx.d_2<ModelResult<List<PlayerHistory>>> listPlayerHistory(
            String teamId
    );

    /**
     * Takes a size but no page, unlike listAssets.
     */
    rx.d_2<ModelResult<List<Asset>>> listPlayerAssets(
            String playerId,
            int size
    );

    rx.d_2<ModelResult<Object>> removePlayer(
            String playerId,
            String teamId
    );

    /**
     * activationDate is passed as a string along with the invite body.
     */
    rx.d_2<ModelResult<OpenInvite>> createOpenInvite(
            String teamId,
            String activationDate,
            MemberRequest body
    );

    /**
     * UpdatePlayerMetaData.toPostObject builds a PlayerProfile of this form. Any field left unset
     * there goes out null or at its default.
     */
    rx.d_2<ModelResult<Object>> updatePlayer(
            String playerId,
            String teamId,
            PlayerProfile body
    );

    rx.d_2<ModelResult<List<Player>>> listActivePlayers();

    /**
     * linkPlayer and unlinkPlayer take the same pair of ids.
     */
    rx.d_2<ModelResult<Object>> linkPlayer(
            String playerId,
            String memberId
    );

    rx.d_2<ModelResult<Object>> unlinkPlayer(
            String playerId,
            String memberId
    );
}
