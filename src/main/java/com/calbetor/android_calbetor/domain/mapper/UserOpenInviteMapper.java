/*
 * Turns an Invites response into a list of UserOpenInvite, copying token as the invite code, team
 * as the team name and timestamp as the creation time.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.Invites;
import com.calbetor.android_calbetor.domain.model.UserOpenInvite;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class UserOpenInviteMapper {

    public static RxHelper.Mapper<Invites, List<UserOpenInvite>> openInvitesTransform = new RxHelper.Mapper<Invites, List<UserOpenInvite>>() {
        @Override
        public List<UserOpenInvite> map(Invites apiInvites) {
            List<UserOpenInvite> openInviteList = new ArrayList<>();
            // A null response or a null invite list gives an empty list, never null.
            if (apiInvites != null && apiInvites.openInvites != null) {
                for (Invites.Invite invite : apiInvites.openInvites) {
                    openInviteList.add(toUserOpenInvite(invite));
                }
            }
            return openInviteList;
        }
    };

    /**
     * Each invite passed in must be non-null, since its fields are read directly.
     */
    private static UserOpenInvite toUserOpenInvite(Invites.Invite apiInvite) {
        UserOpenInvite userInvite = new UserOpenInvite();
        userInvite.setInviteCode(apiInvite.token);
        userInvite.setTeamName(apiInvite.team);
        userInvite.setCreatedAt(apiInvite.timestamp);
        return userInvite;
    }
}
