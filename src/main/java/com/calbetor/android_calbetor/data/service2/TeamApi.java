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
    rx.Observable<ModelResult<StandaloneTeamResponse>> addTeamMember(
            String teamId,
            TeamCreateRequest body
    );

    rx.Observable<ModelResult<Object>> assignTeamRoles(
            String clubId,
            List<String> body
    );

    /**
     * Inviting takes full MemberRequest objects, while removeTeamMembers takes only member ids.
     */
    rx.Observable<ModelResult<Object>> inviteTeamMembers(
            String teamId,
            List<MemberRequest> members
    );

    rx.Observable<ModelResult<Object>> removeTeamMembers(
            String teamId,
            List<String> memberIds
    );

    rx.Observable<ModelResult<Object>> activateTeam(
            String teamId
    );

    rx.Observable<ModelResult<Object>> deactivateTeam(
            String teamId
    );

    rx.Observable<ModelResult<Object>> createTeam(
            TeamMessage body
    );

    rx.Observable<ModelResult<Object>> archiveTeam(
            String teamId
    );

    /**
     * Takes an email string rather than a teamId.
     */
    rx.Observable<ModelResult<Object>> sendTeamEmail(
            String email,
            TeamContact body
    );

    rx.Observable<ModelResult<List<EmailMessage>>> listTeamEmailHistory(
            String teamId
    );

    rx.Observable<ModelResult<List<EmailMessage>>> listTeamEmails(
            String teamId
    );

    rx.Observable<ModelResult<List<TeamRole>>> listTeamRoles(
            String clubId
    );

    rx.Observable<ModelResult<Lookups>> getLookups();

    rx.Observable<ModelResult<ImportResult>> getTeamSummary(
            String clubId
    );

    rx.Observable<ModelResult<List<Team>>> listTeams();

    /**
     * Registers a team from separate fields. The closing list is sent as the body.
     */
    rx.Observable<ModelResult<ApiTeamArticleResponse>> registerTeam(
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

    rx.Observable<ModelResult<List<Event>>> listTeamEvents(
            String teamId
    );

    rx.Observable<ModelResult<List<Event>>> getEvents(
            String teamId
    );

    /**
     * With no arguments it returns a list of teams; getTeam(teamId) below returns a single Team.
     */
    rx.Observable<ModelResult<List<Team>>> getTeams();

    rx.Observable<ModelResult<List<Team>>> listMyTeams();

    rx.Observable<ModelResult<List<Team>>> listActiveTeams();

    rx.Observable<ModelResult<List<Team>>> listAllTeams();

    rx.Observable<ModelResult<Team>> getTeam(
            String teamId
    );

    rx.Observable<ModelResult<Team>> getTeamById(
            String teamId
    );

    /**
     * Takes only the body. addTeamMember also needs teamId and returns a different model.
     */
    rx.Observable<ModelResult<Team>> updateTeam(
            TeamCreateRequest body
    );

    rx.Observable<ModelResult<Object>> renameTeam(
            String teamId,
            String field,
            String value
    );

    rx.Observable<ModelResult<List<Team>>> listTeamsByCategory(
            int category
    );
    rx.Observable<ModelResult<List<Location>>> listTeamLocations(
            String teamId
    );

    rx.Observable<ModelResult<List<Opponent>>> listTeamOpponents(
            String teamId
    );

    rx.Observable<ModelResult<DigitalPasses>> getDigitalPasses(
            String teamId
    );
}
