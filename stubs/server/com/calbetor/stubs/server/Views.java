// Stand-in for the app's backend, not the real service: the JSON shapes the app's API models read
// (field names from their @SerializedName, or snake_case under the app's Gson naming policy).
package com.calbetor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.calbetor.stubs.server.BackendServer.o;

/**
 * Conventions: ids are "U1" users, "P2" persons (players), "T3" teams, "R4" roster entries; an
 * event numbered 12 has the feed guid "EVENT-12" and the sipid "SS-12". String timestamps (*_ts)
 * are epoch milliseconds as text; *_utc is ISO-8601 UTC, *_local the team's local time.
 */
class Views {
    private final BackendServer s;

    Views(BackendServer s) { this.s = s; }

    static String iso(long t, String zone, boolean utc) {
        SimpleDateFormat f = new SimpleDateFormat(utc ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(utc ? "UTC" : zone));
        return f.format(new Date(t));
    }

    JsonObject summary(State.User u) {
        return o("first_nm", u.firstName, "last_nm", u.lastName, "image_url", u.imageUrl,
                "preference_mask", u.preferenceMask, "sipid", u.id);
    }

    String name(State.User u) { return u == null ? "" : u.firstName + " " + u.lastName; }

    JsonObject member(State.Member m, State.User viewer) {
        State.Player p = s.state.players.get(m.playerId);
        State.Team t = s.state.teams.get(m.teamId);
        boolean admin = viewer != null && (s.privileges(viewer, t) & 512) != 0;
        boolean mine = viewer != null && s.playersOf(viewer).contains(p.id);
        JsonArray phones = new JsonArray();
        for (String[] ph : p.phones) phones.add(o("type", Integer.parseInt(ph[0]), "value", ph[1], "share", Boolean.parseBoolean(ph[2])));
        return o("id", p.id, "user_id", p.userId == null ? "" : p.userId, "person_id", p.id, "league_id", "",
                "role", m.role, "roleId", m.roleId, "firstname", p.firstName, "lastname", p.lastName,
                "number", m.number, "nickname", p.nickname, "gender", p.gender, "image_url", p.imageUrl,
                "roster_id", m.id, "sip_user", p.userId != null, "invited_user", m.invited,
                "email", m.shareEmail || admin || mine ? p.email : "", "city", p.city, "state", p.state,
                "street", p.street, "zip", p.zip, "can_edit", admin || mine, "can_delete", admin,
                "share_email", m.shareEmail, "dob", p.dob, "phones", phones);
    }

    JsonObject team(State.Team t, State.User viewer, boolean roster) {
        JsonArray players = new JsonArray(), volunteers = new JsonArray(), people = new JsonArray();
        for (State.Member m : s.membersOf(t)) {
            State.Player p = s.state.players.get(m.playerId);
            // an invited member with no account yet is an open invite, not a roster spot
            if (m.invited && p.userId == null) {
                people.add(o("adult", p.adult, "email", p.email, "firstName", p.firstName, "lastName", p.lastName,
                        "roleId", m.roleId, "roleName", m.role, "id", m.inviteToken));
            } else if (roster) {
                (m.volunteer ? volunteers : players).add(member(m, viewer));
            }
        }
        JsonArray invites = new JsonArray();
        if (people.size() > 0) invites.add(o("invited_user", true, "people", people));
        State.Asset photo = t.photoAssetId == null ? null : s.state.assets.get(t.photoAssetId);
        // a season under way, as the app reads it (TeamMapper): season_starts is when the team's
        // season ends, season_ends when it began (milliseconds)
        long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        String admin = "";
        for (State.Member m : s.membersOf(t)) {
            if (m.privileges == BackendServer.ADMIN) {
                State.Player p = s.state.players.get(m.playerId);
                admin = p.firstName + " " + p.lastName;
                break;
            }
        }
        return o("AccountMembers", new JsonArray(), "status", "active", "team_active", t.active, "name", t.name,
                "sipid", t.id, "ssid", t.id, "privileges", viewer == null ? 0 : s.privileges(viewer, t),
                "teamType", t.teamType, "is_standalone", t.standalone,
                "roster", roster ? o("players", players, "volunteers", volunteers) : null,
                "session_active", true, "divisionId", t.divisionId == null ? 0 : t.divisionId,
                "organizationId", t.organizationId == null ? 0 : t.organizationId, "league", t.league,
                "timeZoneId", t.timeZoneId, "team_rgb_1", t.color1, "team_rgb_2", t.color2, "short_name", t.name,
                "manager_nm", admin, "large_logo_url", t.logoUrl, "medium_logo_url", t.logoUrl, "small_logo_url", t.logoUrl,
                "city", t.city, "country", t.country, "zip", t.zip,
                "isFavorite", viewer != null && viewer.favorites.contains(t.id),
                "unreadCount", 0, "team_photo_asset", photo == null ? null : asset(photo),
                "openinvites", invites, "news", new JsonArray(), "division", t.division, "season", t.season,
                "season_starts", now + 180 * day, "season_ends", now - 30 * day, "banner_large", "", "banner_small", "", "teamId", t.id,
                "sessionGroupGender", t.gender, "sport", t.sport, "has_digitalpass", t.hasDigitalPass,
                "squadlocker_status", t.storeStatus, "squadlocker_url", t.storeUrl);
    }

