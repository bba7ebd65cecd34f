/*
 * Fetches family invites asynchronously; the result reaches the caller only through
 * GroupsCallback, as a list of invites or an error message.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;

import java.util.List;

public interface FamilyGroupsLoader {

    /**
     * Loads the family invites as TeamMemberInvite entries.
     */
    void loadInvites(GroupsCallback callback);

    public interface GroupsCallback {
        void onInvites(List<TeamMemberInvite> invites);

        void onInvitesError(String error);
    }

}
