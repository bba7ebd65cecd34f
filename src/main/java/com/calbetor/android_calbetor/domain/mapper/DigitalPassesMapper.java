/*
 * Converts a team's server record into a DigitalPasses model with its roster, building one
 * DigitalPassesRosterPlayer per listed player. The static digitalPassesConverter wraps
 * toDigitalPasses as an RxHelper.Mapper, so a stream of TeamInfo can be mapped directly, and
 * toDigitalPasses calls toRosterPlayer for each player. No state is kept, so every call builds new
 * objects.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.service.PlayerInfo;
import com.calbetor.android_calbetor.data.api.service.TeamInfo;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class DigitalPassesMapper {

    /**
     * Delegates to toDigitalPasses, so the Rx path and a direct call give the same result.
     */
    public static RxHelper.Mapper<TeamInfo, DigitalPasses> digitalPassesConverter = new RxHelper.Mapper<TeamInfo, DigitalPasses>() {
        @Override
        public DigitalPasses map(TeamInfo teamInfo) {
            return toDigitalPasses(teamInfo);
        }
    };

    /**
     * Arguments follow the DigitalPasses constructor in the order DbDigitalPassesDTO stores them:
     * the team gender is the guid and the governing body the sport. A pass fresh from the server
     * has no modification time yet, so the timestamp is 0.
     */
    public static DigitalPasses toDigitalPasses(TeamInfo teamInfo) {
        // A null roster gives an empty list rather than null, so DigitalPasses always receives a
        // list, with players in server order.
        List<DigitalPassesRosterPlayer> roster = new ArrayList<>();
        if (teamInfo.roster != null) {
            for (PlayerInfo playerInfo : teamInfo.roster) {
                roster.add(toRosterPlayer(playerInfo));
            }
        }
        return new DigitalPasses(teamInfo.teamGender, 0, teamInfo.division, teamInfo.leagueName, teamInfo.ngb,
                roster, teamInfo.teamId, teamInfo.teamLogo, teamInfo.teamName);
    }

    /**
     * Copies the fields by position; the ineligibility reason goes last, and the player
     * constructor turns null or empty text into no reason.
     */
    public static DigitalPassesRosterPlayer toRosterPlayer(PlayerInfo playerInfo) {
        return new DigitalPassesRosterPlayer(playerInfo.jerseyNumber, playerInfo.gender, playerInfo.displayName,
                playerInfo.middleName, playerInfo.imageUrl, playerInfo.dob, playerInfo.eligible,
                playerInfo.expiration, playerInfo.firstName, playerInfo.lastName, playerInfo.playerId,
                playerInfo.role, playerInfo.ineligibilityReason);
    }
}
