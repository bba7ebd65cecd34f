/*
 * Builds OpenInvite domain objects from two API shapes: a single updated person through the Rx
 * converter and toOpenInvite, or every person of an invite response through toOpenInvites. Both
 * paths put roleId in the email field and roleName in the player name. Consumers therefore see the
 * same layout from either source.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiUpdatedPersonResponse;
import com.calbetor.android_calbetor.data.api.model.InviteResponse;
import com.calbetor.android_calbetor.data.api.model.Person;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class OpenInviteMapper {

    public static RxHelper.Mapper<ApiUpdatedPersonResponse, OpenInvite> converter =
            new RxHelper.Mapper<ApiUpdatedPersonResponse, OpenInvite>() {
        @Override
        public OpenInvite map(ApiUpdatedPersonResponse apiOpenInvite) {
            return toOpenInvite(apiOpenInvite);
        }
    };

    /**
     * Requires updatedPerson to be non-null, since each field is read from it. No accepted flag is
     * set on this path.
     */
    private static OpenInvite toOpenInvite(ApiUpdatedPersonResponse apiOpenInvite) {
        OpenInvite openInvite = new OpenInvite();

        openInvite.setPlayerName(apiOpenInvite.updatedPerson.roleName);
        openInvite.setEmailAddress(apiOpenInvite.updatedPerson.email);
        openInvite.setLastName(apiOpenInvite.updatedPerson.lastName);
        openInvite.setEmail(apiOpenInvite.updatedPerson.roleId);
        openInvite.setFirstName(apiOpenInvite.updatedPerson.firstName);
        openInvite.setId(apiOpenInvite.updatedPerson.id);
        openInvite.setAdult(apiOpenInvite.updatedPerson.adult);

        return openInvite;

    }

    /**
     * Returns an empty list when people is null; the response itself must be non-null.
     */
    public static List<OpenInvite> toOpenInvites(InviteResponse inviteResponse) {
        List<OpenInvite> invites = new ArrayList<>();
        if (inviteResponse.people != null) {
            for (Person person : inviteResponse.people) {
                OpenInvite invite = new OpenInvite();
                invite.setAdult(person.adult);
                invite.setEmailAddress(person.email);
                invite.setFirstName(person.firstName);
                invite.setLastName(person.lastName);
                invite.setId(person.id);
                // An open invite keeps the role id under email and the role name as player name.
                invite.setEmail(person.roleId);
                invite.setPlayerName(person.roleName);
                // Accepted comes from the response-level invitedUser flag, so every invite in one
                // response gets the same value: null or false gives true, and true gives false.
                invite.setAccepted(inviteResponse.invitedUser == null || !inviteResponse.invitedUser);
                invites.add(invite);
            }
        }
        return invites;
    }

}
