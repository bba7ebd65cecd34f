/*
 * Converts server invite requests into TeamMemberInvite models, one at a time through
 * toTeamMemberInvite or as a list through invitationListConverter for RxHelper pipelines. Each
 * invite takes its id, token and status from the request. Its names, email and person id come from
 * the recipient when one is present.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiInviteRequest;
import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class InvitationMapper {

    public static RxHelper.Mapper<List<ApiInviteRequest>, List<TeamMemberInvite>> invitationListConverter = new RxHelper.Mapper<List<ApiInviteRequest>, List<TeamMemberInvite>>() {
        @Override
        public List<TeamMemberInvite> map(List<ApiInviteRequest> apiInvites) {
            // Keeps the input order; the input list is iterated directly, so it must not be null.
            List<TeamMemberInvite> invites = new ArrayList<>();
            for (ApiInviteRequest apiInvite : apiInvites) {
                invites.add(toTeamMemberInvite(apiInvite));
            }
            return invites;
        }
    };

    /**
     * The address holds the recipient's email and the member id the recipient's person id.
     * A status other than the InviteStatus names, in any case, leaves the status null.
     */
    public static TeamMemberInvite toTeamMemberInvite(ApiInviteRequest apiInvite) {
        TeamMemberInvite invite = new TeamMemberInvite();
        invite.setInviteId(apiInvite.inviteIdKey);
        // Without a recipient the names, address and member id stay unset.
        if (apiInvite.recipient != null) {
            invite.setFirstName(apiInvite.recipient.firstName);
            invite.setLastName(apiInvite.recipient.lastName);
            invite.setAddress(apiInvite.recipient.email);
            invite.setMemberId(apiInvite.recipient.personId);
        }
        // The token has no field of its own and is carried in notes.
        invite.setNotes(apiInvite.token);
        if (apiInvite.status != null) {
            // The comparison ignores case, so the server's letter case does not affect which
            // status is chosen.
            for (TeamMemberInvite.InviteStatus status : TeamMemberInvite.InviteStatus.values()) {
                if (status.name().equalsIgnoreCase(apiInvite.status)) {
                    invite.setStatus(status);
                }
            }
        }
        return invite;
    }
}