    JsonObject teamDetails(State.Team t) {
        return o("sport", t.sport, "teamType", t.teamType, "country", t.country, "zipCode", t.zip,
                "backgroundColor", t.color1, "highlightColor", t.color2, "leagueName", t.league,
                "teamId", t.id, "name", t.name);
    }

    JsonObject score(String v) { return v == null ? null : o("Score", v); }

    JsonObject event(State.Event e, State.User viewer) {
        State.Team t = s.state.teams.get(e.teamId);
        State.Team home = e.homeTeamId == null ? null : s.state.teams.get(e.homeTeamId);
        State.Team away = e.awayTeamId == null ? null : s.state.teams.get(e.awayTeamId);
        JsonArray tasks = new JsonArray();
        for (State.Member m : s.membersOf(t)) {
            if (!m.volunteer && e.trackAttendance) tasks.add(attendanceTask(e, m.playerId, viewer));
        }
        for (State.Snack sn : e.snacks) tasks.add(snackTask(e, sn));
        boolean admin = viewer != null && (s.privileges(viewer, t) & 8) != 0;
        return o("team_id", e.teamId, "start_ts", String.valueOf(e.start), "end_ts", String.valueOf(e.end),
                "name", e.name, "description", e.description, "type", e.type, "location", e.location,
                "address", e.address, "city", e.city, "state", e.state,
                "home_team", e.homeTeamName, "away_team", e.awayTeamName,
                "custom_team_name", e.opponentId == null ? "" : e.awayTeamName,
                "home_team_logo", home == null ? "" : home.logoUrl, "away_team_logo", away == null ? "" : away.logoUrl,
                "sipid", e.sipid(), "ss", e.guid(),
                "start_utc", iso(e.start, t.timeZoneId, true), "start_local", iso(e.start, t.timeZoneId, false),
                "end_utc", iso(e.end, t.timeZoneId, true), "end_local", iso(e.end, t.timeZoneId, false),
                "status", e.status, "country", e.country, "resource_id", e.resourceId, "lat", e.lat, "lon", e.lon,
                "isPrivate", e.isPrivate, "home_team_id", e.homeTeamId, "away_team_id", e.awayTeamId,
                "home_rgb_1", home == null ? "" : home.color1, "home_rgb_2", home == null ? "" : home.color2,
                "away_rgb_1", away == null ? "" : away.color1, "away_rgb_2", away == null ? "" : away.color2,
                "can_delete", admin, "task", tasks, "track_attendance", e.trackAttendance,
                "league_admin_only", false, "home_score", score(e.homeScore), "away_score", score(e.awayScore));
    }

    /** related: the player is the viewer or one of the viewer's family, whose answer the viewer gives. */
    JsonObject attendanceTask(State.Event e, String playerId, State.User viewer) {
        State.Player p = s.state.players.get(playerId);
        State.Attendance a = e.attendance.get(playerId);
        return o("task_id", "ATT-" + e.n + "-" + playerId, "type", "Attendance", "taskType", "attendance",
                "title", e.name, "name", e.name, "start_ts", String.valueOf(e.start), "end_ts", String.valueOf(e.end),
                "status", a == null ? null : a.going, "notes", a == null ? null : a.notes,
                "team_id", e.teamId, "teamGuid", e.teamId, "event_id", e.sipid(), "event_status", e.status,
                "player_id", p.id, "user_id", p.id, "first_name", p.firstName, "last_name", p.lastName,
                "firstname", p.firstName, "lastname", p.lastName, "gender", p.gender, "image_url", p.imageUrl,
                "hide_action_card", false, "related", viewer != null && s.playersOf(viewer).contains(playerId));
    }

    JsonObject snackTask(State.Event e, State.Snack sn) {
        State.Player p = sn.playerId == null ? null : s.state.players.get(sn.playerId);
        return o("task_id", sn.id, "type", "Snack", "taskType", "snack", "name", sn.name, "title", sn.name,
                "notes", sn.description, "team_id", e.teamId, "teamGuid", e.teamId, "event_id", e.sipid(),
                "start_ts", String.valueOf(e.start), "end_ts", String.valueOf(e.end),
                "player_id", sn.playerId, "first_name", p == null ? null : p.firstName,
                "last_name", p == null ? null : p.lastName);
    }

    JsonObject snack(State.Event e, State.Snack sn) {
        return o("name", sn.name, "description", sn.description, "snackId", sn.id, "eventGuid", e.guid(),
                "teamGuid", e.teamId, "userGuid", sn.playerId);
    }

