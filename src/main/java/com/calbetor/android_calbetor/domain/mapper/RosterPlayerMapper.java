/*
 * Builds a RosterPlayer from one API roster member, with no Rx converter. Names fall back to empty
 * strings and gender to a placeholder. The phone list is delegated to
 * PhoneMapper.toPhonesFromEntries, so phones stay null when the member has no list. Other fields
 * are copied unchanged.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.RosterMember;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;

public class RosterPlayerMapper {

    public static RosterPlayer toRosterPlayer(RosterMember rosterMember) {

        RosterPlayer rosterPlayer = new RosterPlayer();

        rosterPlayer.setRoleId(rosterMember.roleId);

        // Null names become empty strings, so later string handling needs no null checks.
        if (rosterMember.firstName == null) {
            rosterPlayer.setFirstName("");
        } else {
            rosterPlayer.setFirstName(rosterMember.firstName);
        }
        if (rosterMember.lastName == null) {
            rosterPlayer.setLastName("");
        } else {
            rosterPlayer.setLastName(rosterMember.lastName);
        }
        // Missing or empty gender falls back to "X"
        if (rosterMember.gender == null) {
            rosterPlayer.setGender("X");
        } else if (rosterMember.gender.isEmpty()) {
            rosterPlayer.setGender("X");
        } else {
            rosterPlayer.setGender(rosterMember.gender);
        }
        rosterPlayer.setId(rosterMember.id);
        rosterPlayer.setImageUrl(rosterMember.imageUrl);
        rosterPlayer.setLeagueId(rosterMember.leagueId);
        rosterPlayer.setNickname(rosterMember.nickname);
        rosterPlayer.setNumber(rosterMember.number);
        rosterPlayer.setPersonId(rosterMember.personId);
        rosterPlayer.setRole(rosterMember.role);
        rosterPlayer.setRosterId(rosterMember.rosterId);
        rosterPlayer.setUserId(rosterMember.userId);
        rosterPlayer.setSipUser(rosterMember.sipUser);
        // Invitable is the inverse of invitedUser: a member who has already been invited is not
        // invitable.
        rosterPlayer.setInvitable(!rosterMember.invitedUser);
        rosterPlayer.setEmail(rosterMember.email);
        rosterPlayer.setState(rosterMember.state);
        rosterPlayer.setCity(rosterMember.city);
        rosterPlayer.setStreet(rosterMember.street);
        rosterPlayer.setZip(rosterMember.zip);
        rosterPlayer.setCanEdit(rosterMember.canEdit);
        rosterPlayer.setCanDelete(rosterMember.canDelete);
        rosterPlayer.setDob(rosterMember.dob);
        rosterPlayer.setShareEmail(rosterMember.shareEmail);
        // Each entry's share flag becomes the phone's sharingEnabled; a null phones list yields
        // null.
        rosterPlayer.setPhones(PhoneMapper.toPhonesFromEntries(rosterMember.phones));

        return rosterPlayer;

    }
}
