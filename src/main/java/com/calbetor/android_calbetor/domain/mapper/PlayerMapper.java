/*
 * Converts API players into Player domain objects. The converter keeps input order and maps each
 * element through toPlayer. toPlayer replaces null names with empty strings and a null player-card
 * flag with false; other fields are copied unchanged.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiPlayer;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerMapper {

    public static RxHelper.Mapper<List<ApiPlayer>, List<Player>> converter = new RxHelper.Mapper<List<ApiPlayer>, List<Player>>() {
        @Override
        public List<Player> map(List<ApiPlayer> apiPlayerList) {
            // apiPlayerList must be non-null; an empty list gives an empty result.
            List<Player> players = new ArrayList<>();
            for (ApiPlayer apiPerson : apiPlayerList) {
                players.add(toPlayer(apiPerson));
            }
            return players;
        }
    };

    public static Player toPlayer(ApiPlayer apiPlayer) {

        Player player = new Player();
        player.setPlayerId(apiPlayer.id);
        player.setFavorite(apiPlayer.isFavorite);
        // Empty-string fallbacks let callers use the names without null checks.
        player.setFirstName(apiPlayer.firstName == null ? "" : apiPlayer.firstName);
        player.setLastName(apiPlayer.lastName == null ? "" : apiPlayer.lastName);
        player.setPersonIdOfMostRecentPhoto(apiPlayer.personIdOfMostRecentPhoto);
        // hasPlayerCard may be null here, and null counts as no card.
        if (apiPlayer.hasPlayerCard == null) {
            player.setHasPlayerCard(false);
        } else {
            player.setHasPlayerCard(apiPlayer.hasPlayerCard);
        }
        player.setImageUrl(apiPlayer.imageUrl);
        player.setType(apiPlayer.type);

        return player;
    }

}
