package com.calbetor.android_calbetor.domain.family;

import com.calbetor.android_calbetor.domain.model.TeamMemberInvite;

import java.util.List;

public interface FamilyGroupsLoader {

    /**
     * Loads the family account types, delivered as TeamMemberInvite entries.
     */
    void loadGroups(GroupsCallback callback);

    public interface GroupsCallback {
        void onGroups(List<TeamMemberInvite> groups);

        void onGroupsError(String error);
    }

}