    JsonObject asset(State.Asset a) {
        String url = s.getBaseUrl() + "files/" + a.id;
        JsonArray groups = new JsonArray();
        for (String[] g : a.groups) groups.add(o("group_id", g[0], "group_name", g[1]));
        JsonArray sizes = new JsonArray();
        // a video's size names its stream format ("mp4"), as the app picks a stream by format
        String type = a.contentType != null && a.contentType.startsWith("video/") ? a.contentType.substring(6) : a.contentType;
        for (String size : BackendServer.list("original", "large", "medium", "small", "thumb")) {
            sizes.add(o("name", size, "height", 480, "width", 640, "url", url, "type", type, "thumbUrl", url));
        }
        return o("asset_id", a.id, "asset_type", a.type, "asset_sub_type", a.subType, "file_name", a.fileName,
                "caption", a.caption, "description", a.description, "owner_cid", a.userId,
                "creation_ts", String.valueOf(a.created), "groups", groups, "sizes", sizes);
    }

    JsonArray media(List<String> assetIds, String photoUrl) {
        JsonArray media = new JsonArray();
        for (String id : assetIds) {
            State.Asset a = s.state.assets.get(id);
            if (a != null) media.add(o("asset", asset(a), "url", s.getBaseUrl() + "files/" + a.id, "type", a.type));
        }
        if (!BackendServer.empty(photoUrl)) media.add(o("url", photoUrl, "type", "photo"));
        return media;
    }

    JsonObject message(State.Message m, State.User viewer) {
        State.User u = s.state.users.get(m.userId);
        return o("message_txt", m.text, "message_ts", m.ts, "message_guid", m.guid, "conversation_guid", m.conversation,
                "first_nm", u == null ? "" : u.firstName, "last_nm", u == null ? "" : u.lastName,
                "image_url", u == null ? "" : u.imageUrl, "mine", viewer != null && viewer.id.equals(m.userId));
    }

    JsonObject feedItem(State.Post p, State.User viewer) {
        List<State.Message> conv = s.state.conversations.get(FeedRoutes.FEED + p.guid);
        State.User author = p.userId == null ? null : s.state.users.get(p.userId);
        boolean mine = viewer != null && viewer.id.equals(p.userId);
        boolean admin = false;
        for (String tid : p.teams) {
            State.Team t = s.state.teams.get(tid);
            if (viewer != null && t != null && (s.privileges(viewer, t) & 512) != 0) admin = true;
        }
        JsonObject data;
        if (p.eventN != null && s.state.events.containsKey(p.eventN)) {
            data = event(s.state.events.get(p.eventN), viewer);
        } else {
            State.Team t = p.teams.isEmpty() ? null : s.state.teams.get(p.teams.get(0));
            data = o("cta_desc", "", "cta", "", "publisher", author != null ? name(author) : t == null ? "" : t.name,
                    "publisher_icon", author != null ? author.imageUrl : t == null ? "" : t.logoUrl,
                    "media", media(p.photos, p.photoUrl), "modifier", "", "url", p.url, "body", p.body,
                    "subheadline", p.subheadline, "headline", p.headline, "date_ts", String.valueOf(p.ts));
        }
        return o("teams", new ArrayList<>(p.teams), "data", data, "ts", p.ts, "type", p.type,
                "h5count", p.highFives.size(), "h5me", viewer != null && p.highFives.contains(viewer.id),
                "commentCount", conv == null ? 0 : conv.size(), "guid", p.guid, "canEdit", mine,
                "canDeletet", mine || admin, "subtype", p.subtype,
                "lastMsg", conv == null || conv.isEmpty() ? null : message(conv.get(conv.size() - 1), viewer),
                "user", author == null ? null : summary(author));
    }

    JsonObject gamePost(State.GamePost g, State.User viewer) {
        State.User u = s.state.users.get(g.userId);
        boolean mine = viewer != null && viewer.id.equals(g.userId);
        State.Team t = s.state.teams.get(g.teamId);
        boolean admin = viewer != null && t != null && (s.privileges(viewer, t) & 512) != 0;
        return o("game_guid", "SS-" + g.eventN, "team_guid", g.teamId, "root_guid", g.rootGuid, "parent_guid", g.parentGuid,
                "game_feed_guid", g.guid, "message_txt", g.text, "message_ts", String.valueOf(g.ts),
                "photo_guid", new ArrayList<>(g.photos), "photo_url", g.photoUrl,
                "first_nm", u == null ? "" : u.firstName, "last_nm", u == null ? "" : u.lastName,
                "image_url", u == null ? "" : u.imageUrl, "canEdit", mine, "canDelete", mine || admin,
                "h5count", g.highFives.size(), "h5me", viewer != null && g.highFives.contains(viewer.id),
                "media", media(g.photos, g.photoUrl));
    }

    JsonObject personRecord(State.Player p, String source) {
        return o("source", source, "accountId", p.userId, "firstName", p.firstName, "lastName", p.lastName,
                "fullName", p.firstName + " " + p.lastName, "imageUrl", p.imageUrl, "personType", p.adult ? 1 : 2,
                "personId", p.id, "ssuid", p.id, "login", p.email, "xref", p.id,
                "emails", p.email == null ? new ArrayList<String>() : BackendServer.list(p.email));
    }
}
