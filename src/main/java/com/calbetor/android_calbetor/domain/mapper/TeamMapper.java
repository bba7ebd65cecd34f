/*
 * Converts API team shapes into the domain Team. toTeam(ApiTeam) copies scalar fields, derives the
 * league name, builds the cover asset, roster, open invites and a news post list, and falls back
 * to teamId when sipid is empty; toTeam(TeamDetails) fills a smaller set of fields. The static
 * RxHelper.Mapper fields wrap these for reactive pipelines, with listToTeams skipping null entries
 * and standaloneTeamToTeam unwrapping the nested team.
 */
package com.calbetor.android_calbetor.domain.mapper;

import android.text.TextUtils;

import com.calbetor.android_calbetor.data.api.model.Article2;
import com.calbetor.android_calbetor.data.api.model.ApiTeam;
import com.calbetor.android_calbetor.data.api.model.InviteResponse;
import com.calbetor.android_calbetor.data.api.model.RosterMember;
import com.calbetor.android_calbetor.data.api.model.StandaloneTeamResponse;
import com.calbetor.android_calbetor.data.api.model.TeamDetails;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Roster;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeamMapper {

    /**
     * Null entries are dropped rather than mapped, so the result can be shorter than the input:
     * [a, null, b] gives two teams.
     */
    public static RxHelper.Mapper<List<ApiTeam>, List<Team>> listToTeams = new RxHelper.Mapper<List<ApiTeam>, List<Team>>() {
        @Override
        public List<Team> map(List<ApiTeam> apiTeamList) {
            List<Team> teamList = new ArrayList<>();
            for (ApiTeam apiTeam : apiTeamList) {
                if (apiTeam != null)
                    teamList.add(toTeam(apiTeam));
            }
            return teamList;
        }
    };

    /**
     * Passes the ApiTeam straight to toTeam, which reads its fields at once, so the value must not
     * be null.
     */
    public static RxHelper.Mapper<ApiTeam, Team> apiTeamToTeam = new RxHelper.Mapper<ApiTeam, Team>() {
        @Override
        public Team map(ApiTeam apiTeam) {
            return toTeam(apiTeam);
        }
    };

    public static RxHelper.Mapper<TeamDetails, Team> teamDetailsToTeam = new RxHelper.Mapper<TeamDetails, Team>() {
        @Override
        public Team map(TeamDetails teamDetails) {
            return toTeam(teamDetails);
        }
    };

    /**
     * Only the nested team of the response is mapped; other response fields are not used.
     */
    public static RxHelper.Mapper<StandaloneTeamResponse, Team> standaloneTeamToTeam = new RxHelper.Mapper<StandaloneTeamResponse, Team>() {
        @Override
        public Team map(StandaloneTeamResponse response) {
            return toTeam(response.team);
        }
    };

    /**
     * Requires a non-null apiTeam whose news list is non-null, since both are read without checks;
     * roster, openInvites, teamPhotoAsset, teamType and sipid may be null or empty.
     */
    public static Team toTeam(ApiTeam apiTeam) {
        Team team = new Team();
        team.setFavorite(apiTeam.isFavorite);
        team.setGenderId(apiTeam.sessionGroupGender);
        team.setPlatform(apiTeam.ssid);
        team.setOrganizationId(apiTeam.organizationId);
        team.setTimeZoneId(apiTeam.timeZoneId);
        team.setDivisionId(apiTeam.divisionId);
        team.setStandAlone(apiTeam.isStandalone);
        team.setCity(apiTeam.city);
        team.setCountry(apiTeam.country);
        team.setDivision(apiTeam.division);
        team.setLogoUrl(apiTeam.largeLogoUrl);
        team.setManagerName(apiTeam.managerName);
        team.setMediumLogoUrl(apiTeam.mediumLogoUrl);
        team.setName(apiTeam.name);
        team.setSeasonName(apiTeam.season);
        team.setShortName(apiTeam.shortName);
        // The fallback further down may replace this id.
        team.setTeamId(apiTeam.sipid);
        team.setStatus(apiTeam.status);
        team.setSmallLogoUrl(apiTeam.smallLogoUrl);
        team.setSport(apiTeam.sport);
        team.setPrimaryColor(apiTeam.teamRgb1);
        team.setSecondaryColor(apiTeam.teamRgb2);
        team.setZipCode(apiTeam.zip);
        team.setBannerLarge(apiTeam.bannerLarge);
        team.setBannerSmall(apiTeam.bannerSmall);
        team.setFlags(apiTeam.privileges);
        team.setLeague(apiTeam.squadlockerStatus);
        team.setSeason(apiTeam.squadlockerUrl);
        team.setEndTime(apiTeam.seasonStarts);
        team.setStartTime(apiTeam.seasonEnds);
        team.setArchived(apiTeam.teamActive);
        team.setVerified(apiTeam.sessionActive);
        team.setOpen(apiTeam.hasDigitalPass);
        team.setUnreadCount(apiTeam.unreadCount);

        // For standalone teams, a league name equal to the team name is blanked. For example, name
        // "Hawks" with league "Hawks" gives league name "".
        if (apiTeam.isStandalone) {
            if (!TextUtils.isEmpty(apiTeam.name) && !TextUtils.isEmpty(apiTeam.league)) {
                if (apiTeam.name.equals(apiTeam.league)) {
                    team.setLeagueName("");
                } else {
                    team.setLeagueName(apiTeam.league);
                }
            } else {
                team.setLeagueName(apiTeam.league);
            }
        } else {
            team.setLeagueName(apiTeam.league);
        }

        // The cover asset stays unset when the API sends no team photo.
        if (apiTeam.teamPhotoAsset != null) {
            team.setCoverAsset(AssetMapper.toAsset(apiTeam.teamPhotoAsset));
        }
        // Both roster lists are always created, so the Team gets a Roster with empty lists even
        // when the API roster is null.
        List<RosterPlayer> mainRoster = new ArrayList<>();
        List<RosterPlayer> altRoster = new ArrayList<>();
        if (apiTeam.roster != null) {
            // Players fill the main list and volunteers the reserve list; null members are
            // skipped, so players [p1, null, p2] give two main players.
            if (apiTeam.roster.players != null)
                for (RosterMember rosterMember : apiTeam.roster.players) {
                    if (rosterMember != null) {
                        mainRoster.add(RosterPlayerMapper.toRosterPlayer(rosterMember));
                    }
                }
            if (apiTeam.roster.volunteers != null)
                for (RosterMember rosterMember : apiTeam.roster.volunteers) {
                    if (rosterMember != null) {
                        altRoster.add(RosterPlayerMapper.toRosterPlayer(rosterMember));
                    }
                }
        }

        Roster roster = new Roster();
        roster.setMainPlayers(mainRoster);
        roster.setReservePlayers(altRoster);
        team.setRoster(roster);

        List<OpenInvite> openInvites = new ArrayList<>();
        if (apiTeam.openInvites != null) {
            for (InviteResponse inviteResponse : apiTeam.openInvites) {
                // One invite response can expand into several OpenInvite entries, all appended in
                // response order.
                openInvites.addAll(OpenInviteMapper.toOpenInvites(inviteResponse));
            }
        }

        team.setOpenInvites(openInvites);

        // Must stay before the news loop, because each post takes team.getTeamId() and should get
        // the final id. Example: sipid "" and teamId "t1" gives id "t1"; a non-empty sipid is
        // always kept.
        if (TextUtils.isEmpty(apiTeam.sipid) && !TextUtils.isEmpty(apiTeam.teamId)) {
            team.setTeamId(apiTeam.teamId);
        }

        // teamType is upper-cased and must then name an AgeGroup constant, otherwise Enum.valueOf
        // throws IllegalArgumentException; null or empty leaves the age group unset.
        if (!TextUtils.isEmpty(apiTeam.teamType))
            team.setAgeGroup(Team.AgeGroup.valueOf(apiTeam.teamType.toUpperCase()));

        List<GenericPost> genericPosts = new ArrayList<>();
        // Each news article becomes a GenericPost flagged as team news, carrying a SimpleTeam
        // built from this team and the team id.
        for (Article2 news : apiTeam.news) {
            GenericPost genericPost = new GenericPost();
            genericPost.setTeam(new SimpleTeam(team));
            genericPost.setTeamGuid(team.getTeamId());
            List<Media> mediaList = new ArrayList<>();
            // A non-empty header image adds one "photo" media item; null or empty gives an empty
            // media list.
            if (news.headerImage != null && (! news.headerImage.isEmpty())) {
                mediaList.add(new Media("photo", news.headerImage));
            }
            genericPost.setMediaList(mediaList);
            genericPost.setTeamNews(true);
            // Null body, heading and subheading are each replaced by "" before being stored in the
            // image url, caption and url fields, so these never receive null.
            if (news.body == null) {
                genericPost.setImageUrl("");
            } else {
                genericPost.setImageUrl(news.body);
            }
            if (news.heading == null) {
                genericPost.setCaption("");
            } else {
                genericPost.setCaption(news.heading);
            }
            if (news.subheading == null) {
                genericPost.setUrl("");
            } else {
                genericPost.setUrl(news.subheading);
            }
            genericPost.setActive(news.h5Me);
            genericPost.setPriority(news.h5Count);
            genericPost.setSortOrder(news.commentCount);
            genericPost.setGuid(news.id);
            // The publish timestamp is stored as text in body, which the sort below reads;
            // String.valueOf never returns null, so the comparison cannot hit a null body.
            genericPost.setBody(String.valueOf(news.publishTimestamp));
            genericPosts.add(genericPost);
        }
        // Sorts in reverse order of body, compared as text ignoring case rather than as numbers;
        // timestamps with the same number of digits end up newest first, so "1700000000900" comes
        // before "1700000000100".
        Collections.sort(genericPosts, new Comparator<GenericPost>() {
            @Override
            public int compare(final GenericPost object1, final GenericPost object2) {
                return compareByBody(object1, object2);
            }

            public int compareByBody(final GenericPost object1, final GenericPost object2) {
                return object2.getBody().compareToIgnoreCase(object1.getBody());
            }
        });

        team.setPosts(genericPosts);

        return team;
    }

    /**
     * Builds a Team from TeamDetails with only colors, id, platform, name, sport, country, league
     * name, age group and zip code set; every other Team field keeps whatever Team starts with.
     */
    public static Team toTeam(TeamDetails apiTeamDetails) {
        Team team = new Team();
        team.setPrimaryColor(apiTeamDetails.highlightColor);
        team.setSecondaryColor(apiTeamDetails.backgroundColor);
        // The numeric team id is turned into a string and used as both id and platform.
        team.setTeamId(String.valueOf(apiTeamDetails.teamId));
        team.setPlatform(String.valueOf(apiTeamDetails.teamId));
        team.setName(apiTeamDetails.name);
        team.setSport(apiTeamDetails.sport);
        team.setCountry(apiTeamDetails.country);

        // The league-name rule matches standalone teams in toTeam(ApiTeam): a league equal to the team
        // name is blanked.
        if (!TextUtils.isEmpty(apiTeamDetails.name) && !TextUtils.isEmpty(apiTeamDetails.leagueName)) {
            if (apiTeamDetails.name.equals(apiTeamDetails.leagueName)) {
                team.setLeagueName("");
            } else {
                team.setLeagueName(apiTeamDetails.leagueName);
            }
        } else {
            team.setLeagueName(apiTeamDetails.leagueName);
        }

        // Same rule as in toTeam(ApiTeam): after upper-casing, teamType must match an AgeGroup
        // constant or valueOf throws IllegalArgumentException.
        if (!TextUtils.isEmpty(apiTeamDetails.teamType)) {
            team.setAgeGroup(Team.AgeGroup.valueOf(apiTeamDetails.teamType.toUpperCase()));
        }

        team.setZipCode(apiTeamDetails.zipCode);
        return team;
    }
}
