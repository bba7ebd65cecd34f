// Stand-in for the app's backend, not the real service: teams, rosters, invites, standings, passes.
package com.calbetor.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.calbetor.stubs.server.BackendServer.empty;
import static com.calbetor.stubs.server.BackendServer.o;
import static com.calbetor.stubs.server.BackendServer.ok;
import static com.calbetor.stubs.server.BackendServer.status;
import static com.calbetor.stubs.server.BackendServer.str;

class TeamRoutes {
    static final String[][] ROLES = {{"1", "Player", "1"}, {"2", "Coach", "2"}, {"3", "Assistant Coach", "2"},
            {"4", "Manager", "2"}, {"5", "Parent", "3"}};

    static String roleId(String role) {
        for (String[] r : ROLES) if (r[1].equalsIgnoreCase(role)) return r[0];
        return "1";
    }

    static String roleName(String id) {
        for (String[] r : ROLES) if (r[0].equals(id)) return r[1];
        return "Player";
    }

    static void register(final BackendServer s) {
        final State st = s.state;
        final Views v = s.views;

        s.on("GET", "teams", r -> {
            JsonArray list = new JsonArray();
            for (State.Team t : s.teamsOf(r.user)) list.add(v.team(t, r.user, true));
            return list;
        });
        s.on("GET", "teams/rosters", r -> {
            JsonArray list = new JsonArray();
            int limit = r.q("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("limit"));
            for (State.Team t : s.teamsOf(r.user)) if (list.size() < limit) list.add(v.team(t, r.user, true));
            return list;
        });
        s.on("GET", "teams/*", r -> v.team(s.team(r.arg(0)), r.user, true));
        s.on("GET", "favorites/userteams", r -> {
            JsonArray list = new JsonArray();
            for (String id : s.feedTeamsOf(r.user)) list.add(v.team(st.teams.get(id), r.user, true));
            return list;
        });
        s.on("GET", "standalone/user/teams", r -> {
            JsonArray list = new JsonArray();
            for (State.Team t : s.teamsOf(r.user)) if (t.standalone) list.add(v.team(t, r.user, false));
            return list;
        });

        // Creating and editing a standalone team.
        s.on("GET", "standalone/lookups", r -> lookups());
        s.on("GET", "standalone/roles/*", r -> {
            JsonArray list = new JsonArray();
            for (String[] role : ROLES) list.add(o("Id", role[0], "Name", role[1], "RegistrantType", Integer.parseInt(role[2])));
            return list;
        });
        s.on("POST", "standalone/team", r -> {
            if (!r.user.canCreateTeams) return status(400, "not allowed to create teams");
            if (empty(r.f("teamName"))) return status(400, "teamName required");
            State.Team t = s.addTeam(r.f("teamName"), r.user);
            apply(t, r.obj());
            return o("team", v.teamDetails(t));
        });
        s.on("POST", "standalone/team/*", r -> {
            State.Team t = s.team(r.arg(0));
            if (r.f("teamName") != null) t.name = r.f("teamName");
            apply(t, r.obj());
            s.push(t.id, o("type", "teamupdate", "data", o("teamGuid", t.id)));
            return o("team", v.teamDetails(t));
        });
        s.on("GET", "standalone/team/*", r -> v.teamDetails(s.team(r.arg(0))));
        s.on("DELETE", "standalone/team/*", r -> {
            State.Team t = s.team(r.arg(0));
            List<State.User> audience = s.audience(t.id);
            st.teams.remove(t.id);
            st.members.removeIf(m -> m.teamId.equals(t.id));
            st.events.values().removeIf(e -> e.teamId.equals(t.id));
            for (State.User u : st.users.values()) u.favorites.remove(t.id);
            for (Iterator<State.Post> it = st.feed.values().iterator(); it.hasNext(); ) {
                State.Post p = it.next();
                p.teams.remove(t.id);
                if (p.teams.isEmpty()) it.remove();
            }
            for (State.User u : audience) s.sse.push(u.id, o("type", "teamupdate", "data", o("teamGuid", t.id)));
            return ok();
        });
        s.on("POST", "team/update/*/*/*", r -> {
            State.Team t = s.team(r.arg(0));
            String field = r.arg(1), value = r.arg(2);
            switch (field) {
                case "photo": t.photoAssetId = value; break;
                case "logo": t.logoUrl = value; break;
                case "name": t.name = value; break;
                default: return status(400, "unknown field " + field);
            }
            s.push(t.id, o("type", "teamupdate", "data", o("teamGuid", t.id)));
            return ok();
        });

        // Roster and invites.
        s.on("POST", "standalone/team/*/roster", r -> {
            State.Team t = s.team(r.arg(0));
            for (JsonElement e : r.list()) addToRoster(s, t, e.getAsJsonObject());
            return ok();
        });
        s.on("POST", "teams/roster/invite", r -> {
            State.Team t = s.team(r.f("team_id"));
            JsonArray ids = r.obj().has("user_ids") ? r.obj().getAsJsonArray("user_ids") : new JsonArray();
            for (JsonElement id : ids) invite(s, member(s, t, id.getAsString()));
            return ok();
        });
        s.on("POST", "standalone/teams/*/roster/resend", r -> {
            State.Team t = s.team(r.arg(0));
            JsonArray sent = new JsonArray();
            for (JsonElement id : r.list()) {
                State.Member m = member(s, t, id.getAsString());
                invite(s, m);
                sent.add(m.inviteToken);
            }
            return o("success", true, "resent", sent);
        });
        s.on("POST", "standalone/teams/*/roster/resend/*", r -> {
            invite(s, member(s, s.team(r.arg(0)), r.arg(1)));
            return ok();
        });
        s.on("POST", "standalone/teams/*/roster/*", r -> {
            State.Member m = member(s, s.team(r.arg(0)), r.arg(1));
            State.Player p = st.players.get(m.playerId);
            JsonObject b = r.obj();
            if (str(b, "firstName") != null) p.firstName = str(b, "firstName");
            if (str(b, "lastName") != null) p.lastName = str(b, "lastName");
            if (b.has("adult")) p.adult = b.get("adult").getAsBoolean();
            if (str(b, "roleId") != null) { m.roleId = str(b, "roleId"); m.role = roleName(m.roleId); }
            if (str(b, "email") != null && !str(b, "email").equalsIgnoreCase(String.valueOf(p.email))) {
                p.email = str(b, "email");
                invite(s, m);
            }
            return o("updatedPerson", o("adult", p.adult, "email", p.email, "firstName", p.firstName,
                    "lastName", p.lastName, "roleId", m.roleId, "roleName", m.role, "id", m.inviteToken));
        });
        s.on("DELETE", "standalone/team/*/invite/*", r -> {
            State.Member m = member(s, s.team(r.arg(0)), r.arg(1));
            st.members.remove(m);
            return ok();
        });
        s.on("DELETE", "standalone/team/*/roster/*", r -> {
            State.Member m = member(s, s.team(r.arg(0)), r.arg(1));
            st.members.remove(m);
            s.push(m.teamId, o("type", "teamupdate", "data", o("teamGuid", m.teamId)));
            return ok();
        });
        s.on("PUT", "standalone/player/*/*", r -> {
            State.Member m = member(s, s.team(r.arg(0)), r.arg(1));
            State.Player p = st.players.get(m.playerId);
            JsonObject b = r.obj();
            if (str(b, "firstName") != null) p.firstName = str(b, "firstName");
            if (str(b, "lastName") != null) p.lastName = str(b, "lastName");
            if (str(b, "email") != null) p.email = str(b, "email");
            if (str(b, "nickName") != null) p.nickname = str(b, "nickName");
            if (str(b, "gender") != null) p.gender = str(b, "gender");
            if (str(b, "jerseyNumber") != null) m.number = str(b, "jerseyNumber");
            if (str(b, "role") != null) { m.role = str(b, "role"); m.roleId = roleId(m.role); }
            if (b.has("shareEmail") && !b.get("shareEmail").isJsonNull()) m.shareEmail = b.get("shareEmail").getAsBoolean();
            if (b.has("birthdate") && !b.get("birthdate").isJsonNull()) p.dob = Views.iso(b.get("birthdate").getAsLong(), "UTC", true);
            if (b.get("address") instanceof JsonObject) {
                JsonObject a = b.getAsJsonObject("address");
                p.street = str(a, "street");
                p.city = str(a, "city");
                p.state = str(a, "state");
                p.zip = str(a, "zip");
            }
            if (b.get("phones") instanceof JsonArray) {
                p.phones.clear();
                for (JsonElement e : b.getAsJsonArray("phones")) {
                    JsonObject ph = e.getAsJsonObject();
                    p.phones.add(new String[]{str(ph, "type") == null ? "0" : str(ph, "type"), str(ph, "value"), String.valueOf(str(ph, "share"))});
                }
            }
            s.push(m.teamId, o("type", "teamupdate", "data", o("teamGuid", m.teamId)));
            return ok();
        });

        s.on("GET", "team/*/standings", r -> standings(s, s.team(r.arg(0))));
        s.on("GET", "digitalpass/*", r -> {
            State.Team t = s.team(r.arg(0));
            if (!t.hasDigitalPass) return status(404, "no digital pass for team");
            JsonArray roster = new JsonArray();
            for (State.Member m : s.membersOf(t)) {
                State.Player p = st.players.get(m.playerId);
                roster.add(o("playerId", p.id, "firstName", p.firstName, "lastName", p.lastName, "middleName", "",
                        "displayName", p.firstName + " " + p.lastName, "jersey", m.number, "role", m.role,
                        "dob", p.dob, "gender", p.gender, "eligible", m.eligible, "image_url", p.imageUrl,
                        "expiration", m.expiration, "ineligibilityReason", m.eligible ? null : "Not eligible"));
            }
            return o("teamId", t.id, "teamName", t.name, "teamGender", t.gender, "teamLogo", t.logoUrl,
                    "leagueName", t.league, "ngb", t.ngb, "division", t.division, "roster", roster);
        });
    }

    private static void apply(State.Team t, JsonObject b) {
        if (str(b, "sport") != null) t.sport = str(b, "sport");
        if (str(b, "teamType") != null) t.teamType = str(b, "teamType");
        if (str(b, "timeZone") != null) t.timeZoneId = str(b, "timeZone");
        if (str(b, "country") != null) t.country = str(b, "country");
        if (str(b, "zipCode") != null) t.zip = str(b, "zipCode");
        if (str(b, "genders") != null) t.gender = str(b, "genders");
        if (str(b, "backgroundColor") != null) t.color1 = str(b, "backgroundColor");
        if (str(b, "highlightColor") != null) t.color2 = str(b, "highlightColor");
        if (str(b, "leagueName") != null) t.league = str(b, "leagueName");
        if (str(b, "parentOrganizationId") != null) t.organizationId = Integer.valueOf(str(b, "parentOrganizationId"));
        if (str(b, "divisionId") != null) t.divisionId = Integer.valueOf(str(b, "divisionId"));
    }

    /** A roster entry by person id, roster id or invite token. */
    static State.Member member(BackendServer s, State.Team t, String id) {
        for (State.Member m : s.membersOf(t)) {
            if (id.equals(m.playerId) || id.equals(m.id) || id.equals(m.inviteToken)) return m;
        }
        throw new BackendServer.NotFound("roster entry " + id);
    }

    /** Adds a MemberRequest to the roster: onto an existing account by e-mail, else a new invited person. */
    static State.Member addToRoster(BackendServer s, State.Team t, JsonObject b) {
        String email = str(b, "email");
        State.User u = s.userByEmail(email);
        String roleName = str(b, "roleName") != null ? str(b, "roleName") : roleName(str(b, "roleId"));
        State.Player p;
        if (u != null) {
            p = s.state.players.get(u.playerId);
        } else {
            p = s.addPlayer(str(b, "firstName"), str(b, "lastName"), email);
            if (b.has("adult")) p.adult = b.get("adult").getAsBoolean();
        }
        State.Member m = s.addMember(t, p.id, roleName, false);
        if (str(b, "roleId") != null) m.roleId = str(b, "roleId");
        if (!empty(email)) invite(s, m);
        s.push(t.id, o("type", "teamupdate", "data", o("teamGuid", t.id)));
        return m;
    }

    /** Marks the entry invited and mails the invite token to the person. */
    static void invite(BackendServer s, State.Member m) {
        State.Player p = s.state.players.get(m.playerId);
        if (m.inviteToken == null) m.inviteToken = UUID.randomUUID().toString();
        m.invited = true;
        if (!empty(p.email)) AccountRoutes.mail(s, p.email, "teaminvite", m.inviteToken);
    }

    /** Won-lost-tied from the scored games of the team's league (or the team alone). */
    static JsonObject standings(BackendServer s, State.Team team) {
        Map<String, int[]> table = new LinkedHashMap<>();
        for (State.Event e : s.state.events.values()) {
            State.Team t = s.state.teams.get(e.teamId);
            boolean sameLeague = t.id.equals(team.id) || (!empty(team.league) && team.league.equals(t.league));
            if (!sameLeague || e.homeScore == null || e.awayScore == null || !"game".equalsIgnoreCase(e.type)) continue;
            int h, a;
            try {
                h = Integer.parseInt(e.homeScore.trim());
                a = Integer.parseInt(e.awayScore.trim());
            } catch (NumberFormatException ex) {
                continue;
            }
            String home = e.homeTeamName == null ? t.name : e.homeTeamName;
            String away = e.awayTeamName == null ? "Opponent" : e.awayTeamName;
            int[] hr = row(table, home), ar = row(table, away);
            if (h > a) { hr[0]++; ar[1]++; } else if (h < a) { hr[1]++; ar[0]++; } else { hr[2]++; ar[2]++; }
        }
        row(table, team.name);
        JsonArray data = new JsonArray();
        for (Map.Entry<String, int[]> e : table.entrySet()) {
            int[] x = e.getValue();
            data.add(o("TeamName", e.getKey(), "Wins", String.valueOf(x[0]), "Losses", String.valueOf(x[1]),
                    "Ties", String.valueOf(x[2]), "Points", String.valueOf(3 * x[0] + x[2])));
        }
        JsonArray cols = new JsonArray();
        String[][] c = {{"Wins", "Wins", "W"}, {"Losses", "Losses", "L"},
                {"Ties", "Ties", "T"}, {"Points", "Points", "Pts"}};
        for (String[] col : c) cols.add(o("PropertyInfo", o("Name", col[0]), "Title", col[1], "Abbreviation", col[2]));
        return o("StandingsData", data, "VisibleColumns", cols);
    }

    private static int[] row(Map<String, int[]> table, String name) {
        int[] r = table.get(name);
        if (r == null) table.put(name, r = new int[3]);
        return r;
    }

    /** The catalogue team creation picks from. */
    static JsonObject lookups() {
        JsonArray zones = new JsonArray();
        String[][] z = {{"America/New_York", "Eastern Time"}, {"America/Chicago", "Central Time"},
                {"America/Denver", "Mountain Time"}, {"America/Los_Angeles", "Pacific Time"}, {"UTC", "UTC"}};
        for (String[] x : z) zones.add(o("Id", x[0], "Name", x[1], "Display", x[1] + " (" + x[0] + ")"));
        JsonArray sports = new JsonArray(), levels = new JsonArray();
        String[] sp = {"Soccer", "Basketball", "Baseball", "Lacrosse", "Volleyball"};
        int org = 1;
        for (String sport : sp) {
            sports.add(sport);
            JsonArray divisions = new JsonArray();
            int d = org * 10;
            for (String[] div : new String[][]{{"U8", "8"}, {"U10", "10"}, {"U12", "12"}, {"U14", "14"}}) {
                divisions.add(o("Id", d, "Name", div[0], "Abbreviation", div[0], "MaxAge", Integer.parseInt(div[1]),
                        "MaxGrade", 0, "Sex", "Coed", "MaxAgeItemText", "Under " + div[1], "SortOrder", d % 10,
                        "IsRoundScoringEnabled", false, "ScoringRoundCount", 0));
                d++;
            }
            levels.add(o("OrganizationId", org++, "Name", "Youth", "Sport", sport, "Divisions", divisions));
        }
        return o("timezones", zones, "sports", sports, "teamlevels", levels);
    }
}
