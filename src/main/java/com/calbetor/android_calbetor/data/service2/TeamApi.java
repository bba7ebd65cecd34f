package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiTeamArticleResponse;
import com.calbetor.android_calbetor.data.api.model.Lookups;
import com.calbetor.android_calbetor.data.api.model.StandaloneTeamResponse;
import com.calbetor.android_calbetor.data.api.postObject.MemberRequest;
import com.calbetor.android_calbetor.data.api.postObject.TeamCreateRequest;
import com.calbetor.android_calbetor.data.api.postObject.TeamContact;
import com.calbetor.android_calbetor.data.api.postObject.TeamMessage;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.ImportResult;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

/**
 * Team endpoints. Some take clubId and others take teamId. Pass the one each method names.
 */
public interface TeamApi {
    rx.d_2<ModelResult<Object>> addTeamMember(
            String clubId,
            String teamId,
            String mid
    );

    rx.d_2<ModelResult<Object>> assignTeamRoles(
            String clubId,
            List<String> body
    );

    /**
     * Inviting takes full MemberRequest objects, while removeTeamMembers takes only member ids.
     */
    rx.d_2<ModelResult<Object>> inviteTeamMembers(
            String teamId,
            List<MemberRequest> members
    );

    rx.d_2<ModelResult<Object>> removeTeamMembers(
            String teamId,
            List<String> memberIds
    );

    rx.d_2<ModelResult<Object>> activateTeam(
            String teamId
    );

    rx.d_2<ModelResult<Object>> deactivateTeam(
            String teamId
    );

    rx.d_2<ModelResult<Object>> createTeam(
            TeamMessage body
    );

    rx.d_2<ModelResult<Object>> archiveTeam(
            String teamId
    );

    /**
     * Takes an email string rather than a teamId.
     */
    rx.d_2<ModelResult<Object>> sendTeamEmail(
            String email,
            TeamContact body
    );

    rx.d_2<ModelResult<List<EmailMessage>>> listTeamEmailHistory(
            String teamId
    );

    rx.d_2<ModelResult<List<EmailMessage>>> listTeamEmails(
            String teamId
    );

    rx.d_2<ModelResult<List<TeamRole>>> listTeamRoles(
            String clubId
    );

    rx.d_2<ModelResult<Lookups>> getTeamSettings();

    rx.d_2<ModelResult<ImportResult>> getTeamSummary(
            String clubId
    );

    rx.d_2<ModelResult<List<Team>>> listTeams();

    /**
     * Registers a team from separate fields. The closing list is sent as the body.
     */
    rx.d_2<ModelResult<ApiTeamArticleResponse>> registerTeam(
            boolean isIndependent,
            String name,
            String sport,
            String stage,
            String series,
            String timeZone,
            String country,
            String zipCode,
            List<String> body
    );

    rx.d_2<ModelResult<List<Event>>> listTeamEvents(
            String teamId
    );

    /**
     * Overloaded. With no arguments it returns a list of teams; the teamId form below returns a
     * single Team.
     */
    rx.d_2<ModelResult<List<Team>>> getTeam();

    rx.d_2<ModelResult<List<Team>>> listMyTeams();

    rx.d_2<ModelResult<List<Team>>> listAllTeams();

    rx.d_2<ModelResult<Team>> getTeam(
            String teamId
    );

    rx.d_2<ModelResult<Team>> getTeamById(
            String teamId
    );

    /**
     * Takes only the body. updateStandaloneTeam also needs teamId and returns a different model.
     */
    rx.d_2<ModelResult<Team>> updateTeam(
            TeamCreateRequest body
    );

    rx.d_2<ModelResult<StandaloneTeamResponse>> updateStandaloneTeam(
            String teamId,
            TeamCreateRequest body
    );

    rx.d_2<ModelResult<List<Team>>> listTeamsByCategory(
            int category
    );
    rx.d_2<ModelResult<List<Location>>> listTeamLocations(
            String teamId
    );

    rx.d_2<ModelResult<List<Opponent>>> listTeamOpponents(
            String teamId
    );

    rx.d_2<ModelResult<DigitalPasses>> getDigitalPasses(
            String teamId
    );
}
