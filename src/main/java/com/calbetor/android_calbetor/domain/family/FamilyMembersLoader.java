/*
 * Loads the members of one family group, identified by groupCode, and reports them or an error
 * message through MembersCallback.
 */
package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;

import java.util.List;

public interface FamilyMembersLoader {

    void loadMembers(String groupCode, MembersCallback callback);

    public interface MembersCallback{
        void onMembers(List<TeamMemberInvite> members);

        void onMembersError(String error);
    }

}
