/*
 * Team calls as RxJava observables wrapped in ModelResult. They read teams, rosters, events,
 * locations, opponents, roles, emails, standings and digital passes. They also create, update and
 * delete standalone teams, invite or resend to members, and save or delete articles. Calls scoped
 * to one team take its teamId. Listings such as listMyTeams or listFavoriteTeams take no argument.
 */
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
 * Team endpoints.
 */
public interface TeamApi {
    /**
     * Uses the same TeamCreateRequest body as createStandaloneTeam, but returns a
     * StandaloneTeamResponse instead of a Team.
     */
    rx.Observable<ModelResult<StandaloneTeamResponse>> updateStandaloneTeam(
            String teamId,
            TeamCreateRequest body
    );

    /**
     * Takes a list of member ids, so several invites are resent in one call.
     */
    rx.Observable<ModelResult<Object>> resendRosterInvites(
            String teamId,
            List<String> memberIds
    );

    /**
     * Inviting takes full MemberRequest objects, while inviteToRoster takes only member ids.
     */
    rx.Observable<ModelResult<Object>> inviteTeamMembers(
            String teamId,
            List<MemberRequest> members
    );

    rx.Observable<ModelResult<Object>> inviteToRoster(
            String teamId,
            List<String> memberIds
    );

    /**
     * Only the team id is sent; no message or reason goes with the decline.
     */
    rx.Observable<ModelResult<Object>> declineTeamInvite(
            String teamId
    );

    rx.Observable<ModelResult<Object>> deleteStandaloneTeam(
            String teamId
    );

    /**
     * No team id is passed beside the TeamMessage, so the body must carry whatever identifies the
     * target.
     */
    rx.Observable<ModelResult<Object>> sendTaskMessage(
            TeamMessage body
    );

    rx.Observable<ModelResult<Object>> deleteArticle(
            String articleId
    );

    /**
     * The new opponent's details go in a TeamContact body under the given team.
     */
    rx.Observable<ModelResult<Object>> createOpponent(
            String teamId,
            TeamContact body
    );

    /**
     * Same signature and result type as listTeamEmails below; the two differ here only by name.
     */
    rx.Observable<ModelResult<List<EmailMessage>>> listTeamEmailHistory(
            String teamId
    );

    rx.Observable<ModelResult<List<EmailMessage>>> listTeamEmails(
            String teamId
    );

    /**
     * Returns the team's roles as a list of TeamRole models.
     */
    rx.Observable<ModelResult<List<TeamRole>>> listTeamRoles(
            String teamId
    );

    /**
     * Takes no team id, so the lookups returned are not tied to a single team.
     */
    rx.Observable<ModelResult<Lookups>> getLookups();

    /**
     * Standings come back as an ImportResult model rather than a list.
     */
    rx.Observable<ModelResult<ImportResult>> getTeamStandings(
            String teamId
    );

    rx.Observable<ModelResult<List<Team>>> listFavoriteTeams();

    /**
     * Saves an article from separate fields. The closing list is sent as the photo guids.
     */
    rx.Observable<ModelResult<ApiTeamArticleResponse>> saveArticle(
            boolean useTimeout,
            String articleId,
            String gameId,
            String teamId,
            String header,
            String subheader,
            String body,
            String url,
            List<String> photoGuids
    );

    /**
     * Same signature and result type as getEvents below.
     */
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

    /**
     * Like listMyTeams and listStandaloneTeams, this takes no argument and returns a list of
     * teams.
     */
    rx.Observable<ModelResult<List<Team>>> listTeamsWithInactiveSessions();

    rx.Observable<ModelResult<List<Team>>> listStandaloneTeams();

    rx.Observable<ModelResult<Team>> getTeam(
            String teamId
    );

    /**
     * Returns a single Team, as getTeam does, but through the standalone route.
     */
    rx.Observable<ModelResult<Team>> getStandaloneTeam(
            String teamId
    );

    rx.Observable<ModelResult<Team>> createStandaloneTeam(
            TeamCreateRequest body
    );

    /**
     * Changes one field, named by a string, and carries its new value as a string, so the caller
     * must convert non-string values first.
     */
    rx.Observable<ModelResult<Object>> updateTeamField(
            String teamId,
            String field,
            String value
    );

    /**
     * Takes only a limit, with no team id or offset.
     */
    rx.Observable<ModelResult<List<Team>>> listTeamRosters(
            int limit
    );
    rx.Observable<ModelResult<List<Location>>> listTeamLocations(
            String teamId
    );

    rx.Observable<ModelResult<List<Opponent>>> listTeamOpponents(
            String teamId
    );

    /**
     * Returns one DigitalPasses object for the team, not a list.
     */
    rx.Observable<ModelResult<DigitalPasses>> getDigitalPasses(
            String teamId
    );
}
