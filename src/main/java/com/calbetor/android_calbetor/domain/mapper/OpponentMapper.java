/*
 * Converts API opponent teams into Opponent objects that hold only a team id and name. The
 * converter delegates to toOpponents, which keeps input order and calls toOpponent for each
 * element.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.OpponentTeam;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class OpponentMapper {

    public static RxHelper.Mapper<List<OpponentTeam>, List<Opponent>> converter =
            new RxHelper.Mapper<List<OpponentTeam>, List<Opponent>>() {
                @Override
                public List<Opponent> map(List<OpponentTeam> apiOpponentTeams) {
                    return toOpponents(apiOpponentTeams);
                }
            };

    /**
     * A null list throws in the loop; an empty one yields an empty list.
     */
    public static List<Opponent> toOpponents(List<OpponentTeam> opponentTeams) {
        List<Opponent> opponents = new ArrayList<>();
        for (OpponentTeam opponentTeam : opponentTeams) {
            opponents.add(toOpponent(opponentTeam));
        }
        return opponents;
    }

    public static Opponent toOpponent(OpponentTeam opponentTeam) {
        Opponent opponent = new Opponent();
        opponent.setTeamId(opponentTeam.teamId);
        opponent.setTeamName(opponentTeam.teamName);
        return opponent;
    }

}
