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
            List<TeamMemberInvite> invites = new ArrayList<>();
            for (ApiInviteRequest apiInvite : apiInvites) {
                invites.add(toTeamMemberInvite(apiInvite));
            }
            return invites;
        }
    };

    /**
     * Fields follow FamilyMembersLoaderImpl's use of TeamMemberInvite: the name is the invite id,
     * phone and fax the first and last name, address the email and mobile the member (person) id.
     * A status other than the InviteStatus names, in any case, leaves the status null.
     */
    public static TeamMemberInvite toTeamMemberInvite(ApiInviteRequest apiInvite) {
        TeamMemberInvite invite = new TeamMemberInvite();
        invite.setName(apiInvite.inviteIdKey);
        if (apiInvite.recipient != null) {
            invite.setPhone(apiInvite.recipient.firstName);
            invite.setFax(apiInvite.recipient.lastName);
            invite.setAddress(apiInvite.recipient.email);
            invite.setMobile(apiInvite.recipient.personId);
        }
        invite.setNotes(apiInvite.token);
        if (apiInvite.status != null) {
            for (TeamMemberInvite.InviteStatus status : TeamMemberInvite.InviteStatus.values()) {
                if (status.name().equalsIgnoreCase(apiInvite.status)) {
                    invite.setStatus(status);
                }
            }
        }
        return invite;
    }
}
