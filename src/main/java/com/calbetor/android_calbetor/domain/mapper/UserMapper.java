/*
 * Maps API person summaries and team-creation responses into User and StandalonePermissions.
 * toUser is where every User here is built; usersTransform and userTransform wrap it for RxHelper
 * pipelines, and permissionsTransform copies only the create-team flag.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.ApiCreateTeamResponse;
import com.calbetor.android_calbetor.data.api.model.ApiPersonSummary;
import com.calbetor.android_calbetor.domain.model.StandalonePermissions;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class UserMapper {

    public static RxHelper.Mapper<ApiCreateTeamResponse, StandalonePermissions> permissionsTransform = new RxHelper.Mapper<ApiCreateTeamResponse, StandalonePermissions>() {
        @Override
        public StandalonePermissions map(ApiCreateTeamResponse response) {
            // Only createTeam is copied; any other StandalonePermissions field keeps its initial
            // value.
            StandalonePermissions permissions = new StandalonePermissions();
            permissions.setCreateTeams(response.createTeam);
            return permissions;
        }
    };

    public static RxHelper.Mapper<List<ApiPersonSummary>, List<User>> usersTransform = new RxHelper.Mapper<List<ApiPersonSummary>, List<User>>() {
        @Override
        public List<User> map(List<ApiPersonSummary> users) {
            List<User> userList = new ArrayList<>();
            // Each summary maps to one element in order; a null summary becomes a null element,
            // unlike TeamMapper.listToTeams, which drops nulls.
            for (ApiPersonSummary user : users) {
                userList.add(toUser(user));
            }
            return userList;
        }
    };

    public static RxHelper.Mapper<ApiPersonSummary, User> userTransform = new RxHelper.Mapper<ApiPersonSummary, User>() {
        @Override
        public User map(ApiPersonSummary apiPersonSummary) {
            // A null summary makes this mapper return null rather than an empty User.
            User result = toUser(apiPersonSummary);
            return result;
        }
    };

    public static User toUser(ApiPersonSummary apiPersonSummary) {
        // Starts as null, so a null input returns null and callers must be ready for a null User.
        User user = null;
        if (apiPersonSummary != null) {
            user = new User();
            user.setSipid(apiPersonSummary.sipid);
            user.setFirstName(apiPersonSummary.firstName);
            user.setLastName(apiPersonSummary.lastName);
            user.setImageUrl(apiPersonSummary.imageUrl);
            user.setPreferenceMask(apiPersonSummary.preferenceMask);
        }
        return user;
    }
}
